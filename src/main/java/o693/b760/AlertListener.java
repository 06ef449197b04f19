/*
 * In DialogTest the close button reaches onOk and the cannel button reaches onCannel.
 */
package o693.b760;

import o693.a721.MessageDialog;

/**
 * 弹窗按钮回调，返回 true 时关闭弹窗
 */
public interface AlertListener {
    Boolean onOk(MessageDialog alert);

    Boolean onCannel(MessageDialog alert);
}

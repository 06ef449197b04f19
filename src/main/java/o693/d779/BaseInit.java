/*
 * Abstract start-up step taking an InitListener, an interface that declares no methods.
 */
package o693.d779;

import o693.b760.InitListener;

/**
 * SDK初始化基类
 */
public abstract class BaseInit {
    public abstract void onInit(InitListener listener);
}

/*
 * Native ad contract; in AdTest, onInit itself starts a load, and onClose after a show reloads.
 */
package o693.d779;

import o693.b760.AdListener;

/**
 * 原生广告基类
 */
public abstract class BaseNativeAd {
    public abstract void onInit(AdListener listener);

    public abstract void onLoad();

    public abstract Boolean isLoaded();

    public abstract void onShow();

    public abstract void onClose();
}

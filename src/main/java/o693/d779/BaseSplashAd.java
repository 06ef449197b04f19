/*
 * Splash contract: onInit alone starts the whole splash, with no separate show call.
 */
package o693.d779;

import o693.b760.AdListener;

/**
 * 开屏广告基类
 */
public abstract class BaseSplashAd {
    public abstract void onInit(AdListener listener);
}

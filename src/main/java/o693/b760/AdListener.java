/*
 * Taken by onInit of BaseSplashAd and BaseNativeAd; video ads use VideoAdListener.
 */
package o693.b760;

/**
 * 广告回调，由游戏传入
 */
public interface AdListener {
    void onShow();

    void onError(int code, String msg);

    void onClose();

    void onClick();

    void onDataResuest();
}

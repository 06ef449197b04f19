/*
 * Rewarded video contract; in AdTest, onShow before the ad is loaded starts another load.
 */
package o693.d779;

import o693.b760.VideoAdListener;

/**
 * 视频广告基类
 */
public abstract class BaseVideoAd {
    public abstract void onInit(VideoAdListener listener);

    public abstract Boolean isLoaded();

    public abstract void onLoad();

    public abstract void onShow();
}

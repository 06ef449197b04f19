/*
 * Rewarded video callbacks: unlike AdListener, they add onReward and have no close or click.
 */
package o693.b760;

/**
 * 激励视频广告回调，由游戏传入
 */
public interface VideoAdListener {
    void onShow();

    void onError(int code, String msg);

    void onReward();

    void onDataResuest();
}

/* Stand-in for the OPPO ad SDK (not served by any registry here). */
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onVideoPlayStart();

    void onVideoPlayError(String msg);

    void onVideoPlayComplete();

    void onVideoPlayClose(long playTime);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onAdSuccess();

    void onAdFailed(String msg);

    void onAdClick(long playTime);

    void onReward(Object... objects);

    void onAdFailed(int code, String msg);
}

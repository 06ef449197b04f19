/*
 * Stand-in for the OPPO ad SDK (not served by any registry here): loadAd makes the ad ready, or
 * fails for an empty position id; showAd "plays" it at once (start, reward, complete).
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        handler.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onAdFailed(-1, "posId is empty");
            } else {
                ready = true;
                listener.onAdSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            listener.onVideoPlayError("no ad is ready");
            return;
        }
        ready = false;
        handler.post(() -> {
            listener.onVideoPlayStart();
            listener.onReward();
            listener.onVideoPlayComplete();
        });
    }

    public void destroyAd() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }
}

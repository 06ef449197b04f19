/*
 * Stand-in for the OPPO ad SDK (not served by any registry here): a plain splash view over the
 * Activity, or onAdFailed for an empty position id. It goes, with onAdDismissed, after a click or
 * SHOW_MS.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashAd {
    public static final long SHOW_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ISplashAdListener listener;
    private TextView view;

    /**
     * The constructor fetches nothing and never reads the params' fetchTimeout; it shows its view
     * one main-loop turn later, whereas the OPPO SDK first fetches an ad over the network.
     */
    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        handler.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onAdFailed("posId is empty");
                return;
            }
            view = new TextView(activity);
            view.setText(params.title + "\n" + params.desc);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xff1e6fd9);
            view.setOnClickListener(v -> {
                listener.onAdClick();
                dismiss();
            });
            activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow();
            handler.postDelayed(this::dismiss, SHOW_MS);
        });
    }

    private void dismiss() {
        if (view != null) {
            destroyAd();
            listener.onAdDismissed();
        }
    }

    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            view = null;
        }
    }
}

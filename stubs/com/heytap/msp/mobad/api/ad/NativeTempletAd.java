/*
 * Stand-in for the OPPO ad SDK (not served by any registry here): loadAd answers one plain view of
 * the requested size, or onAdFailed for an empty position id. The view reports clicks, and its
 * close button onAdClose.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;

import java.util.Collections;

public class NativeTempletAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final NativeAdSize size;
    private final INativeTempletAdListener listener;

    public NativeTempletAd(Context context, String posId, NativeAdSize size, INativeTempletAdListener listener) {
        this.context = context;
        this.posId = posId;
        this.size = size;
        this.listener = listener;
    }

    /**
     * This stub answers on the main looper with one locally built view and makes no network
     * request, unlike the OPPO SDK, which fetches the ad from its servers.
     */
    public void loadAd() {
        handler.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onAdFailed(new NativeAdError(-1, "posId is empty"));
            } else {
                listener.onAdSuccess(Collections.singletonList(new TempletView()));
            }
        });
    }

    public void destroyAd() {
        handler.removeCallbacksAndMessages(null);
    }

    private class TempletView implements INativeTempletAdView {
        private final FrameLayout view = new FrameLayout(context);

        TempletView() {
            float density = context.getResources().getDisplayMetrics().density;
            view.setLayoutParams(new ViewGroup.LayoutParams((int) (size.widthInDp * density), (int) (size.heightInDp * density)));
            view.setBackgroundColor(0xfff2a900);
            view.setOnClickListener(v -> listener.onAdClick(this));
            Button close = new Button(context);
            close.setText("关闭");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(0xff333333);
            close.setOnClickListener(v -> listener.onAdClose(this));
            view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public void render() {
            listener.onRenderSuccess(this);
            listener.onAdShow(this);
        }

        @Override
        public void destroy() {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}

/* Stand-in for the OPPO ad SDK (not served by any registry here). */
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public interface INativeTempletAdListener {
    void onRenderSuccess(INativeTempletAdView view);

    void onRenderFailed(NativeAdError error, INativeTempletAdView view);

    void onAdSuccess(List<INativeTempletAdView> views);

    void onAdShow(INativeTempletAdView view);

    void onAdFailed(NativeAdError error);

    void onAdClose(INativeTempletAdView view);

    void onAdClick(INativeTempletAdView view);
}

/* Stand-in for the OPPO ad SDK (not served by any registry here). */
package com.heytap.msp.mobad.api.params;

import android.view.View;

public interface INativeTempletAdView {
    View getAdView();

    void render();

    void destroy();
}

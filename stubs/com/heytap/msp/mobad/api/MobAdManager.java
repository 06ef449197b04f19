/* Stand-in for the OPPO ad SDK (not served by any registry here): init succeeds for a non-empty app id. */
package com.heytap.msp.mobad.api;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IInitListener;

public class MobAdManager {
    private static final MobAdManager instance = new MobAdManager();

    public static MobAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String appId, InitParams params, IInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty()) {
                listener.onFailed("appId is empty");
            } else {
                listener.onSuccess();
            }
        });
    }
}

/* Stand-in for the OPPO ad SDK (not served by any registry here). */
package com.heytap.msp.mobad.api.listener;

public interface IInitListener {
    void onSuccess();

    void onFailed(String msg);
}

/*
 * Thin wrapper over android.util.Log at info and error levels, under one fixed tag.
 */
package o693.u803;

import android.util.Log;

/**
 * 广告日志
 */
public class AdLog {
    private static final String TAG = "AdLog";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}

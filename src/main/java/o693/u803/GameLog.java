/*
 * Same wrapper as AdLog, under its own tag, which OppoPayTest reads back through ShadowLog.
 */
package o693.u803;

import android.util.Log;

/**
 * 游戏（登录、支付）日志
 */
public class GameLog {
    private static final String TAG = "GameLog";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}

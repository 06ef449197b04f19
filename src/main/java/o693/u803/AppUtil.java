/*
 * Holds the game's Activity in a static field and answers context, manifest meta-data, orientation
 * and shutdown questions from it. Before init, getContext returns null, while getMetaDataKey,
 * close and getIsLandScape fail on the null activity. px2dip and isDestroy work on their own
 * arguments and need no init.
 */
package o693.u803;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;

/**
 * 应用工具：游戏的Activity由游戏在启动时通过 init 传入一次
 */
public class AppUtil {

    private static Activity activity;

    public static void init(Activity gameActivity) {
        activity = gameActivity;
    }

    public static Context getContext() {
        return activity;
    }

    /**
     * 读取 AndroidManifest.xml 中 application 的 meta-data，没有时返回 null
     */
    public static String getMetaDataKey(String key) {
        try {
            // GET_META_DATA is needed, or metaData comes back empty.
            Bundle metaData = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares none; a non-string value, such as an
            // integer 123, comes back as "123".
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 关闭游戏：结束Activity并结束进程
     */
    public static void close() {
        // Finishing alone would leave the process running, so the kill follows.
        activity.finish();
        Process.killProcess(Process.myPid());
    }

    public static int px2dip(Context context, int px) {
        // Adding 0.5 before truncating rounds to the nearest value; for example, 101 px at density
        // 2.0 gives 50.5 + 0.5 = 51.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Boolean getIsLandScape() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static Boolean isDestroy(Activity target) {
        // A null Activity counts as destroyed, as does one that is finishing or already destroyed.
        return target == null || target.isFinishing() || target.isDestroyed();
    }
}

/*
 * Plain WebChromeClient subclass; every callback keeps the platform default.
 */
package zygame.activitys.web;

import android.app.Activity;
import android.webkit.WebChromeClient;

/**
 * 网页弹窗与网页界面的 WebChromeClient
 */
public class ZWebChromeClient extends WebChromeClient {
    public ZWebChromeClient(Activity activity) {
    }
}

/*
 * Overrides nothing, so every WebViewClient callback keeps its default behaviour.
 */
package zygame.activitys.web;

import android.app.Activity;
import android.webkit.WebViewClient;

/**
 * 网页弹窗与网页界面的 WebViewClient：页面在当前 WebView 中打开
 */
public class ZWebViewClient extends WebViewClient {
    public ZWebViewClient(Activity activity) {
    }
}

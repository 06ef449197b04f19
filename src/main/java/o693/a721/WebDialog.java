/*
 * A message dialog whose body is a WebView showing a given URL instead of text. The overridden
 * body hook inflates the webview layout into the box and configures it. After the super
 * constructor returns, the constructor loads the URL.
 */
package o693.a721;

import android.view.LayoutInflater;
import android.webkit.WebView;

import o693.b760.AlertListener;
import o693.u803.AppUtil;

import zygame.activitys.web.ZWebChromeClient;
import zygame.activitys.web.ZWebViewClient;
import zygame.baseframe.kengsdk.R;

public class WebDialog extends MessageDialog{
	public static WebDialog show(String url, String title) {
		return show(url, title, "确定", null, null);
	}
	public static WebDialog show(String url, String title, String ok, String cannel, AlertListener l) {
		return new WebDialog(url, title, ok, cannel, l);
	}
	
	private WebDialog(String url, String title, String ok, String cannel, AlertListener l) {
		// A null message is passed because this subclass adds no text body.
		super(title, null, ok, cannel, l);
		_url = url;
		// The URL is loaded here, not in onBuilderDisplay, because that hook runs during
		// super(...) while _url is still null.
		WebView webView = findWebViewById(R.id.webview);
		webView.loadUrl(_url);
	}
	private String _url;
	@Override
	protected void onBuilderDisplay() {
		LayoutInflater.from(AppUtil.getContext()).inflate(R.layout.v2_webview, findViewGroupById(R.id.box));
		WebView webView = findWebViewById(R.id.webview);
		// This enables JavaScript, zoom and a wide viewport fitted to the screen. It also turns
		// off cross-origin access from file URLs.
		webView.getSettings().setJavaScriptEnabled(true);  
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setWebChromeClient(new ZWebChromeClient(null));
		webView.setWebViewClient(new ZWebViewClient(null));
		webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		webView.getSettings().setAllowFileAccessFromFileURLs(false);
	}
}

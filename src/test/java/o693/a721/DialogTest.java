/*
 * Checks MessageDialog and WebDialog, which draw on the Activity stored in AppUtil, so setUp
 * builds and installs a fresh one for each test. After each click, ShadowDialog.getLatestDialog
 * shows whether the last dialog is still showing.
 */
package o693.a721;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import o693.b760.AlertListener;
import o693.u803.AppUtil;
import zygame.baseframe.kengsdk.R;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtil.init(activity);
    }

    @Test
    public void messageDialogShowsTitleMessageAndButtons() {
        // The two-argument form fills in the title and message, labels the close button 确定 and
        // hides the cancel button.
        MessageDialog dialog = MessageDialog.show("标题", "内容");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("标题", dialog.findTextViewById(R.id.title).getText().toString());
        // The message text is the first child of the box layout.
        assertEquals("内容", ((TextView) ((LinearLayout) dialog.findViewById(R.id.box)).getChildAt(0)).getText().toString());
        assertEquals("确定", dialog.findButtonById(R.id.close).getText().toString());
        assertEquals(View.GONE, dialog.findButtonById(R.id.cannel).getVisibility());

        // With no listener, the close button dismisses the dialog.
        dialog.findButtonById(R.id.close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Once the Activity is finishing, show leaves the new dialog hidden.
        activity.finish();
        MessageDialog.show("标题", "内容");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void listenerDecidesWhetherAClickDismisses() {
        // Returning false from onOk keeps the dialog open; returning true from onCannel closes it.
        MessageDialog dialog = MessageDialog.show("标题", "内容", "确定", "取消", new AlertListener() {
            public Boolean onOk(MessageDialog alert) {
                return false;
            }

            public Boolean onCannel(MessageDialog alert) {
                return true;
            }
        });
        Dialog shown = ShadowDialog.getLatestDialog();
        // Passing a cancel label makes the cancel button visible.
        assertEquals(View.VISIBLE, dialog.findButtonById(R.id.cannel).getVisibility());
        dialog.findButtonById(R.id.close).performClick();
        assertTrue(shown.isShowing());
        dialog.findButtonById(R.id.cannel).performClick();
        assertFalse(shown.isShowing());
    }

    @Test
    public void webDialogLoadsTheUrlWithJavaScript() {
        WebDialog dialog = WebDialog.show("https://example.com/notice.html", "公告");
        WebView webView = dialog.findWebViewById(R.id.webview);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // JavaScript is enabled, and the given URL is loaded straight away.
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://example.com/notice.html", shadowOf(webView).getLastLoadedUrl());
    }
}

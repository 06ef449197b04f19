/*
 * Base for popup dialogs that keep the system bars hidden: builder inflates a layout, wraps it in
 * a non-cancelable Dialog styled with AlertDialogStyle and shows it at once. Subclasses then fill
 * the inflated view through the typed find helpers. The Dialog is created from
 * AppUtil.getContext(), which show() casts to Activity, and dismiss() releases it.
 */
package o693.a721;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import o693.u803.AppUtil;

import zygame.baseframe.kengsdk.R;

public class BaseDialog {
	protected View currentView;
	private Dialog dialog;
	/**
	 * Screen size captured by builder; show uses the width to size the content.
	 */
	protected int widthPixels,heightPixels;
	
	/**
	 * Metrics are read first so that show(), called at the end, can size the view; subclasses must
	 * call builder before any find helper, because currentView stays null until then.
	 */
	protected BaseDialog builder(int layout) {
		WindowManager wm = (WindowManager) AppUtil.getContext().getSystemService(Context.WINDOW_SERVICE);
	    DisplayMetrics dm = new DisplayMetrics();
	    wm.getDefaultDisplay().getMetrics(dm);
	    this.widthPixels = dm.widthPixels;
	    this.heightPixels = dm.heightPixels;
	    
		currentView = LayoutInflater.from(AppUtil.getContext()).inflate(layout, null);
        dialog = new Dialog(AppUtil.getContext(), R.style.AlertDialogStyle);
        // Back key and outside touches do not close it; only dismiss does.
        dialog.setCancelable(false);
        dialog.setContentView(currentView);
        show();
		return this;
	}
	protected void show() {
		// Skipped entirely when AppUtil.isDestroy reports the activity gone; the Dialog object
		// still exists and dismiss still works on it.
		if (!AppUtil.isDestroy((Activity)AppUtil.getContext())) {
			dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
	        // Each system UI visibility change reapplies the hide and fullscreen flags, with
	        // immersive sticky on KitKat and later and low profile before it.
	        dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
	            @Override
	            public void onSystemUiVisibilityChange(int visibility) {
	            	int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
	                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
	                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
	                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
	                | View.SYSTEM_UI_FLAG_FULLSCREEN;

	    			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
	    				uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
	    			} else {
	    				uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
	    			}
	    			dialog.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
	            }
	        });
	        // Content takes 85 percent of the screen width, truncated to int: 1080 px gives 918
	        // px.
	        currentView.setLayoutParams(new FrameLayout.LayoutParams((int)(widthPixels*0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
	        dialog.show();
		}
	}
	public Button findButtonById(int id) {
		return (Button)findViewById(id);
	}
	/**
	 * Returns null when the id is not in the inflated layout; the typed helpers cast the result,
	 * so a wrong view type throws ClassCastException.
	 */
	public View findViewById(int id) {
		return currentView.findViewById(id);
	}
	public ViewGroup findViewGroupById(int id) {
		return (ViewGroup)findViewById(id);
	}
	public CheckBox findCheckBoxById(int id) {
		return (CheckBox)findViewById(id);
	}
	public ScrollView findScrollViewById(int id) {
		return (ScrollView)findViewById(id);
	}
	public WebView findWebViewById(int id) {
		return (WebView)findViewById(id);
	}
	public TextView findTextViewById(int id) {
		return (TextView)findViewById(id);
	}
	public ListView findListViewById(int id) {
		return (ListView)findViewById(id);
	}
	public EditText findEditTextById(int id) {
		return (EditText)findViewById(id);
	}
	/**
	 * Clearing the field makes a second dismiss do nothing.
	 */
	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}

/*
 * Shows a titled message box with up to two buttons on BaseDialog's v2_dialog_alert layout. The
 * static show overloads fill in defaults, the constructor wires title and buttons after the dialog
 * is already on screen, and onBuilderDisplay adds the message body into the box container.
 */
package o693.a721;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import o693.b760.AlertListener;
import o693.u803.AppUtil;

import zygame.baseframe.kengsdk.R;

public class MessageDialog extends BaseDialog {
	public static MessageDialog show(String title, String msg) {
		return new MessageDialog(title, msg, "确定", null, null);
	}
	public static MessageDialog show(String title, String msg, String ok) {
		return new MessageDialog(title, msg, ok, null, null);
	}
	public static MessageDialog show(String title, String msg, String ok, String cannel, AlertListener l) {
		return new MessageDialog(title, msg, ok, cannel, l);
	}
	protected MessageDialog(String title, String msg, String ok, String cannel, AlertListener l) {
		
		// builder shows the dialog immediately, so the text and listeners below are applied to a
		// visible dialog.
		builder(R.layout.v2_dialog_alert);

		_content = msg;
		// A null label hides its button; the one- and two-label show overloads pass null for
		// cancel, so only the ok button appears.
		findButtonById(R.id.cannel).setVisibility(cannel==null?View.GONE:View.VISIBLE);
		findButtonById(R.id.close).setVisibility(ok==null?View.GONE:View.VISIBLE);
		findButtonById(R.id.cannel).setText(cannel);
		findButtonById(R.id.close).setText(ok);
		findTextViewById(R.id.title).setText(title);
		// With a listener the dialog closes only when onOk or onCannel returns true; without one,
		// every click closes it.
		findButtonById(R.id.close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (l != null) {
					if (l.onOk(MessageDialog.this)) {
						dismiss();
					}
				} else {
					dismiss();
				}
			}
		});
		findButtonById(R.id.cannel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (l != null) {
					if (l.onCannel(MessageDialog.this)) {
						dismiss();
					}
				} else {
					dismiss();
				}
			}
		});
		// Runs last, after _content is assigned, so an override can read the message.
		onBuilderDisplay();
	}
	protected String _content;
	protected void onBuilderDisplay() {
		TextView text = new TextView(AppUtil.getContext());
		findViewGroupById(R.id.box).addView(text);
		text.setTextColor(0xff4d4d4d);
		text.setTextSize(14);
		text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		text.setGravity(Gravity.CENTER);
		text.setText(_content);
	}
}

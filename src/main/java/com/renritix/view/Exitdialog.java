/*
 * Builds the exit dialog from its layout and sends both button clicks to one listener, which tells
 * them apart by the clicked view.
 */
package com.renritix.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.renritix.config.AppConfig;

/** The exit dialog: its buttons dialog_exit and dialog_cancel go to the listener. */
public class Exitdialog extends Dialog {
	public interface Exitdialoglistener {
		void onClick(View v);
	}

	public Exitdialog(Activity activity, int theme, final Exitdialoglistener listener) {
		super(activity, theme);
		setContentView(AppConfig.resourceId(activity, "oasisexit_dialog", "layout"));
		// Both buttons share this one click handler; the listener gets the view itself, so compare
		// its id to tell exit from cancel.
		View.OnClickListener click = listener::onClick;
		findViewById(AppConfig.resourceId(activity, "dialog_exit", "id")).setOnClickListener(click);
		findViewById(AppConfig.resourceId(activity, "dialog_cancel", "id")).setOnClickListener(click);
	}
}

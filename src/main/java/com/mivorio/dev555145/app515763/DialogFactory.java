/*
 * Builds the page-load-error alert without showing it; the OK button's null listener just
 * dismisses the dialog.
 */
package com.mivorio.dev555145.app515763;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds dialog 0 of the Website screens: the page could not be loaded.
 */
final class DialogFactory {
	static Dialog createDialog(final Activity activity) {
		return new AlertDialog.Builder(activity)
				.setMessage(R.string.page_load_error)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}

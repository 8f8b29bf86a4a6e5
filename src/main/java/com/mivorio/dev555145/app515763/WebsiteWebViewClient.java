/*
 * Ignores the error's code, text and URL and asks for managed dialog 0, which the activity must
 * supply from onCreateDialog for anything to appear.
 */
package com.mivorio.dev555145.app515763;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows dialog 0 when the main page fails to load; this form of onReceivedError is called for the
 * main frame only.
 */
final class WebsiteWebViewClient extends WebViewClient {
	private final Activity activity;

	WebsiteWebViewClient(final Activity a) {
		activity = a;
	}

	@Override
	public final void onReceivedError(final WebView view, final int errorCode,
			final String description, final String failingUrl) {
		activity.showDialog(0);
	}
}

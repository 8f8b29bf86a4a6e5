/*
 * Turns each download into an ACTION_VIEW intent for its URL alone and ignores the agent,
 * disposition, type and length. startActivity throws if no app can handle the intent.
 */
package com.mivorio.dev555145.app515763;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download's URL to a viewer.
 */
final class WebsiteDownloadListener implements DownloadListener {
	private final Activity activity;

	WebsiteDownloadListener(final Activity a) {
		activity = a;
	}

	@Override
	public final void onDownloadStart(final String url, final String userAgent,
			final String contentDisposition, final String mimetype, final long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}

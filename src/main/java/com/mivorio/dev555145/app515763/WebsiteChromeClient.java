/*
 * Forwards WebView progress to its host on every update. A value of 40 calls showProgress, and
 * only 100 or more calls hideProgress.
 */
package com.mivorio.dev555145.app515763;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the screen's spinner while the page loads, and hides it at 100 %.
 */
final class WebsiteChromeClient extends WebChromeClient {
	private final ProgressHost host;

	WebsiteChromeClient(final ProgressHost h) {
		host = h;
	}

	@Override
	public final void onProgressChanged(final WebView view, final int progress) {
		if(progress < 100) {
			host.showProgress();
		} else {
			host.hideProgress();
		}
	}
}

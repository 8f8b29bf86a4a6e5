/*
 * showProgress comes once for each update below 100, so it may repeat many times before
 * hideProgress.
 */
package com.mivorio.dev555145.app515763;

/**
 * A screen that shows a spinner while its page loads; WebsiteChromeClient calls it.
 */
public interface ProgressHost {
	void showProgress();

	void hideProgress();
}

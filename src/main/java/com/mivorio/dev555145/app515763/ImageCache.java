/*
 * Drawable cache keyed by int position, with get, put and presence check.
 */
package com.mivorio.dev555145.app515763;

import android.graphics.drawable.Drawable;

public interface ImageCache {
	Drawable getDrawable(int position);
	void putDrawable(int position, Drawable d);
	boolean hasDrawable(int position);
}

/*
 * Callback that receives a drawable once it has been loaded.
 */
package com.mivorio.dev555145.app515763;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
	void onDrawableLoaded(Drawable d);
}

/*
 * Runnable posted to the loader's handler after a drawable is loaded; it passes that drawable to
 * the request's target unless the target is null.
 */
package com.mivorio.dev555145.app515763;

import android.graphics.drawable.Drawable;

final class DrawableDelivery implements Runnable {
	final LoadWorker worker;
    final LoadRequest request;
    final Drawable drawable;
	
	DrawableDelivery(final LoadWorker w, final LoadRequest r, final Drawable d) {
		worker = w;
        request = r;
        drawable = d;
	}
	
	@Override
	public final void run() {
		if(request.target != null) {	
			request.target.onDrawableLoaded(drawable);
		}
	}
  
}

/*
 * Runnable posted to the loader's handler that passes a cached drawable to the request's target,
 * and does nothing if the target is null or the cache returns null.
 */
package com.mivorio.dev555145.app515763;

import android.graphics.drawable.Drawable;

final class CacheDelivery implements Runnable {
	final LoadWorker worker;    
    final LoadRequest request;
	
	CacheDelivery(final LoadWorker w, final LoadRequest r) {
		worker = w;
        request = r;
	}
	
	@Override
	public final void run() {
		if(request.target == null) {
			return;
		}
			
		Drawable drawable = worker.owner.cache.getDrawable(request.position);
		
		if(drawable != null) {
			request.target.onDrawableLoaded(drawable);
		}
	}
	
}

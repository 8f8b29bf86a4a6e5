package com.mivorio.dev555145.app515763;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Drains owner.queue on a background thread and returns once it is empty, leaving a new unstarted
 * thread in owner.thread that the adapter starts for later requests.
 */
final class LoadWorker implements Runnable {
	final ThumbnailLoader owner;
	
	LoadWorker(final ThumbnailLoader o) {
		owner = o;
	}
			
	@Override
	public final void run() {
		synchronized(this) {
			while(true) {
				LoadRequest r;
				// The adapter adds and checks the thread under the same lock, so no request is
				// left in the queue once this thread has decided to end.
				synchronized(owner.queue) {
					if(owner.queue.size() == 0) {
						owner.thread = new Thread(this);
						return;
					}
					r = owner.queue.remove(0);
				}
				
				if(r != null) {
					// Both checks are needed because getDrawable can return null for a cached
					// position; a usable entry is delivered without reloading.
					if(owner.cache.hasDrawable(r.position) && owner.cache.getDrawable(r.position) != null) {
						owner.handler.post(new CacheDelivery(this, r));
						continue;
					}
					
					Context context = null;
					TypedArray icons = null;
                    
                    if (owner.contextRef != null) {
                        context = owner.contextRef.get();
                    }
                       
                    if (owner.iconArrayRef != null) {
                        icons = owner.iconArrayRef.get();
                    }

                    // The weakly held icon array may have been collected, so it is obtained again
                    // from the context's resources.
                    if (icons == null && context != null) {

                        owner.reloadIcons(context.getResources());
                    
                        if (owner.iconArrayRef != null) {
                            icons = owner.iconArrayRef.get();
                        }
                    }
                    
                    // Requests are dropped when the context is gone, the position is negative or
                    // at least 0xffffff, or it lies past the end of the icon array.
                    if (context != null && icons != null && r != null && 
                            r.position >= 0 && r.position < 0xffffff) {

                        if (r.position < icons.length()) {

						    try {
							
							    Drawable d = icons.getDrawable(r.position);
					
							    if(d != null) {
								    // The drawable is cached before posting, so later requests for
								    // this position take the cache path.
								    owner.cache.putDrawable(r.position, d);
								    owner.handler.post(new DrawableDelivery(this, r, d));
							    }
						    } catch (Resources.NotFoundException rnfe) {
							    //nothing We can do about this
						    }
                        }
					}
				}
			}
		}
	}
}

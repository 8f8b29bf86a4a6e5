package com.mivorio.dev555145.app515763;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * State shared by the adapter on the UI thread and LoadWorker on its own thread: the request
 * queue, the cache and the handler for results.
 */
public final class ThumbnailLoader {
	final Handler handler = new Handler();
	final ImageCache cache;
	final LoadWorker worker = new LoadWorker(this);
	final ArrayList<LoadRequest> queue;
	
	/**
	 * Held weakly; when the icon array is collected, LoadWorker obtains it again through the
	 * context.
	 */
	WeakReference<Context> contextRef = null;
	WeakReference<TypedArray> iconArrayRef = null;
	private int iconArrayResId = 0;  //this is actually R.array.activity_000_icons
	
	/**
	 * Created unstarted; DashboardAdapter starts it, and LoadWorker leaves a new unstarted one when
	 * the queue is drained. Both change it only while holding the queue's lock.
	 */
	Thread thread = new Thread(worker);
	
	ThumbnailLoader(final ImageCache cache, final Context context) {
		this.cache = cache;
		queue = new ArrayList<LoadRequest>();
		
		iconArrayResId = R.array.activity_000_icons;
		contextRef = new WeakReference<Context>(context);
		
				Resources r = context.getResources();
				if(r != null) {
					iconArrayRef = new WeakReference<TypedArray>(r.obtainTypedArray(R.array.activity_000_icons));
				}
	}

    public final void recycleIcons() {
		if(iconArrayRef != null) {
			TypedArray icons = iconArrayRef.get();
			
			if(icons != null) {
               		icons.recycle();
			}
		}
	}

	/**
	 * The old array is recycled before a new one is obtained from the same resource id.
	 */
	public final void reloadIcons(final Resources r) {
		this.recycleIcons();
		if(r != null) {
			iconArrayRef = new WeakReference<TypedArray>(r.obtainTypedArray(this.iconArrayResId));
		}
	}

}

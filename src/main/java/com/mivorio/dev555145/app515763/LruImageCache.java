/*
 * ImageCache backed by Picasso's LruCache, which stores bitmaps keyed by the position's decimal
 * string. Drawables passed in are turned into bitmaps, and each read wraps the bitmap in a new
 * BitmapDrawable built with the current context's Resources.
 */
package com.mivorio.dev555145.app515763;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruImageCache implements ImageCache {
	private final LruCache lruCache;
	/**
	 * Weak, so the cache does not hold the context; once the context is cleared, getDrawable
	 * returns null even for cached bitmaps.
	 */
	private WeakReference<Context> contextRef = null;
	
	public LruImageCache(final Context context) {
		super();
		lruCache = new LruCache(context);
		contextRef = new WeakReference<Context>(context);
	}
	
	@Override
	public final Drawable getDrawable(final int position) {
		Context context;
		Bitmap bitmap = lruCache.get(Integer.toString(position));
		Resources r = null;
		
		if(contextRef != null) {
			context = contextRef.get();
			if(context != null) {
				r = context.getResources();
			}
		}
		
		if(bitmap != null && r != null) {
			return new BitmapDrawable(r, bitmap);
		} else {
			return null;
		}
	}
	
	@Override
	public final void putDrawable(final int position, final Drawable d) {
		Bitmap b;
		
		if(d instanceof BitmapDrawable) {
			b = ((BitmapDrawable)d).getBitmap();
		} else {
			// Non-bitmap drawables are drawn into a new ARGB_8888 bitmap at their intrinsic size;
			// a size of zero or less (a ColorDrawable reports -1) becomes 1, so createBitmap gets
			// a valid size.
			int w = d.getIntrinsicWidth();
			if(w <= 0) {
				w = 1;
			}
			
			int h = d.getIntrinsicHeight();
			if(h <= 0) {
				h = 1;
			}
			
			b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);		
			Canvas c = new Canvas(b);
			d.setBounds(0, 0, c.getWidth(), c.getHeight());
			d.draw(c);
		}
		
		if(b != null) {
			lruCache.set(Integer.toString(position), b);
		}
	}
	
	@Override
	public final boolean hasDrawable(final int position) {
		return (lruCache.get(Integer.toString(position)) != null);
	}
}

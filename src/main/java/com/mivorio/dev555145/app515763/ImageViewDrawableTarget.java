/*
 * Delivers a loaded drawable to an ImageView only while the view still exists and its tag is an
 * Integer equal to the position given at construction, then clears that tag.
 */
package com.mivorio.dev555145.app515763;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewDrawableTarget implements DrawableTarget {
	/**
	 * A soft reference, so a pending load does not keep the view alive.
	 */
	private final SoftReference<ImageView> viewRef;
	private final int tagId;
	
	public ImageViewDrawableTarget(final ImageView imageView, final int tag) {
		viewRef = new SoftReference<ImageView>(imageView);
		tagId = tag;
	}
	
	@Override
	public final void onDrawableLoaded(final Drawable d) {
		ImageView imageView = viewRef.get();
		
		if(imageView != null) {
			Object tag = imageView.getTag();
			
			if(tag != null) {
				if(tag instanceof Integer) {
					int id = ((Integer)tag).intValue();
					
					if(id == tagId) {
						imageView.setTag(null);
						imageView.setImageDrawable(d);
					}
				}
			}
		}
	}
}

/*
 * Base for panels inflated from a subclass's layout and added to a given root view. show inflates
 * only when canShow is true, passes the new view to isViewReady and adds it to the root. For UP or
 * DOWN positions, when AnimationPolicy allows it, show also schedules a 500 ms slide off screen 20
 * seconds later. The lifecycle hooks do nothing by default.
 */
package com.mivorio.dev555145.app515763;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SlidePanel {
	boolean shown = false;
	private boolean pending = false;
        SlidePanelHost host;

	protected abstract int getLayoutResId();

	protected abstract boolean canShow();

	protected abstract boolean isViewReady(Activity activity, View view);

	protected void onAttach(final Activity activity) {
	}

	protected void onDetach(final Activity activity) {
	}

	protected void onHide(final Activity activity) {
	}

        /**
         * Returns true only if a panel view was inflated and added to root; a null activity or
         * root returns false.
         */
        public boolean show(final Activity activity, final ViewGroup root, final AdPosition position) {
		boolean shown = false;
		
		if(activity != null && root != null) {
		
			shown = false;
			View panel = null;

			LayoutInflater inflater = activity.getLayoutInflater();
			int layoutId = getLayoutResId();

			if(canShow()) {
				if(inflater != null) {
					panel = inflater.inflate(layoutId, null);
					if(panel != null) {
						isViewReady(activity, panel);
					}
				}
			}

			if(panel != null) {
				root.addView(panel);
				shown = true;
			}
			
            		if(panel != null) {
				// slide the panel out of view after 20 seconds
				switch(position) {
					case UP:
						if(AnimationPolicy.shouldAnimate(activity)) {	
							
							Handler handler = new Handler();
							// Moves from the panel's own position to -1.0 of its own height, so it
							// leaves through the top edge.
							TranslateAnimation slide = new TranslateAnimation(
									Animation.RELATIVE_TO_SELF, 0,
									Animation.RELATIVE_TO_SELF, 0,
									Animation.RELATIVE_TO_SELF, 0,
									Animation.RELATIVE_TO_SELF, 
									-1.0f);
							slide.setDuration(500);
							slide.setInterpolator(new AccelerateInterpolator(1.0f));
							slide.setAnimationListener(new SlideAnimationListener(panel));
							
							// AnimationStarter holds the panel weakly and skips it if it is GONE,
							// so a panel that is hidden or released during the 20000 ms wait is
							// not animated.
							handler.postDelayed(
								new AnimationStarter(panel, slide), 
								20*1000);
						}
						break;
						
					case DOWN:
						if(AnimationPolicy.shouldAnimate(activity)) {
							Handler handler = new Handler();
							// The same slide toward +1.0 of the panel's height, so it leaves
							// through the bottom edge.
							TranslateAnimation slide = new TranslateAnimation(
									Animation.RELATIVE_TO_SELF, 0,
									Animation.RELATIVE_TO_SELF, 0,
									Animation.RELATIVE_TO_SELF, 0,
									Animation.RELATIVE_TO_SELF, 
									1.0f);
							slide.setDuration(500);
							slide.setInterpolator(new AccelerateInterpolator(1.0f));
							slide.setAnimationListener(new SlideAnimationListener(panel));
							
							handler.postDelayed(
								new AnimationStarter(panel, slide), 
								20*1000);
						}
						break;
						
					default:
						break;
				}
			}
		}
		
		return shown;
    	} 	
}

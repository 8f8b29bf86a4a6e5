/*
 * Acts only when the slide ends, hiding the panel so that it stops taking layout space; start and
 * repeat are ignored.
 */
package com.mivorio.dev555145.app515763;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Sets the panel GONE once its slide has ended; holds it weakly, as AnimationStarter does.
 */
final class SlideAnimationListener implements Animation.AnimationListener {
	private final WeakReference<View> view;

	SlideAnimationListener(final View v) {
		view = new WeakReference<View>(v);
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		View target = view.get();

		// The panel may already have been collected by then, in which case nothing is done.
		if(target != null) {
			target.setVisibility(View.GONE);
		}
	}
}

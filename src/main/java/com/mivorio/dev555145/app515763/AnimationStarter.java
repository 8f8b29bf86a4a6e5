/*
 * Runnable, meant to be posted with a delay, that starts an animation on a view only if the view
 * is still reachable and not GONE when it runs.
 */
package com.mivorio.dev555145.app515763;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
	/**
	 * Held weakly, so a pending delayed post does not keep the view alive.
	 */
	private final WeakReference<View> view;
	private final Animation animation;

	public AnimationStarter(final View view, final Animation animation) {
		this.view = new WeakReference<View>(view);
		this.animation = animation;
	}

	@Override
	public final void run() {
		View target = view.get();

		if(target != null && animation != null) {
			if(target.getVisibility() != View.GONE) {
				target.startAnimation(animation);
			}
		}
	}
}

/*
 * Reads the global animator duration scale and takes 1 when it is unset, so any non-zero value
 * such as 0.5 still animates.
 */
package com.mivorio.dev555145.app515763;

import android.app.Activity;
import android.provider.Settings;

/**
 * Follows the system's animator duration scale: a scale of 0 turns animations off.
 */
final class AnimationPolicy {
	static boolean shouldAnimate(final Activity activity) {
		return Settings.Global.getFloat(activity.getContentResolver(),
				Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) != 0.0f;
	}
}

/*
 * Writes one info line of "screen" and the activity's class name for each track call, and keeps no
 * state between calls.
 */
package com.mivorio.dev555145.app515763;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics service, which is not rebuilt: it logs the screen that the service
 * would be told of, and does no more.
 */
public final class AnalyticsTracker {
	private static final String TAG = "AnalyticsTracker";

	public static void track(final Activity activity) {
		Log.i(TAG, "screen " + activity.getClass().getName());
	}
}

/*
 * Binds an activity and an intent into a Runnable of the kind performAction expects. Nothing
 * starts until run is called, and then it starts on the caller's thread.
 */
package com.mivorio.dev555145.app515763;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent from the activity when run.
 */
final class LaunchIntentTask implements Runnable {
	private final Activity activity;
	private final Intent intent;

	LaunchIntentTask(final Activity a, final Intent i) {
		activity = a;
		intent = i;
	}

	@Override
	public final void run() {
		activity.startActivity(intent);
	}
}

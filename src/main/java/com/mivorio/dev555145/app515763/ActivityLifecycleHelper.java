/*
 * Static hooks that the screens call around their lifecycle and their ad set-up. Each lifecycle
 * notice writes one info line, tagged ActivityLifecycleHelper, made of the event word and the
 * activity's class name. performAction runs its task on the caller's thread before it returns.
 * setupAds picks a panel from the showAds flag and leaves it to that panel's show to add anything
 * to the layout.
 */
package com.mivorio.dev555145.app515763;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * Partly a stand-in: the ad and analytics services are not rebuilt, so each lifecycle notice and
 * beginAction only logs the line that those services would be told, and does no more.
 */
public final class ActivityLifecycleHelper {
	private static final String TAG = "ActivityLifecycleHelper";

	private static void log(final String event, final Activity activity) {
		// For example, a stop of DashboardActivity logs "stop" followed by its full class name.
		Log.i(TAG, event + " " + activity.getClass().getName());
	}

	public static void beginAction() {
		Log.i(TAG, "beginAction");
	}

	/**
	 * Runs the task at once.
	 */
	public static void performAction(final Activity activity, final Runnable task) {
		task.run();
	}

	/**
	 * Shows the banner stand-in in the layout when showAds is true, else a NullSlidePanel.
	 */
	public static void setupAds(final Activity activity, final LinearLayout layout,
			final AdPosition position, final boolean showAds) {
		SlidePanel panel = showAds ? new BannerSlidePanel() : new NullSlidePanel();
		panel.show(activity, layout, position);
	}

	public static void onActivityStart(final Activity activity) {
		log("start", activity);
	}

	public static void onActivityStop(final Activity activity) {
		log("stop", activity);
	}

	public static void onActivityPause(final Activity activity) {
		log("pause", activity);
	}

	public static void onActivityResume(final Activity activity) {
		log("resume", activity);
	}

	public static void onActivityDestroy(final Activity activity) {
		log("destroy", activity);
	}

	public static void onActivityBackPressed(final Activity activity) {
		log("back", activity);
	}
}

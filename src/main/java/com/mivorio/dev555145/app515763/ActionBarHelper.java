/*
 * Colours the action bar from an app colour resource, sets up its home button and turns a home tap
 * into a return to the dashboard. getActionBarTheme supplies the colour id that applyTheme and
 * updateActionBar both turn into a ColorDrawable background. handleMenuItem returns false for
 * every other item, so the caller can go on handling it.
 */
package com.mivorio.dev555145.app515763;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar set-up shared by the Website screens. A theme is the id of an app colour resource for
 * the bar's background.
 */
public final class ActionBarHelper {

	/**
	 * The activity is not consulted, so every screen gets the same colour.
	 */
	public static int getActionBarTheme(final Activity activity) {
		return R.color.secondary_color;
	}

	public static void applyTheme(final Activity activity, final ActionBar bar, final int theme) {
		bar.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(theme)));
	}

	/**
	 * Reapplies the theme on every start.
	 */
	public static void updateActionBar(final ActionBar bar, final int theme) {
		// Needs no activity, because the colour is resolved through the bar's own themed context.
		bar.setBackgroundDrawable(new ColorDrawable(bar.getThemedContext().getResources().getColor(theme)));
	}

	public static void setupHomeButton(final ActionBar bar, final boolean homeAsUp, final int icon) {
		bar.setHomeButtonEnabled(true);
		bar.setDisplayHomeAsUpEnabled(homeAsUp);
		bar.setIcon(icon);
	}

	/**
	 * The home button takes the user back to the dashboard; any other item is left to the caller.
	 */
	public static boolean handleMenuItem(final Activity activity, final MenuItem item) {
		if(item.getItemId() != android.R.id.home) {
			return false;
		}

		Intent intent = new Intent(activity, DashboardActivity.class);
		// CLEAR_TOP finishes any screens above an existing dashboard instead of stacking a new one
		// on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ActivityLauncher.launch(activity, intent);
		return true;
	}

	public static void addMenuItems(final MenuInflater inflater, final Menu menu) {
		// No item is shared by all screens, so nothing is added.
	}
}

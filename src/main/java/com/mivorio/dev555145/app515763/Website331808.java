/*
 * Shows one web page in a WebView inside an action bar activity that has a refresh button.
 * onCreate sets up the WebView (JavaScript, DOM storage, database, zoom, plugins). It loads the
 * first page from saved state, from an intent extra naming a bundled asset, or from a string
 * resource. onCreateOptionsMenu stores the refresh item so the ProgressHost methods can swap a
 * spinner into it. Lifecycle callbacks go to ActivityLifecycleHelper and pause or resume both the
 * WebView and cookie syncing.
 */
package com.mivorio.dev555145.app515763;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website331808 extends SherlockActivity implements ProgressHost {
	WebView webView;
	/**
	 * -1 means no theme has been chosen yet; onCreate then asks ActionBarHelper for one, and
	 * onStart reapplies the stored value each time the activity becomes visible.
	 */
	int actionBarTheme = -1;
	private int defaultTheme = -1;
	boolean pendingLoad=false;
	boolean showProgressOnCreate=false;
	boolean geolocationEnabled=false;
	private boolean zoomEnabled = true;

	/**
	 * Calls a public no-argument WebView method by name through reflection; if the method is
	 * missing, inaccessible or throws, the exception is swallowed and the call does nothing.
	 */
	private void invokeWebViewMethod(String name) {
		if (webView != null) {
			try {
				WebView.class.getMethod(name).invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
				// The method is not available on this platform version
			}
		}
	}

	private static ButtonIconProvider iconProvider = new ButtonIconProvider();

	// Pointer to the refresh action button so we can show "progress indicator" when loading a page
	private MenuItem refreshItem;

	/**
	 * Does nothing until onCreateOptionsMenu has stored refreshItem, so an earlier call has no
	 * effect unless showProgressOnCreate is set.
	 */
	public final void showProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	public final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website331808);

		if (actionBarTheme == -1) {
			actionBarTheme = ActionBarHelper.getActionBarTheme(this);
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupHomeButton(actionBar, false, iconProvider.getIcon(this, "button_grid"));
			ActionBarHelper.applyTheme(this, actionBar, actionBarTheme);
		}

		// Sync cookies
		CookieSyncManager.createInstance(this);

		webView = (WebView)findViewById(R.id.webView1);
		webView.setWebChromeClient(new WebsiteChromeClient(this));

		// Enable geolocation support based on settings
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new WebsiteWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		// HTML5 API flags
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// setPluginState exists only from API level 8, so older devices skip it.
		if (Build.VERSION.SDK_INT > 7) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		// One flag drives all four zoom and viewport settings, so turning zoomEnabled off also
		// turns off overview mode and the wide viewport.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new WebsiteDownloadListener(this));

		String url = "";

		Intent intent = getIntent();
		if (intent != null) {
			url = intent.getStringExtra("com.mivorio.dev555145.app515763.NAVIGATION_PAGE");
		}

		if (savedInstanceState == null && url != null && !url.equals("")) {
			url = "file:///android_asset/Website331808" + url;
			webView.loadUrl(url);
		} else if (savedInstanceState != null) {
			// On recreation the saved WebView history takes precedence and the extra is ignored;
			// this depends on onSaveInstanceState having written it.
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website331808_webview_content));
		}

		ActivityLifecycleHelper.setupAds(this, (LinearLayout)findViewById(R.id.contentLayout), AdPosition.NONE, true);
		AnalyticsTracker.track(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch(id)
		{
			// Id 0 is the only dialog built here; any other id goes to the superclass.
			case 0 :
				dialog = DialogFactory.createDialog(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);

		ActionBarHelper.addMenuItems(inflater, menu);

		// Stored for the progress methods; if showProgressOnCreate is true, the spinner appears as
		// soon as the menu exists.
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnCreate) {
			showProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Check if the key event was the Back button and if there's history
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			// Consuming the key keeps the activity open while page history remains; with no
			// history, super handles it and onBackPressed runs.
			webView.goBack();
			return true;
		} else {
			// If it wasn't the Back key or there's no web page history, bubble up to the default
			// system behavior (probably exit the activity)
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
			case R.id.refresh:
				if (webView != null) {
					webView.reload();
				}
				break;

			default:
				// Refresh is always reported as handled. Other items go to ActionBarHelper first,
				// and the superclass decides only when that returns false.
				if (!ActionBarHelper.handleMenuItem(this, item)) {
					result = super.onOptionsItemSelected(item);
				}
				break;
		}

		return result;
	}

	@Override
	protected void onPause() {
		ActivityLifecycleHelper.onActivityPause(this);
		super.onPause();

		// Manually call onPause on the WebView
		invokeWebViewMethod("onPause");
		// getInstance needs createInstance to have run in onCreate; stopping here and starting in
		// onResume keeps syncing on only between onResume and onPause.
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Manually call onResume on the WebView
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();

		ActivityLifecycleHelper.onActivityResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the WebView's history into the bundle that onCreate later passes to restoreState.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onActivityStart(this);
		ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarTheme);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onActivityStop(this);
	}
}

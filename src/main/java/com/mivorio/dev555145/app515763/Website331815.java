/*
 * Shows one web page in a WebView inside an action-bar activity and keeps the WebView in step with
 * the activity lifecycle. onCreate sets up the WebView and chooses what to load: an asset page
 * named by an intent extra, the state saved before recreation, or a default URL from resources.
 * The refresh menu item is both a reload button and the spot where showProgress and hideProgress
 * put a spinner. Lifecycle callbacks notify ActivityLifecycleHelper and pause or resume the
 * WebView and cookie syncing.
 */
package com.mivorio.dev555145.app515763;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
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

public class Website331815 extends SherlockActivity implements ProgressHost
{

	private static ButtonIconProvider resourceLookup = new ButtonIconProvider();
	
	
	/**
	 * -1 means no theme has been chosen yet, in which case onCreate fetches one from
	 * ActionBarHelper; onStart reapplies the value each time.
	 */
	int themeId = -1;
	private int cachedThemeId = -1;
	WebView webView ;
	boolean loadingEnabled = false;
	boolean showProgressOnCreate = false;
	boolean geolocationEnabled = false;
	/**
	 * Null until onCreateOptionsMenu stores the refresh item, and showProgress and hideProgress do
	 * nothing while it is null.
	 */
	private MenuItem refreshItem;
	private boolean zoomEnabled = true;
	
	
	
	/* calls a no-argument WebView method by name, ignoring failures on platforms lacking it */
	private void invokeWebViewMethod(String methodName) 
	{ 
		if (webView != null) 
		{
			try 
			{ 
				// getMethod finds only public methods; a missing method, an access failure or an
				// exception thrown by the call is caught below and ignored.
				WebView.class.getMethod(methodName).invoke(webView); 
			} 
			catch (NoSuchMethodException e) { } 
			catch (IllegalAccessException e) { }
			catch (InvocationTargetException e) { } 
		}
	}	
	
	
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
	

	public void onBackPressed()
	{
	    ActivityLifecycleHelper.onActivityBackPressed(this);
	    super.onBackPressed();
	}
	

	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website331815);
		if(themeId == -1) themeId = ActionBarHelper.getActionBarTheme(this);		
		final ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ActionBarHelper.setupHomeButton(ab, false, resourceLookup.getIcon(this, "button_grid"));
			ActionBarHelper.applyTheme(this, ab, themeId);
		}
		// Creates the cookie sync singleton that onPause and onResume fetch with getInstance;
		// onCreate always runs before them.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
    	webView.setWebChromeClient(new WebsiteChromeClient(this));
		// geolocationEnabled starts false, so this runs only if it was set to true before
		// onCreate.
		if(this.geolocationEnabled == true)
		{
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new WebsiteWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Example: package com.mivorio.dev555145.app515763 gives
		// /data/data/com.mivorio.dev555145.app515763/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		
		// setPluginState needs API level 8, so older platforms skip it.
		if (android.os.Build.VERSION.SDK_INT > 7)
		{
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		/* allow zooming */
		webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
		webView.getSettings().setSupportZoom(this.zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
		webView.getSettings().setUseWideViewPort(this.zoomEnabled);

		webView.setDownloadListener(new WebsiteDownloadListener(this));

		String parameterValue = "";

		Intent callingIntent = this.getIntent();

		if (callingIntent != null) {
			// getStringExtra returns null when the extra is absent, and the null check below
			// treats that like an empty value.
			parameterValue = callingIntent.getStringExtra("com.mivorio.dev555145.app515763.NAVIGATION_PAGE");
		}

		// A non-empty page extra is loaded on first creation; a recreated activity restores its saved state.
		if(savedInstanceState == null && parameterValue != null && parameterValue.equals("") == false) {

			webView.loadUrl("file:///android_asset/Website331815"+ parameterValue);

		} else if (savedInstanceState!=null) {
			// After recreation the saved page and history come back, and any page extra is
			// ignored.
			webView.restoreState(savedInstanceState);
		} else {
			// With no extra and no saved state, the URL comes from a string resource.
			webView.loadUrl(this.getString(R.string.Website331815_webview_content));
		}
		
		ActivityLifecycleHelper.setupAds(this, (LinearLayout)findViewById(R.id.contentLayout), AdPosition.NONE, false);
        
		AnalyticsTracker.track(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		
		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		
		return dialog;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.addMenuItems(inflater, menu);
		// findItem returns null if the inflated menus lack the refresh id, which leaves progress
		// display switched off.
		this.refreshItem = menu.findItem(R.id.refresh);
		
        if(showProgressOnCreate) {
            showProgress();
        }
        
		return super.onCreateOptionsMenu(menu);
	}	
	
	
	
	protected void onDestroy()
	{
	    ActivityLifecycleHelper.onActivityDestroy(this);
		super.onDestroy();
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back walks the WebView history and consumes the key; only when there is nothing to go
		// back to does default handling, and with it onBackPressed, run.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) 
		{
			webView.goBack();
			
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
	    boolean handled = true;
		switch (item.getItemId()) {
            
        case R.id.refresh: {
            if (this.webView != null) {
                this.webView.reload();
            }
            break;
		}		
            
        default: {
            // Other items go to ActionBarHelper first; the superclass is asked only when it
            // returns false, and its answer becomes the result.
            if(ActionBarHelper.handleMenuItem(this, item) == false) {
                handled =  super.onOptionsItemSelected(item);
            }
        }	
		}	
		
		return handled;
	}

	@Override
	protected void onPause()
	{
		ActivityLifecycleHelper.onActivityPause(this);
		
		super.onPause();
		
		
		// Reflection lets a platform without WebView.onPause skip this call.
		this.invokeWebViewMethod("onPause");
		 
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override 
    @Deprecated
	protected void onPrepareDialog(int id, Dialog dialog) 
	{
		super.onPrepareDialog(id, dialog);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();

		this.invokeWebViewMethod("onResume");
		
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onActivityResume(this);
	}		
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Puts the WebView history into the bundle that onCreate hands to restoreState after
		// recreation.
		webView.saveState(outState);
	}	
	
	@Override
	protected void onStart()
	{
		super.onStart();
		
	    ActivityLifecycleHelper.onActivityStart(this);
	    // Reapplies themeId to the action bar every time the activity becomes visible.
	    ActionBarHelper.updateActionBar(getSupportActionBar(), themeId);
	    
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		
		ActivityLifecycleHelper.onActivityStop(this);
	}

}

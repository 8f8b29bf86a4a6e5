/*
 * Displays one WebView page. onCreate turns on scripting, storage, zoom and downloads, then
 * restores saved history, opens an asset path from the navigation extra, or falls back to a string
 * resource. Pause and resume stop and restart the WebView and cookie sync, and the saved bundle
 * carries the history onCreate reads back. showProgress and hideProgress act on the refresh item
 * that onCreateOptionsMenu stores, so they do nothing before the menu is built.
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

/**
 * Activity showing one WebView page. The page comes from saved state if present, else from the
 * navigation extra, else from the Website331804_webview_content string.
 */
public class Website331804 extends SherlockActivity implements ProgressHost {
    /**
     * Holds the action bar style; -1 until onCreate asks ActionBarHelper, after which onStart
     * keeps reapplying it.
     */
    int actionBarStyle = -1;
    private int pendingStyle = -1;

    /**
     * Only valid after onCreate; onKeyDown and onSaveInstanceState call it with no null check.
     */
    WebView webView;

    boolean alternateFlag = false;

    /**
     * Consulted in onCreateOptionsMenu to show the spinner right after the refresh item is found.
     */
    boolean showProgressOnCreate = false;

    boolean geolocationEnabled = false;

    /**
     * Controls built-in zoom controls, zoom support, overview mode and wide viewport together in
     * onCreate.
     */
    private boolean zoomSupport = true;

    /*
     * Progress spinner
     */
    private MenuItem refreshItem;
    private static ButtonIconProvider iconProvider = new ButtonIconProvider();

    /**
     * Invokes a no-argument WebView method by name via reflection, ignoring failures.
     *
     * @param name the method name to invoke.
     */
    private void invokeWebViewMethod(String name) {
        // Calling by name keeps this working whether or not WebView has the method.
        // Missing-method, access and invocation errors are swallowed, so the surrounding lifecycle
        // call continues.
        if (webView != null) {
            try {
                WebView.class.getMethod(name).invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    /**
     * Show spinner in action bar if available.
     */
    public final void showProgress() {
        // Ignored until onCreateOptionsMenu has stored refreshItem.
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    /**
     * Hide spinner in action bar if present.
     */
    public final void hideProgress() {
        if (refreshItem != null) {
            // Passing null removes the spinner view, leaving the item as it was inflated.
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        ActivityLifecycleHelper.onActivityBackPressed(this);
        super.onBackPressed();
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website331804);

        // Styles
        if (actionBarStyle == -1) {
            actionBarStyle = ActionBarHelper.getActionBarTheme(this);
        }
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            ActionBarHelper.setupHomeButton(bar, false, iconProvider.getIcon(this, "button_grid"));
            ActionBarHelper.applyTheme(this, bar, actionBarStyle);
        }

        // onPause and onResume call getInstance, which depends on this instance having been
        // created.
        CookieSyncManager.createInstance(this);
        webView = (WebView) this.findViewById(R.id.webView1);
        // Chrome client for the web view
        webView.setWebChromeClient(new WebsiteChromeClient(this));
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new WebsiteWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // Plugins (API 8+)
        if (Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Zoom support
        webView.getSettings().setBuiltInZoomControls(zoomSupport);
        webView.getSettings().setSupportZoom(zoomSupport);
        webView.getSettings().setLoadWithOverviewMode(zoomSupport);
        webView.getSettings().setUseWideViewPort(zoomSupport);

        // Download support
        webView.setDownloadListener(new WebsiteDownloadListener(this));

        String url = null;
        Intent i = getIntent();
        if (i != null) {
            // Absent extras give null; the following check treats null and empty alike.
            url = i.getStringExtra("com.mivorio.dev555145.app515763.NAVIGATION_PAGE");
        }
        if (savedInstanceState == null && url != null && !url.equals("")) {
            url = "file:///android_asset/" + "Website331804" + url;
            webView.loadUrl(url);
        } else {
            // A recreated activity still holds its page extra, so saved history is restored first.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                // Reached only on a fresh start without a usable extra; the string resource is
                // used as the URL.
                webView.loadUrl(getString(R.string.Website331804_webview_content));
            }
        }

        ActivityLifecycleHelper.setupAds(this, (LinearLayout)findViewById(R.id.contentLayout), AdPosition.NONE, true);
        AnalyticsTracker.track(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // Only id 0 comes from DialogFactory; others fall back to the framework, which may return
        // null.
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
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        // Runs after inflation so the helper's items join the same menu before refresh is looked
        // up.
        ActionBarHelper.addMenuItems(inflater, menu);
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
        boolean handled = false;
        // While WebView history remains, Back goes back a page and is consumed; otherwise default
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
        case (R.id.refresh):
            if (webView != null) {
                webView.reload();
            }
            handled = true;
            break;
        default:
            handled = ActionBarHelper.handleMenuItem(this, item);
            // super is only consulted if the helper reports the item unhandled.
            handled = handled || super.onOptionsItemSelected(item);
            break;
        }
        return handled;
    }

    @Override
    protected void onPause() {
        // The helper hears of the pause before super.onPause; WebView pause and cookie sync stop
        // come after, and onResume notifies the helper last.
        ActivityLifecycleHelper.onActivityPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHelper.onActivityResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // The state written here is what onCreate restores when the activity is recreated.
        super.onSaveInstanceState(savedInstanceState);
        // Runs after super so WebView history lands in the same bundle the framework saves.
        webView.saveState(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHelper.onActivityStart(this);
        // The stored style is reapplied on every start, not only after creation.
        ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarStyle);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHelper.onActivityStop(this);
    }

}

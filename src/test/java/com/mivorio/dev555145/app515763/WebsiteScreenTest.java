/*
 * Parameterised Robolectric tests that load each Website screen class by name and check behaviour
 * that all of them share, from page loading and back-key history to menus, dialogs, bar colour and
 * ads. The second parameter says whether a screen adds an ad panel; only Website331800 and
 * Website331815 do not. Several checks read private fields by name, such as refreshItem and the
 * bar container's mBackground, so renaming those fields breaks the tests.
 */
package com.mivorio.dev555145.app515763;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** Each test runs on all twelve screens. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebsiteScreenTest {
    /**
     * The extra key that a screen reads for a page path to open instead of its index page.
     */
    private static final String PAGE_EXTRA = "com.mivorio.dev555145.app515763.NAVIGATION_PAGE";

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // Each row names a class in this package and whether that screen should add an ad panel.
        return Arrays.asList(new Object[][] {
            {"Website331800", false}, {"Website331802", true}, {"Website331804", true},
            {"Website331806", true}, {"Website331807", true}, {"Website331808", true},
            {"Website331809", true}, {"Website331810", true}, {"Website331812", true},
            {"Website331813", true}, {"Website331814", true}, {"Website331815", false},
        });
    }

    private final String name;
    private final boolean showsAds;

    public WebsiteScreenTest(String name, boolean showsAds) {
        this.name = name;
        this.showsAds = showsAds;
    }

    @SuppressWarnings("unchecked")
    private ActivityController<SherlockActivity> controller(Intent intent) throws Exception {
        // Resolved at run time, so a missing class fails the test with ClassNotFoundException
        // instead of failing the build.
        Class<SherlockActivity> screen = (Class<SherlockActivity>) Class.forName(getClass().getPackage().getName() + "." + name);
        return Robolectric.buildActivity(screen, intent);
    }

    private SherlockActivity open() throws Exception {
        return controller(null).setup().get();
    }

    private static WebView webView(SherlockActivity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    private static ShadowWebView web(SherlockActivity activity) {
        return shadowOf(webView(activity));
    }

    private static int barColor(SherlockActivity activity) {
        // action_bar_container is looked up by name because it is not in the public android.R.
        int id = Resources.getSystem().getIdentifier("action_bar_container", "id", "android");
        View container = activity.getWindow().getDecorView().findViewById(id);
        // Reads the container's private mBackground, so the check depends on that field name and
        // on a ColorDrawable being set.
        return ((ColorDrawable) ReflectionHelpers.getField(container, "mBackground")).getColor();
    }

    @Test
    public void opensAndLoadsItsPage() throws Exception {
        // With no extra, the screen loads index.html from its own asset folder, which is named
        // after the class.
        assertEquals("file:///android_asset/" + name + "/index.html", web(open()).getLastLoadedUrl());

        // The extra's path goes straight after the folder name, which is why it starts with a
        // slash.
        Intent page = new Intent().putExtra(PAGE_EXTRA, "/x.html");
        ActivityController<SherlockActivity> extraController = controller(page).setup();
        SherlockActivity withExtra = extraController.get();
        assertEquals("file:///android_asset/" + name + "/x.html", web(withExtra).getLastLoadedUrl());

        // Recreated with no extra, the saved history comes back instead of the string's page.
        web(withExtra).pushEntryToHistory("file:///android_asset/" + name + "/x.html");
        // Saving after the history entry was pushed gives the bundle a history to restore.
        Bundle state = new Bundle();
        extraController.saveInstanceState(state);
        SherlockActivity restored = controller(null).setup(state).get();
        assertEquals("file:///android_asset/" + name + "/x.html", webView(restored).getUrl());
    }

    @Test
    public void backKeyWalksHistoryThenLeaves() throws Exception {
        SherlockActivity activity = open();
        // With history available, the key must go back once and the screen must stay open.
        web(activity).setCanGoBack(true);
        // onKeyDown is called directly, so the screen's own handler must consume the key and
        // return true.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        web(activity).setCanGoBack(false);
        long now = SystemClock.uptimeMillis();
        // Sent as a down and up pair, as a real press would be, because the activity acts on back
        // when the key comes up.
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        // The count stays at 1, so without history the key leaves the screen instead of calling
        // goBack.
        assertEquals(1, web(activity).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshReloadsAndSpinsWhileLoading() throws Exception {
        SherlockActivity activity = open();
        // The tap is routed to the screen's own menu handling, which must call reload exactly
        // once.
        shadowOf(activity).clickMenuItem(R.id.refresh);
        assertEquals(1, web(activity).getReloadInvocations());

        com.actionbarsherlock.view.MenuItem refresh = ReflectionHelpers.getField(activity, "refreshItem");
        // Progress 40 is below 100, so showProgress must put a ProgressBar into the refresh item
        // as its action view.
        web(activity).getWebChromeClient().onProgressChanged(webView(activity), 40);
        assertTrue(refresh.getActionView() instanceof ProgressBar);
        // At 100, hideProgress must clear the action view back to null.
        web(activity).getWebChromeClient().onProgressChanged(webView(activity), 100);
        assertNull(refresh.getActionView());
    }

    @Test
    public void homeOpensDashboard() throws Exception {
        SherlockActivity activity = open();
        // Uses the platform home id, the only id that handleMenuItem acts on.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), started.getComponent().getClassName());
        // Masks the flags first, since the started intent may carry other flags too.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void downloadOpensViewer() throws Exception {
        SherlockActivity activity = open();
        // Only the URL matters here; the agent, disposition, type and length are arbitrary.
        web(activity).getDownloadListener().onDownloadStart("http://localhost/file.pdf", "agent", "", "application/pdf", 10);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://localhost/file.pdf", started.getDataString());
    }

    @Test
    public void loadErrorShowsDialog() throws Exception {
        SherlockActivity activity = open();
        // The error arguments are arbitrary, since WebsiteWebViewClient ignores them.
        web(activity).getWebViewClient().onReceivedError(webView(activity), -2, "failed", "file:///missing");
        // The latest alert must be the one the screen built for dialog 0 and showed through
        // showDialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.page_load_error), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void barTakesThemeColourOnCreateAndOnStart() throws Exception {
        ActivityController<SherlockActivity> controller = controller(null).setup();
        SherlockActivity activity = controller.get();
        // The colour value that the bar should carry, resolved from the same resource that
        // getActionBarTheme returns.
        int theme = activity.getResources().getColor(R.color.secondary_color);
        assertEquals(theme, barColor(activity));

        // Paints the bar black so that the check after the restart can tell whether the theme was
        // applied again.
        activity.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xFF000000));
        // Follows the real lifecycle order from resumed back to started, so onStart runs again.
        controller.pause().stop().restart().start();
        assertEquals(theme, barColor(activity));
    }

    @Test
    public void adLayoutFollowsScreenFlag() throws Exception {
        LinearLayout content = (LinearLayout) open().findViewById(R.id.contentLayout);
        // One child without an ad and two with one; the ad panel is the second child.
        assertEquals(showsAds ? 2 : 1, content.getChildCount());
        if (showsAds) {
            assertEquals("Ad", ((TextView) content.getChildAt(1)).getText().toString());
        }
    }
}

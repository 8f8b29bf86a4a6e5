/*
 * Robolectric tests of the launcher grid, the icon loading behind its adapter, ActivityLauncher's
 * two forms and two small image helpers. Every test starts DashboardActivity through the
 * MAIN/LAUNCHER intent, so a manifest change that moves the launcher fails each test first. Icon
 * checks keep a strict order: build the cells, join the loader's worker thread, then idle the main
 * looper so that the results posted to it reach the image views. Some checks read private fields
 * by name, so renaming thumbnailLoader, queue or thread breaks them.
 */
package com.mivorio.dev555145.app515763;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /** Called by ActivityLauncher for a class that is not an Activity. */
    public static class RunIntentTarget {
        /**
         * Static, so that the test can read it after the launch returns; the field survives
         * between tests, so the test resets it before each use.
         */
        static Activity seen;

        public void runIntent(Activity activity) {
            // Records the activity it is given so that the test can compare it with the launching
            // one.
            seen = activity;
        }
    }

    /** Starts the launcher as the system would: the activity that answers MAIN/LAUNCHER. */
    private static DashboardActivity launch() {
        // setPackage limits resolution to this app, so no other launcher in the test environment
        // can answer.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // Fails early if the manifest's launcher activity is not DashboardActivity.
        assertEquals(DashboardActivity.class.getName(), info.activityInfo.name);
        // setup runs create, start, post-create, resume and visible, so onCreate has already wired
        // the grid before the test reads it.
        return Robolectric.buildActivity(DashboardActivity.class, main).setup().get();
    }

    private static GridView grid(Activity activity) {
        return (GridView) activity.findViewById(R.id.dashboard_grid);
    }

    /** Waits for the icon worker thread to end, then idles the main looper so that it delivers. */
    private static void awaitIcons(DashboardAdapter adapter) throws InterruptedException {
        // Reads the adapter's private field by name, so this string must match the field.
        ThumbnailLoader loader = ReflectionHelpers.getField(adapter, "thumbnailLoader");
        Thread worker;
        synchronized (loader.queue) {
            worker = loader.thread;
        }
        // Waits at most 10 seconds. join throws NullPointerException when no worker was ever
        // started, so every call here follows a getView.
        worker.join(10000);
        // Idling runs the work the worker posted to the main looper; without it no image view
        // would change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The icon delivered to a cell: delivery clears the thumbnail's tag. */
    private static Bitmap icon(View cell) {
        ImageView view = (ImageView) cell.findViewById(R.id.dashboard_thumbnail);
        assertNull(view.getTag());
        // The cast also requires the delivered drawable to be a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void launcherShowsOneCellPerTitleWithSubtitleAndIcon() throws Exception {
        DashboardActivity activity = launch();
        GridView grid = grid(activity);
        DashboardAdapter adapter = (DashboardAdapter) grid.getAdapter();
        String[] titles = activity.getResources().getStringArray(R.array.activity_000_titles);
        String[] subtitles = activity.getResources().getStringArray(R.array.activity_000_subtitles);
        // One cell for each title: the adapter's count must follow the titles array.
        assertEquals(titles.length, adapter.getCount());

        View[] cells = new View[titles.length];
        for (int p = 0; p < titles.length; p++) {
            // A null convertView forces a fresh cell for each position, so every position has its
            // own image view to check later.
            cells[p] = adapter.getView(p, null, grid);
            assertEquals(titles[p], ((TextView) cells[p].findViewById(R.id.dashboard_title)).getText().toString());
            TextView subtitle = (TextView) cells[p].findViewById(R.id.dashboard_subtitle);
            assertEquals(subtitles[p], subtitle.getText().toString());
            // An empty subtitle hides its view entirely instead of leaving a blank line.
            assertEquals(subtitles[p].isEmpty() ? View.GONE : View.VISIBLE, subtitle.getVisibility());
        }

        // Called only after all the cells are built, so one wait covers the loads that they
        // queued.
        awaitIcons(adapter);
        TypedArray icons = activity.getResources().obtainTypedArray(R.array.activity_000_icons);
        for (int p = 0; p < titles.length; p++) {
            Bitmap expected = ((BitmapDrawable) icons.getDrawable(p)).getBitmap();
            // Compares one pixel, at (24, 24), of each delivered bitmap with the resource icon at
            // the same index, which needs icons at least 25 pixels wide and high.
            assertEquals(expected.getPixel(24, 24), icon(cells[p]).getPixel(24, 24));
        }
        // The TypedArray must be recycled once it has been read.
        icons.recycle();

        // A loaded position is served from the cache at once, with no worker round trip.
        assertNotNull(icon(adapter.getView(3, null, grid)));
    }

    @Test
    public void iconsStillLoadAfterRefresh() throws Exception {
        DashboardActivity activity = launch();
        GridView grid = grid(activity);
        // A separate adapter from the grid's, so awaitIcons reads this adapter's own loader.
        DashboardAdapter adapter = new DashboardAdapter(activity);
        adapter.getView(0, null, grid);
        // The first wait lets the first worker finish, so the load queued after refreshIcons must
        // get a worker again for the icon to arrive.
        awaitIcons(adapter);

        adapter.refreshIcons(activity);
        View cell = adapter.getView(1, null, grid);
        // awaitIcons reads thread afresh here, so the field must point at the worker handling the
        // load queued after the refresh.
        awaitIcons(adapter);
        assertNotNull(icon(cell));
    }

    @Test
    public void tapOnCellStartsItsScreen() {
        DashboardActivity activity = launch();
        // Position 4 in activity_000_classes must name Website331807. The view may be null,
        // because onItemClick uses only the position.
        grid(activity).performItemClick(null, 4, 4);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Website331807.class.getName(), started.getComponent().getClassName());
        // Masks the flags first, so any other flags on the intent do not fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void launchByNameCallsRunIntentOfOtherClassesAndIgnoresUnknownOnes() {
        DashboardActivity activity = launch();
        // Cleared first because the static field could still hold a value from an earlier test.
        RunIntentTarget.seen = null;
        // The name is passed without the package prefix, yet the call must still reach
        // RunIntentTarget.
        ActivityLauncher.launch(activity, "DashboardActivityTest$RunIntentTarget", "target");
        assertSame(activity, RunIntentTarget.seen);

        ActivityLauncher.launch(activity, "NoSuchScreen", "missing");
        // An unknown name must neither throw nor start anything.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void launchByIntentStartsIt() {
        DashboardActivity activity = launch();
        Intent intent = new Intent(activity, Website331812.class);
        ActivityLauncher.launch(activity, intent);
        // assertSame checks that the very intent object handed in was the one started.
        assertSame(intent, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cacheKeepsSizelessDrawableAsOnePixelBitmap() {
        LruImageCache cache = new LruImageCache(RuntimeEnvironment.getApplication());
        // A ColorDrawable has no intrinsic size, reported as -1 by -1, so the cache must choose
        // one itself; the test expects 1 by 1.
        cache.putDrawable(7, new ColorDrawable(Color.RED));

        BitmapDrawable cached = (BitmapDrawable) cache.getDrawable(7);
        assertEquals(1, cached.getBitmap().getWidth());
        assertEquals(1, cached.getBitmap().getHeight());
        // A key that was never put reports false.
        assertEquals(false, cache.hasDrawable(8));
    }

    @Test
    public void targetIgnoresViewReusedForAnotherPosition() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // The tag holds the position that the view now shows; here the view has been reused for
        // position 5.
        view.setTag(Integer.valueOf(5));
        // A late load for position 2 must leave both the drawable and the tag alone.
        new ImageViewDrawableTarget(view, 2).onDrawableLoaded(new ColorDrawable(Color.RED));
        assertNull(view.getDrawable());
        assertEquals(Integer.valueOf(5), view.getTag());

        // Only a target for the position held in the tag applies its drawable.
        new ImageViewDrawableTarget(view, 5).onDrawableLoaded(new ColorDrawable(Color.RED));
        assertNotNull(view.getDrawable());
        assertNull(view.getTag());
    }
}

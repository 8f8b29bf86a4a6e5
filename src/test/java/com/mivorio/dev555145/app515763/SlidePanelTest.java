/*
 * Robolectric tests of a panel's timing and animation, driven by moving the main looper's fake
 * clock forward instead of waiting in real time. A BannerSlidePanel shown UP or DOWN waits about
 * 20 seconds, slides toward -1 or 1 and ends GONE. NONE, or an animator scale of 0, leaves it
 * visible with no animation. A null root or a NullSlidePanel adds nothing, and show returns false.
 * Each test gets a fresh activity whose content is a vertical LinearLayout.
 */
package com.mivorio.dev555145.app515763;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SlidePanelTest {
    private Activity activity;
    private LinearLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Panels are added to root, so child indexes in the tests count from this layout.
        activity.setContentView(root);
    }

    private static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void slidesUpOrDownAfterTwentySecondsThenIsGone() {
        AdPosition[] positions = {AdPosition.UP, AdPosition.DOWN};
        float[] toY = {-1f, 1f};
        for (int i = 0; i < positions.length; i++) {
            // Clears the previous iteration's panel, so that the new one is child 0.
            root.removeAllViews();
            assertTrue(new BannerSlidePanel().show(activity, root, positions[i]));
            View panel = root.getChildAt(0);
            // At 19.9 seconds nothing has started yet, which pins the delay between 19.9 and 20.9
            // seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(19900));
            assertTrue(shadowOf(panel).getAnimations().isEmpty());
            assertEquals(View.VISIBLE, panel.getVisibility());

            // One more second, 20.9 in all, passes the delay; the GONE check below shows that the
            // end listener has already run by then.
            advance(1);
            Animation slide = shadowOf(panel).getAnimations().get(0);
            // Reads TranslateAnimation's private mToYValue, so the check relies on the slide being
            // built from that class.
            assertEquals(toY[i], (Float) ReflectionHelpers.getField(slide, "mToYValue"), 0f);
            assertEquals(View.GONE, panel.getVisibility());
        }
    }

    @Test
    public void staysInPlaceWithNoneOrWithoutAnimations() {
        assertTrue(new BannerSlidePanel().show(activity, root, AdPosition.NONE));
        // The scale is set to 0 only after the NONE panel is shown, so the UP panel shown next
        // must stay put because of the scale alone.
        Settings.Global.putFloat(activity.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        assertTrue(new BannerSlidePanel().show(activity, root, AdPosition.UP));
        // 25 seconds is past the 20-second delay, so any scheduled slide would already have run.
        advance(25);
        for (int i = 0; i < 2; i++) {
            assertTrue(shadowOf(root.getChildAt(i)).getAnimations().isEmpty());
            assertEquals(View.VISIBLE, root.getChildAt(i).getVisibility());
        }
    }

    @Test
    public void showsNothingWithoutRootOrFromNullPanel() {
        // With no root, show returns false instead of throwing.
        assertFalse(new BannerSlidePanel().show(activity, null, AdPosition.UP));
        assertFalse(new NullSlidePanel().show(activity, root, AdPosition.UP));
        // Neither call may add a child to the root.
        assertEquals(0, root.getChildCount());
    }
}

/*
 * Fills SlidePanel's hooks so that the panel may always show and its view counts as ready at once,
 * which leaves the inflated ad_banner layout as its only choice.
 */
package com.mivorio.dev555145.app515763;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad service's banner: the ad service is not rebuilt, so this panel shows a plain
 * placeholder bar bearing the word "Ad".
 */
public final class BannerSlidePanel extends SlidePanel {
    @Override
    protected final boolean canShow() {
        return true;
    }

    @Override
    protected final boolean isViewReady(final Activity a, final View v) {
        return true;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.ad_banner;
    }
}

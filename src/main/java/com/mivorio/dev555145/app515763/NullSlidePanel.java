/*
 * SlidePanel that never shows anything: show returns false without inflating or adding a view, and
 * the other hooks report not showable, not ready and no layout.
 */
package com.mivorio.dev555145.app515763;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullSlidePanel extends SlidePanel {
    @Override
    protected final boolean canShow() {
        return false;
    }

    @Override
    protected final boolean isViewReady(final Activity a, final View v) {
        return false;
    }

    @Override
    protected final int getLayoutResId() {
        return 0;
    }

    @Override
    public final boolean show(final Activity a, final ViewGroup v, final AdPosition p) {
        return false;
    }
}

/*
 * Holds no logic; its package-private fields are read and written directly.
 */
package com.mivorio.dev555145.app515763;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one dashboard cell, kept in the cell's tag by DashboardAdapter.
 */
final class DashboardViewHolder {
	TextView title;
	TextView subtitle;
	ImageView thumbnail;
}

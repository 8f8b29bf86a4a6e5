/*
 * Builds the launcher grid around a DashboardAdapter and answers the grid's taps itself. A tap
 * takes the class name and the title at the tapped position and hands both to ActivityLauncher.
 */
package com.mivorio.dev555145.app515763;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher screen: a grid of buttons, each opening the screen named at its position in
 * activity_000_classes.
 */
public class DashboardActivity extends SherlockActivity implements ClassNameProvider,
		AdapterView.OnItemClickListener {
	private DashboardAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);

		adapter = new DashboardAdapter(this);
		GridView grid = (GridView)findViewById(R.id.dashboard_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
	}

	@Override
	public String[] getClassNamesArray(Context context) {
		return context.getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String[] titles = getResources().getStringArray(R.array.activity_000_titles);
		// The classes and titles arrays are read at the same position, so they must keep the same
		// length and order; a position past the end of either array throws.
		ActivityLauncher.launch(this, getClassNamesArray(this)[position], titles[position]);
	}

	@Override
	protected void onDestroy() {
		// Releases the adapter before the superclass tears the activity down.
		adapter.release();
		super.onDestroy();
	}
}

/*
 * Sets a screen's toolbar as its support action bar with a title, white title text and a back icon
 * that finishes the activity.
 */
package com.talsavia.ptmobile2.util;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.talsavia.ptmobile2.R;

public class ToolbarUtils {

	/**
	 * The layout must contain R.id.t_toolbar, and setSupportActionBar must run before
	 * getSupportActionBar().setTitle so the title goes to this toolbar.
	 */
	public static void setupToolbar(final AppCompatActivity activity, String title) {

		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.t_toolbar);
		activity.setSupportActionBar(toolbar);
		activity.getSupportActionBar().setTitle(title);
		toolbar.setTitleTextColor(activity.getResources().getColor(R.color.colorWhite));
		toolbar.setNavigationIcon(R.drawable.app_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	/**
	 * Needs an action bar already in place, e.g. one set by setupToolbar.
	 */
	public static void setActionBarTitle(final AppCompatActivity activity, String title) {

		activity.getSupportActionBar().setTitle(title);
	}
}

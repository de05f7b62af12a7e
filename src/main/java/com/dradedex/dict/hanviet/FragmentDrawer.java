/*
 * Inflates the drawer's menu and gives each of its four entries a click listener that holds this
 * fragment, so the listeners can reach the public fields. onCreateView never sets those fields:
 * they stay null until code outside the fragment assigns them.
 */
package com.dradedex.dict.hanviet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.DrawerCallbacks;
import unnamed.MarketClickListener;
import unnamed.RemoveAdClickListener;
import unnamed.SettingClickListener;
import unnamed.TranslateClickListener;

/**
 * The navigation drawer: translate, remove ads, more apps and settings. MainActivity sets its
 * fields once the layout is up.
 */
public class FragmentDrawer extends Fragment {

	public View containerView;
	public DrawerLayout drawerLayout;
	public ActionBarDrawerToggle drawerToggle;
	public DrawerCallbacks callbacks;

	/**
	 * Returns the toggle field as it stands, so null until it has been assigned.
	 */
	public static ActionBarDrawerToggle getToggle(FragmentDrawer drawer) {
		return drawer.drawerToggle;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false keeps the inflater from attaching the view, since the fragment manager
		// adds the returned view to the container itself.
		View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
		layout.findViewById(R.id.nav_translate).setOnClickListener(new TranslateClickListener(this));
		layout.findViewById(R.id.nav_remove_ad).setOnClickListener(new RemoveAdClickListener(this));
		layout.findViewById(R.id.nav_more_apps).setOnClickListener(new MarketClickListener(this));
		layout.findViewById(R.id.nav_setting).setOnClickListener(new SettingClickListener(this));
		return layout;
	}
}

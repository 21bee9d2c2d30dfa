/*
 * Feeds a pager exactly one page, a CartellaFragment whose section_number argument is its
 * position, 0. Pages have no title.
 */
package com.velbeno.sinco.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class PreferencePagerAdapter extends FragmentPagerAdapter {

	public PreferencePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = new CartellaFragment();
		Bundle args = new Bundle();
		// CartellaFragment never reads its arguments, so this value has no effect there.
		args.putInt("section_number", position);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
    public CharSequence getPageTitle(int position) {
	return null;
	}


}

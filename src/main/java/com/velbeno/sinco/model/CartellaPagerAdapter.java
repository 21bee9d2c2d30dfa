/*
 * Supplies one BoardFragment page per entry in items, giving each the attached activity and its
 * item's number as the section_number argument. The adapter keeps every fragment it creates in its
 * own list. This lets refreshFragments call reset on each one and clearFragments remove them
 * through the fragment manager. attachActivity must run before getItem or clearFragments, since
 * they use the activity and fragmentManager it sets.
 */
package com.velbeno.sinco.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.velbeno.sinco.MainActivity;

import java.util.ArrayList;

public class CartellaPagerAdapter extends FragmentPagerAdapter {

	ArrayList<CartellaItem> items; 
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	FragmentTransaction fragmentTransaction;
	FragmentManager fragmentManager;
	FragmentActivity activity;
	
	public CartellaPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	

	
	public void clearFragments(){
		
		// Each removal is its own committed transaction. The list is emptied afterwards so
		// refreshFragments no longer reaches the removed fragments.
		for (int i = 0; i < fragments.size(); i++) {
		    fragmentManager.beginTransaction().remove(fragments.get(i)).commit();
		  }
		  fragments.clear();
		}
		
	public void attachActivity(MainActivity v){
		activity = v;
		fragmentManager = activity.getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
	}

	
	public void setItems(ArrayList<CartellaItem> list){
		items = list; 
	}

	public void refreshFragments() {
		  if (fragments != null) {
		    for (int i = 0; i < fragments.size(); i++) {
		      ((BoardFragment)fragments.get(i)).reset();
		    }
		  }
		}

	@Override
	public int getCount() {
		// If items was never set, the pager shows zero pages.
		int i = 0;
		if (items != null)
			i = items.size();
		return i;
	}

	@Override
	public Fragment getItem(int position) {
		BoardFragment fragment = new BoardFragment();
		fragment.setActivity(activity);
		Bundle args = new Bundle();
	    args.putInt("section_number", items.get(position).number);
	    fragment.setArguments(args);
		fragments.add(fragment);
		return fragment;
	}
	
	@Override
    public CharSequence getPageTitle(int position) {
		// A null list or a position past the end gives no title instead of throwing.
		if (items == null || items.size() <= position)
			return null;
	return items.get(position).toString();
	}

}

/*
 * Pager adapter that serves a caller-supplied list of history fragments as pages, titling each
 * page with the fragment's getTitle.
 */
package com.telderex.mall.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telderex.mall.fragment.CrowdfundingHistoryFragment;

import java.util.ArrayList;

public class CrowdfundingHistoryPagerAdapter extends FragmentPagerAdapter {

	ArrayList<CrowdfundingHistoryFragment> fragments;
	
	public CrowdfundingHistoryPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	
	/**
	 * Keeps the given list itself, not a copy, and notifies the pager. Until this runs the count
	 * is zero, so no page or title is requested.
	 */
	public void setFragments(ArrayList<CrowdfundingHistoryFragment> list){
		this.fragments = list;
		
		notifyDataSetChanged();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return fragments.get(position).getTitle();
	}
	
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}
	
}

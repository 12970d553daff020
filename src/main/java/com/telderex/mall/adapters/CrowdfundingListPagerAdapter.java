/*
 * Pager adapter that serves a caller-supplied list of list fragments as pages, titling each page
 * with the name of the fragment's category.
 */
package com.telderex.mall.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telderex.mall.fragment.CrowdfundingListFragment;

import java.util.ArrayList;

public class CrowdfundingListPagerAdapter extends FragmentPagerAdapter {
	
	
	ArrayList<CrowdfundingListFragment> fragments;
	
	public CrowdfundingListPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}
	
	/**
	 * Stores the list as given, without copying, and notifies the pager. A null list gives zero
	 * pages.
	 */
	public void setFragments(ArrayList<CrowdfundingListFragment> fragments) {
		this.fragments = fragments;
		
		notifyDataSetChanged();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return fragments.get(position).getCategory().getCategoryName();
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

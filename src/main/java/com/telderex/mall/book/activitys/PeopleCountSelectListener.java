/*
 * Copies the party size chosen in the spinner into BookActivity.peopleCount.
 */
package com.telderex.mall.book.activitys;

import android.view.View;
import android.widget.AdapterView;

class PeopleCountSelectListener implements AdapterView.OnItemSelectedListener{
	final BookActivity activity;
	PeopleCountSelectListener(BookActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long id) {
		// The id is the count itself, because PeopleCountAdapter.getItemId returns min + position;
		// for example, min 2 and position 1 give 3.
		activity.peopleCount = (int) id;
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		// With no selection it falls back to the desk's minimum; with no desk, peopleCount stays
		// unchanged.
		if(activity.selectedDesk!= null)
			activity.peopleCount = activity.selectedDesk.getMinPeople();
	}
}

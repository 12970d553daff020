/*
 * Booking screen where the user picks a shop, a date and a desk, then sets party size, nickname,
 * sex and remarks and submits a booking. onCreate binds the views in stopLocation, then getLooper
 * wires the adapters and listener objects and fires the first shop-list request. Callbacks in this
 * package read and write the package-private fields (shops, selectedShop, selectedDate,
 * selectedDesk, peopleCount). forceToTop redraws the screen from those fields and takes each
 * shop's desks and score from placeRequests. The three request objects made in getLooper are
 * cancelled in onDestroy.
 */
package com.telderex.mall.book.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.request.BrandShopListRequest;
import com.telderex.mall.request.ShopBookRequest;
import com.telderex.mall.api.book.AddBookRequest;
import com.telderex.mall.auth.UserInfoManager;
import com.telderex.mall.book.adapter.DeskPagerAdapter;
import com.telderex.mall.book.adapter.PeopleCountAdapter;
import com.telderex.mall.brand.view.ShopSelectPopup;
import com.telderex.mall.domain.BrandShop;
import com.telderex.mall.domain.Desk;
import com.telderex.mall.domain.LiuLianUserInfo;
import com.telderex.mall.domain.PlaceBookRequest;
import com.telderex.mallapp.R;
import com.viewpagerindicator.CirclePageIndicator;
import com.yang.util.DateUtil;
import com.yang.util.DialogUtils;
import com.yang.util.StringUtils;
import com.yang.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.HashMap;

public class BookActivity extends BaseActivity {
	
	private TextView scoreLeftText, scoreText;
	FrameLayout shopSelectLayout;
	Button shopNameButton;
	ProgressBar shopProgress;
	ImageView shopArrow;
	private TextView selectedDateText; 
	private TextView selectedDeskText;
	private WrapContentHeightViewPager deskPager;
	Spinner peopleCountSpinner;
	private RadioGroup sexGroup; 
	private RadioButton maleButton, femaleButton;
	private EditText nicknameEdit, remarksEdit;
	private CirclePageIndicator pageIndicator;

	/**
	 * Read once in onCreate; when it is null, the nickname and sex keep their layout defaults.
	 */
	LiuLianUserInfo userInfo;
	
	private DeskPagerAdapter deskPagerAdapter;
	ArrayList<BrandShop> shops;
	ShopBookRequest scoreLoader;
	private AddBookRequest orderTask;
	BrandShop selectedShop;
	/**
	 * Holds the spinner item id, which PeopleCountAdapter makes equal to the count itself; it
	 * stays 0 until the spinner reports a selection.
	 */
	int peopleCount;
	/**
	 * Timestamp passed to DateUtil.format; a value of 0 or less means no date is chosen, so
	 * forceToTop shows it blank and onClick rejects submit.
	 */
	long selectedDate;
	Desk selectedDesk;
	private PeopleCountAdapter peopleCountAdapter;
	private BrandShopListRequest shopListTask;
	PopupWindow shopPopup;
	/**
	 * Lookup is keyed by BrandShop, so it relies on BrandShop's equals and hashCode; a shop with
	 * no entry shows no desks and a score of 0 in forceToTop.
	 */
	HashMap<BrandShop, PlaceBookRequest> placeRequests = new HashMap<BrandShop, PlaceBookRequest>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_restaurant_book);
		
		// Views must be bound before getLooper attaches adapters to them and before the nickname
		// and sex prefill below.
		stopLocation();
		
		getLooper();
		
		userInfo = UserInfoManager.getInstance().getUserInfo();
		if(userInfo != null){
			nicknameEdit.setText(userInfo.getNickName());
			// Sex 0 checks the male button and any other value leaves it unchecked, matching
			// submit, which sends "0" for male and "1" otherwise.
			maleButton.setChecked(userInfo.getSex() == 0);
		}
	}

	@Override
	protected boolean shouldFinishOnError() {
		return true;
	}
	
	private void stopLocation(){
		pageIndicator = (CirclePageIndicator)findViewById(R.id.indicator_guide);
		scoreLeftText = (TextView)findViewById(R.id.tv_book_score_left);
		scoreText = (TextView)findViewById(R.id.tv_book_score);
		shopSelectLayout = (FrameLayout)findViewById(R.id.fl_book_shopselect);
		shopNameButton = (Button)findViewById(R.id.btn_book_shopselect_shopname);
		shopProgress = (ProgressBar)findViewById(R.id.progress_book_shopselect_progress);
		shopArrow = (ImageView)findViewById(R.id.progress_book_shopselect_arr);
		selectedDateText = (TextView)findViewById(R.id.tv_book_selected_date);
		selectedDeskText = (TextView)findViewById(R.id.tv_book_selected_desk);
		deskPager = (WrapContentHeightViewPager)findViewById(R.id.viewpager_book_desklist);
		peopleCountSpinner =  (Spinner)findViewById(R.id.spinner_book_people_count);
		sexGroup = (RadioGroup)findViewById(R.id.radiogroup_book_sex);
		maleButton = (RadioButton)findViewById(R.id.rbtn_book_sex_male);
		femaleButton = (RadioButton)findViewById(R.id.rbtn_book_sex_female);
		nicknameEdit = (EditText)findViewById(R.id.edit_book_nickname);
		remarksEdit = (EditText)findViewById(R.id.edit_book_remarks);
		
		
	}
	
	private void getLooper(){
		shopListTask = new ShopListCallback(this, this);
		
		peopleCountAdapter = new PeopleCountAdapter();
		// Default range of 1 to 10 before any desk is chosen; forceToTop narrows it to the chosen
		// desk's minimum and maximum.
		peopleCountAdapter.setRange(1, 10);
		peopleCountSpinner.setAdapter(peopleCountAdapter);
		peopleCountSpinner.setOnItemSelectedListener(new PeopleCountSelectListener(this));
		
		deskPagerAdapter = new DeskPagerAdapter();
		deskPager.setAdapter(deskPagerAdapter);
		// CirclePageIndicator needs the pager to already have its adapter, so this call must come
		// after setAdapter.
		pageIndicator.setViewPager(deskPager);
		deskPagerAdapter.setListener(new DeskSelectListener(this));// ItemValidator()
		
		scoreLoader = new PlaceBookCallback(this, this);
		orderTask = new BookSuccessCallback(this, this);
		
		// The first load passes false as the nearby flag; ShopListCallback then selects the first
		// shop and starts scoreLoader instead of opening the popup.
		shopListTask.setBrandIdAndNearby("" + entityId, false).refresh();
	}
	
	/**
	 * Pushes the current selection fields into the views and adapters and changes no state, so it
	 * can be called any number of times.
	 */
	final void forceToTop(){
		if(selectedShop != null){
			shopNameButton.setText(selectedShop.getShopName());
			
			PlaceBookRequest request = placeRequests.get(selectedShop);
			// A shop with no cached request clears the desks, which leaves the pager on its single
			// no-desk page.
			deskPagerAdapter.setDesks(request == null ? null : request.getDesklist());
			scoreText.setText("" + (request == null ? "0" : request.getOrderScore()));
		} else{
			shopNameButton.setText("选择门店");
		}
		
		if(selectedDate > 0){
			selectedDateText.setText(DateUtil.format(selectedDate, "yyyy.MM.dd HH:mm"));
		}else{
			selectedDateText.setText(null);
		}
		
		if(selectedDesk != null){
			selectedDeskText.setText(selectedDesk.getName());
			deskPagerAdapter.setSelectedDesk(selectedDesk);
			// Narrows the spinner to the desk's capacity; peopleCount is not reset here and keeps
			// its last value until the spinner reports again.
			peopleCountAdapter.setRange(selectedDesk.getMinPeople(), selectedDesk.getMaxPeople());
		}else{
			selectedDeskText.setText(null);
		}
	}
	
	/**
	 * The shop, a positive date and a desk must all be set to enable the button; the nickname is
	 * checked only later, in onClick.
	 */
	final void updateSubmitButton(){
		if(selectedShop == null)
			findViewById(R.id.tv_book_post_order).setEnabled(false);
		else if(selectedDate <= 0)
			findViewById(R.id.tv_book_post_order).setEnabled(false);
		else if(selectedDesk == null)
			findViewById(R.id.tv_book_post_order).setEnabled(false);
		else 
			findViewById(R.id.tv_book_post_order).setEnabled(true);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Opens the popup when shops are already loaded; otherwise it reloads with the nearby flag
		// true and disables the area until ShopListCallback re-enables it in handleData or
		// handleError.
		if(id == R.id.fl_book_shopselect){
			if(shops != null && shops.size() > 0){
				showShopPopup();
			} else {
				shopListTask
						.setBrandIdAndNearby("" + entityId, true)
						.refresh();
				shopSelectLayout.setEnabled(false);
			}
		}else if(id == R.id.ll_book_select_data){
			if(selectedShop == null)
				Toast.makeText(getApplicationContext(), "请先选择门店", Toast.LENGTH_SHORT).show();
			else 
				DialogUtils.showDatePicker(this, selectedDate, new RepastDaySelectListener(this), true);
		}else if(id == R.id.tv_book_post_order){
			// Fields are checked in a fixed order, and only the first missing one gets an error;
			// every booking field is sent as a string, with sex as "0" or "1".
			if(selectedShop == null){
				shopNameButton.setError("请先选择门店");
				shopNameButton.requestFocus();
			} else if(selectedDate <= 0)
				selectedDateText.setError("请先选择用餐时间");
			else if(StringUtils.isEmpty(nicknameEdit.getText().toString()))
				nicknameEdit.setError("请输入您的昵称");
			else if(selectedDesk == null)
				selectedDeskText.setError("请选择餐桌");	
			else 
				orderTask.setBookRequestDetails("" + entityId, "" + selectedShop.getShopId(), "" + selectedDate, "" + peopleCount, 
						nicknameEdit.getText().toString(), "" + selectedDesk.getDeskId(), remarksEdit.getText().toString(), 
						maleButton.isChecked() ? "0" : "1")
					.refresh();
			
		}else 
			super.onClick(v);
	}

	/**
	 * Changes only the shop and redraws; selectedDate and selectedDesk are kept as they were.
	 */
	void setSelectedShop(BrandShop shop){
		this.selectedShop = shop;
		forceToTop();
	}
	

	final void showShopPopup(){
		// Hides the soft keyboard first so that it does not stay open over the full-screen popup.
		if(getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
			((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE))
			.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		ShopSelectPopup popup = new ShopSelectPopup(this);
		popup.setCallback(new ShopSelectListener(this));
		shopPopup = new PopupWindow(popup.getPopupView(shops, selectedShop), LayoutParams.MATCH_PARENT, 
			LayoutParams.MATCH_PARENT, true);
		// PopupWindow needs a background drawable for the outside-touch setting to dismiss the
		// window.
		shopPopup.setBackgroundDrawable(new BitmapDrawable());
		shopPopup.setOutsideTouchable(Boolean.TRUE);
		shopPopup.showAsDropDown(shopSelectLayout); 
	}

	@Override
	public String getActionBarTitle() {
		return "预约订餐";
	}
	
	@Override
	public String getRightText() {
		return "预定历史";
	}
	
	@Override
	public void onRightBtnClicked(View view) {
		startActivity(new Intent(this, BookHistoryActivity.class));
	}

	@Override
	protected void onDestroy() {
		// Cancels all three requests created in getLooper.
		super.onDestroy();
		shopListTask.cancel();
		orderTask.cancel();
		scoreLoader.cancel();
	}
}

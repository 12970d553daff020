/*
 * Shows one VIP service order: the assigned waiter, the ordered services and a comment area whose
 * state depends on the order status. The order first comes from the intent and is drawn at once.
 * After that, fetchOrder replaces it through OrderDetailCallback, which rebinds the views;
 * fetchOrder is reached from the automatic or user pull-to-refresh and from a local broadcast
 * received while the screen is resumed. The package-private fields order, refreshLayout,
 * serviceAdapter and emptyView are shared with the helper classes of this package that receive the
 * activity. For commentable orders the complete button takes two taps: the first opens the input
 * and the second submits.
 */
package com.telderex.mall.vipservice;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;
import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.OrderServiceListAdapter;
import com.telderex.mall.constant.BroadcastActions;
import com.telderex.mall.domain.LiuLianServiceOrder;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.yang.util.DialogUtils;
import com.yang.util.StringUtils;
import com.yang.view.RoundAngleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ServiceDetailActivity extends BaseActivity {

	private ImageButton backButton5;
	private TextView titleText;
	private TextView rightText;
	private View actionBarView;
	View emptyView;
	private TextView emptyMsgText;
	private RoundAngleImageView waiterAvatar;
	private TextView waiterName;
	private TextView waiterPhone;
	private RatingBar waiterScore;
	private ImageButton callButton;
	private LinearLayout commentResultLayout;
	private TextView commentResultTitle;
	private RatingBar commentResultScore;
	private TextView commentResultDetail;
	private LinearLayout commentLayout;
	private LinearLayout commentInputLayout;
	private RatingBar commentScore;
	private EditText commentEdit;
	private Button completeButton;
	PtrClassicFrameLayout refreshLayout;
	private ListView serviceListView;
	private FrameLayout bottomFragment;
	/**
	 * Copied from the intent's order in onCreate and sent with every detail and comment request.
	 */
	private long orderId;
    private com.android.volley.RequestQueue requestQueue;
    LiuLianServiceOrder order;
    OrderServiceListAdapter serviceAdapter;
    // Requests answer only while something holds them (PagedRequest keeps them weakly).
    OrderDetailCallback detailTask;
    CommentPublishCallback commentTask;
    android.support.v4.content.LocalBroadcastManager localBroadcastManager;
    BroadcastReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // Keeps the keyboard closed when the screen opens, even though the layout holds the
        // comment EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_detail);
        requestQueue = Volley.newRequestQueue(this);
		stopLocation();
		getLooper();
		if (getIntent() != null) {
			order = (LiuLianServiceOrder) getIntent().getSerializableExtra("order");
			orderId = order.getOrderId();
		}
		// Runs after the intent is read because it fills the adapter from order.getServiceList()
		// and then starts an automatic refresh.
		getScrollListener();
		// Draws the order passed in the intent right away, before the automatic refresh brings
		// fresh data.
		bindOrder();
        localBroadcastManager = android.support.v4.content.LocalBroadcastManager.getInstance(this);
        // The receiver is built here but registered only between onResume and onPause.
        receiver = new ServiceDetailReceiver(this);

	}

	private void stopLocation() {
		backButton5 = (ImageButton) findViewById(R.id.id_common_actionbar_back);
		titleText = (TextView) findViewById(R.id.id_common_actionbar_title);
		rightText = (TextView) findViewById(R.id.id_common_actionbar_right);
		titleText.setText("VIP服务订单");
		actionBarView = (View) findViewById(R.id.id_common_actionbar_id);
		rightText.setTextColor(getResources().getColor(R.color.color_common_darkblue));
		rightText.setVisibility(View.INVISIBLE);
	}

	private void getLooper() {
		waiterAvatar = (RoundAngleImageView) findViewById(R.id.civ_servicedetail_waiter_avatar);
		waiterName = (TextView) findViewById(R.id.tv_servicedetail_waiter_name);
		waiterPhone = (TextView) findViewById(R.id.tv_servicedetail_waiter_phone);
		waiterScore = (RatingBar) findViewById(R.id.ratingbar_servicedetail_waiter_score);
		callButton = (ImageButton) findViewById(R.id.ibtn_servicedetail_waiter_call);
		
		commentResultLayout = (LinearLayout) findViewById(R.id.ll_servicedetail_commentresult_fragment);
		commentResultTitle = (TextView) findViewById(R.id.tv_servicedetail_commentresult_title);
		commentResultScore = (RatingBar) findViewById(R.id.ratingbar_servicedetail_commentresult_score);
		commentResultDetail = (TextView) findViewById(R.id.tv_servicedetail_commentresult_detail);
		
		commentLayout = (LinearLayout) findViewById(R.id.ll_servicedetail_coment_fragment);
		commentInputLayout = (LinearLayout) findViewById(R.id.ll_servicedetail_coment_fragment_input);
		commentScore = (RatingBar) findViewById(R.id.ratingbar_servicedetail_comment_score);
		commentEdit = (EditText) findViewById(R.id.edit_servicedetail_comment_detail);
		completeButton = (Button) findViewById(R.id.btn_servicedetail_comment_complete);
		
		refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame_orderhistory);
		serviceListView = (ListView) findViewById(R.id.listview_servicedetail_serviceList);
		bottomFragment = (FrameLayout) findViewById(R.id.fr_servicedetail_bottomfragment);
		
	     emptyView = findViewById(R.id.id_common_emptydata_view_id);
	     emptyMsgText = (TextView) findViewById(R.id.id_common_emptydata_msg_id);
	}

    private void getScrollListener() {
        serviceAdapter = new OrderServiceListAdapter(this, false);
        serviceAdapter.setEmptyListener(new EmptyViewCallback(this));
        serviceAdapter.setServices(order.getServiceList());
        serviceListView.setAdapter(serviceAdapter);

        refreshLayout.setPtrHandler(new RefreshHandler(this));
        // Starts a refresh as soon as the screen opens, so RefreshHandler calls fetchOrder without
        // a user pull.
        refreshLayout.autoRefresh();
    }

    /**
     * Redraws every order-dependent view from order; called from onCreate and from
     * OrderDetailCallback after each fetch that returns data. A null order leaves every view
     * untouched except the call button, which is hidden.
     */
    final void bindOrder() {
    	// The call button starts hidden and is shown only when the waiter's mobile parses as a
    	// positive number.
    	callButton.setVisibility(View.INVISIBLE);
    	if (order != null) {
    		if (order.getWaiter() != null) {
    			if (!StringUtils.isEmpty(order.getWaiter().getPortrait())) {
    				Glide.with(this).load(order.getWaiter().getPortrait()).error(R.drawable.ic_common_default_avatar).into(waiterAvatar);
    			}
    			if (!StringUtils.isEmpty(order.getWaiter().getStaffName())) {
    				waiterName.setText(order.getWaiter().getStaffName());
    			}
    			if (!StringUtils.isEmpty(order.getWaiter().getMobile())) {
    				long mobile = 0;
                	try {
                    	// Example: "12345" parses to 12345, which shows the button and the
                    	// formatted number. "n/a" throws, so mobile stays 0, the button stays
                    	// hidden and the phone text is not changed.
                    	mobile = Long.valueOf(order.getWaiter().getMobile());
                	} catch(NumberFormatException e) {}
                	if (mobile > 0) {
                		callButton.setVisibility(View.VISIBLE);
                		waiterPhone.setText(getResources().getString(R.string.str_telderex_waiterphone_format, mobile));
                	}
    			}

    			waiterScore.setRating(order.getWaiter().getStar());
    		}
    		// Statuses 4 and 8 show the read-only appraisal result, with its star rating and text,
    		// in place of the comment area.
    		if (order.getStatus() == 4 ||
    				order.getStatus() == 8) {
    			commentResultLayout.setVisibility(View.VISIBLE);
    			commentLayout.setVisibility(View.GONE);
    			
    			commentResultScore.setRating(order.getAppraiseStar());
				if (!StringUtils.isEmpty(order.getAppraiseDesc())) {
					commentResultDetail.setText(order.getAppraiseDesc());
				}
    			
    		} else if (order.getStatus() == 2) {
    			// For status 2 the input stays hidden, and the button is enabled but onClick acts
    			// on it only for statuses 3 and 7.
    			commentResultLayout.setVisibility(View.GONE);
    			commentLayout.setVisibility(View.VISIBLE);
    			commentInputLayout.setVisibility(View.GONE);
    			completeButton.setEnabled(true);
    			completeButton.setText("正在安排");
    		} else if (order.getStatus() == 3 ||
    				order.getStatus() == 7) {
    			// Statuses 3 and 7 allow commenting. The input's visibility is not reset here, so
    			// if the user already opened it, updateCompleteButton relabels the button 完成 after
    			// a refresh.
    			commentResultLayout.setVisibility(View.GONE);
    			commentLayout.setVisibility(View.VISIBLE);
    			
    			completeButton.setEnabled(true);
    			completeButton.setText("评价");
    			
    			updateCompleteButton();
    			
    		} else {
    			// Any other status disables the button and labels it with the status text from
    			// OrderStatusStr, with an empty-string default.
    			commentResultLayout.setVisibility(View.GONE);
    			commentLayout.setVisibility(View.VISIBLE);
    			commentInputLayout.setVisibility(View.GONE);
    			completeButton.setEnabled(false);
    			completeButton.setText(LiuLianServiceOrder.OrderStatusStr.get(order.getStatus(), ""));
    		}
    	}
    }

	/**
	 * Keeps the button label in step with the input: 完成 while the input is open and 评价 while it is
	 * closed. Statuses other than 3 and 7 are left alone.
	 */
	private void updateCompleteButton() {
		if (order.getStatus() == 3 || 
				order.getStatus() == 7) {
			if (commentInputLayout.getVisibility() == View.VISIBLE) {
				completeButton.setText("完成");
			} else {
				completeButton.setText("评价");
			}
		}
	}

    /**
     * Sends the detail request for entityId and orderId. OrderDetailCallback handles the result;
     * this method is reached from RefreshHandler and ServiceDetailReceiver.
     */
    final void fetchOrder() {
        (detailTask = new OrderDetailCallback(this, this)).setDetailParams("" + entityId, "" + orderId).refresh();
    }
    
    private void submitComment() {
    	// The rating is truncated toward zero, so 3.5 stars is sent as 3.
    	int score = (int)commentScore.getRating();
    	String content = commentEdit.getText().toString();
    	
    	// Empty text stops here with a toast, and no request is sent. Only the text is checked, so
    	// a score of 0 still goes through.
    	if (StringUtils.isEmpty(content)) {
    		Toast.makeText(getApplicationContext(), "评论内容不能为空", Toast.LENGTH_SHORT).show();
    		return;
    	}
        
    	(commentTask = new CommentPublishCallback(this, this)).setAppraiseParams(entityId, content, "" + orderId, score).refresh();
    }

    @Override
    public void onClick (View view){

        int id = view.getId();

        if (id == R.id.id_common_actionbar_back) {
            finish();
        }
        
        // Dials the waiter's raw mobile string. The button is visible only after bindOrder has
        // parsed that string as a positive number.
        if (id == R.id.ibtn_servicedetail_waiter_call) {
        	DialogUtils.callPhone(this, null, order.getWaiter().getMobile());
        }
        
        // Two-step button for statuses 3 and 7: a tap while the input is hidden opens it, and the
        // next tap submits the comment.
        if (id == R.id.btn_servicedetail_comment_complete && 
        		(order.getStatus() == 3 || 
        		 order.getStatus() == 7)) {
        	if (commentInputLayout.getVisibility() == View.GONE) {
        		commentInputLayout.setVisibility(View.VISIBLE);
        	} else {
        		submitComment();
        	}
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Order updates arrive only while the screen is in the foreground. Each broadcast on this
        // action triggers fetchOrder through ServiceDetailReceiver.
        localBroadcastManager.registerReceiver(receiver, new IntentFilter(BroadcastActions.buildAppPackage(3)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Paired with the registration in onResume.
        localBroadcastManager.unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the queued requests matched by VipServiceAcceptFilter, then stops the queue
        // created in onCreate.
        requestQueue.cancelAll(new VipServiceAcceptFilter(this));
        requestQueue.stop();
    }

    /**
     * Returns null; stopLocation writes this screen's title directly into the common action bar.
     */
    @Override
    public String getActionBarTitle() {
        return null;
    }
}

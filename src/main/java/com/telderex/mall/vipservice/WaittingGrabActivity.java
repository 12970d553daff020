/*
 * Waiting screen for a VIP order; ServiceListActivity opens it for orders with status 1. It shows
 * the order's selected services, keeps the order status current and lets the user cancel. The
 * order comes from the intent; without one, stopLocation requests it through
 * GrabOrderDetailCallback. While the screen is resumed, a local broadcast receiver and a Timer
 * task are active, and onPause stops both. Cancelling goes from the right action bar text to a
 * dialog holding CancelOrderView, and showCancelRetryDialog offers a retry when a cancel fails.
 */
package com.telderex.mall.vipservice;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.SelectedServiceAdapter;
import com.telderex.mall.constant.BroadcastActions;
import com.telderex.mall.domain.LiuLianServiceOrder;
import com.telderex.mall.widget.CancelOrderView;
import com.telderex.mallapp.R;
import com.umeng.analytics.MobclickAgent;
import com.yang.util.DialogUtils;
import com.yang.view.HorizontalListView;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

public class WaittingGrabActivity extends BaseActivity {

	private ImageButton backButton7;
	private TextView titleText;
	private TextView rightText;
	private View actionBarView;
	private HorizontalListView selectedServiceList;
	private com.android.volley.RequestQueue requestQueue;
	private SelectedServiceAdapter serviceAdapter;
	LiuLianServiceOrder order;
	TimerTask timerTask;
	Timer timer;
	// Requests answer only while something holds them (PagedRequest keeps them weakly).
	GrabOrderDetailCallback pollTask;
	CancelOrderCallback cancelTask;
    android.support.v4.content.LocalBroadcastManager localBroadcastManager;
    BroadcastReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_waitting_grab);
		getLooper();
		getScrollListener();
		requestQueue = Volley.newRequestQueue(this);
		if (getIntent() != null) {
			Serializable obj =  getIntent().getSerializableExtra("order");
			if (obj != null && obj instanceof LiuLianServiceOrder) {
				order = (LiuLianServiceOrder) obj;
			}
		}
		
		// Needs selectedServiceList, which getScrollListener looked up earlier.
		initAdapter();
		// A missing extra, or one that is not an order, leaves order null, so the order is fetched
		// instead of shown.
		if (order == null) {
			stopLocation();
		} else {
			showSelectedServices();
		}

        localBroadcastManager = android.support.v4.content.LocalBroadcastManager.getInstance(this);
        receiver = new OrderStatusReceiver(this);
        // Created once here; onResume schedules a fresh task on it each time.
        timer = new Timer();
	}

	private void getLooper() {
		backButton7 = (ImageButton) findViewById(R.id.id_common_actionbar_back);
		titleText = (TextView) findViewById(R.id.id_common_actionbar_title);
		rightText = (TextView) findViewById(R.id.id_common_actionbar_right);
		titleText.setText("等待接单");
		actionBarView = (View) findViewById(R.id.id_common_actionbar_id);
		rightText.setTextColor(getResources().getColor(R.color.color_common_darkred));
		rightText.setText("取消");
		rightText.setVisibility(View.VISIBLE);
	}

	private void getScrollListener() {
		selectedServiceList = (HorizontalListView) findViewById(R.id.hlistview_waittinggrab_selectedservice);
	}

    private void initAdapter() {
		serviceAdapter = new SelectedServiceAdapter(this);
		selectedServiceList.setAdapter(serviceAdapter);
	}

	final void showSelectedServices() {
		if (order != null) {
			serviceAdapter.setServices(order.getServiceList());
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.id_common_actionbar_back) {
            finish();
        }
		if (id == R.id.id_common_actionbar_right) {
			showCancelDialog();
		}
	}

	/**
	 * Sends the order request for entityId and keeps it in pollTask. GrabOrderDetailCallback
	 * handles the result.
	 */
	public void stopLocation() {
		(pollTask = new GrabOrderDetailCallback(this, this)).setEntityId("" + entityId).refresh();
	}

	final void showLoadError() {
		// Shows the dialog only on the main thread. Called from any other thread, such as the
		// Timer's, it returns without doing anything.
		if (Looper.myLooper() == getMainLooper()) {
			GrabCancelDialogListener listener = new GrabCancelDialogListener(this);
	        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this)
	                .create();
	        dialog.setMessage("加载数据出错");
	        // Both buttons share GrabCancelDialogListener, and this dialog stays cancelable.
	        dialog.setButton(-2, "取消", listener);
	        dialog.setButton(-1, "重试", listener);

	        DialogUtils.showDialog(this, dialog);
		}
        
    }

	final void showCancelDialog() {
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this)
                .create();

        DialogUtils.showDialog(this, dialog);
        
        // CancelOrderView receives the cancel reasons, the dialog and a CancelOrderClickHandler
        // for this activity.
        CancelOrderView view = new CancelOrderView(this, 
        		getResources().getStringArray(R.array.strs_telderex_usercancel_reason), 
        		dialog, new CancelOrderClickHandler(this));

        dialog.setContentView(view.getView());
        // AlertDialog windows can carry these flags, which keep an input field in a custom view
        // from taking focus and the keyboard. Clearing them and asking for a visible soft input
        // lets the user type a reason.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);          
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

	final void showCancelRetryDialog() {
		// The buttons are added to the dialog that showMessageDialog returns, and both use
		// GrabExitDialogListener.
		android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) DialogUtils.showMessageDialog(this, "取消订单失败，是否重试？", true);
		GrabExitDialogListener listener = new GrabExitDialogListener(this);
        dialog.setButton(Dialog.BUTTON_NEGATIVE, "取消", listener);
        dialog.setButton(Dialog.BUTTON_POSITIVE, "确定", listener);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
        localBroadcastManager.registerReceiver(receiver, new IntentFilter(BroadcastActions.buildAppPackage(2)));
        
        // A cancelled or already scheduled TimerTask cannot be scheduled again, so each resume
        // cancels the old task and schedules a new OrderPollTimerTask.
        if (timerTask != null) {
        	timerTask.cancel();
        }
        TimerTask task = new OrderPollTimerTask(this);
        timerTask = task;

        // The first run comes 2000 ms after resume, then the task repeats with a 5000 ms fixed
        // delay on the Timer's background thread.
        timer.schedule(task, 2000, 5000);

        MobclickAgent.onResume(this);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		localBroadcastManager.unregisterReceiver(receiver);
		// Stops only the task; the Timer itself stays alive for the next onResume.
		timerTask.cancel();
        MobclickAgent.onPause(this);
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the queued requests matched by WaittingAcceptFilter.
        requestQueue.cancelAll(new WaittingAcceptFilter(this));
    }

    @Override
    public String getActionBarTitle() {
        // Returns null; getLooper sets the title and the red 取消 right text directly.
        return null;
    }
}

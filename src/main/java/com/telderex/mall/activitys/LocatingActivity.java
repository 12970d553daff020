/*
 * Shows a locating animation while it requests the device position from LocationManager, with this
 * activity as the callback. A fix arrives in onLocationChanged, which passes it to the
 * NearestEntityRequest presenter (built as a LocatingCallback) and executes the request. A failure
 * arrives in stopLocation, which shows a toast, opens AllEntityActivity and finishes. The back key
 * is ignored.
 */
package com.telderex.mall.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.auth2.LocationCallback;
import com.telderex.mall.domain.LiuLianLocation;
import com.telderex.mall.net.entity.NearestEntityRequest;
import com.telderex.mall.util.location.LocationManager;
import com.telderex.mallapp.R;
import com.yang.util.LogUtil;

/**
 * 定位动画效果，
 * 由本Activity进行定位，定位成功后根据坐标请求门店
 */
public class LocatingActivity extends BaseActivity implements LocationCallback {

	@Bind(R.id.iv_locating_bigcircle)
    ImageView mIvLocatingBigcircle;
	@Bind(R.id.iv_locating_icon)
    ImageView mIvLocatingIcon;
	@Bind(R.id.iv_locating_smallcircle)
    ImageView mIvLocatingSmallcircle;

	private NearestEntityRequest presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the base class's action bar view; this screen has no title, and getActionBarTitle
		// returns null.
		actionBarIdView.setVisibility(View.GONE);
		setContentView(R.layout.activity_locating);
		ButterKnife.bind(this);

		Animation anim = AnimationUtils.loadAnimation(LocatingActivity.this, R.anim.anim_locating_bigcircle);
		anim.setInterpolator(new DecelerateInterpolator());
		mIvLocatingBigcircle.startAnimation(anim);

		Animation anim2 = AnimationUtils.loadAnimation(LocatingActivity.this, R.anim.anim_locating_smallcircle);
		mIvLocatingSmallcircle.startAnimation(anim2);

		Animation anim3 = AnimationUtils.loadAnimation(LocatingActivity.this, R.anim.anim_locating_icon);
		mIvLocatingIcon.startAnimation(anim3);

		LocationManager.getInstance().requestLocation(this);
		LogUtil.log("LocatingActivity oncreate", "" + this);
		presenter = new LocatingCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public String getActionBarTitle() {
		return null;
	}
	/**
	 * 定位成功
	 * 请求门店
	 */
	@Override
	public void onLocationChanged(LiuLianLocation location) {
		LogUtil.log("LocatingActivity onLocateSuccess ", location + "," + this);
		// The coordinates are attached with withLocation, and the chained execute sends the
		// request.
		presenter.withLocation(location).execute();
	}

	@Override
    public void onBackPressed() {
		//屏蔽返回键
	}

	/**
	 * 定位失败
	 */
	@Override
	public void stopLocation() {
		LogUtil.logMessage("LocatingActivity onLocateFailed ");

        Toast.makeText(this, "定位失败，请手动选择您所在的位置" , Toast.LENGTH_SHORT).show();

		//定位失败，直接进入选择门店页面
		Intent intent = new Intent(this, AllEntityActivity.class);
		// false is passed under the need-back key, since this screen finishes right after it
		// starts the list.
		intent.putExtra("INTENT_EXTRA_KEY_NEED_BACK", false);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);

		finish();
	}

	@Override
	public Looper getLooper() {
		return LocatingActivity.this.getMainLooper();
	}

}

/*
 * Lists the user's bound car licenses with pull-to-refresh, load-more and per-item unbinding.
 * carList, carAdapter, carListPresenter and needRefresh are package-visible and shared with
 * CarListCallback, UnbindCallback, ParkRefreshHandler, LoadMoreHandler and RefreshCompleteTask,
 * which update them from gestures and request results. Both back paths return RESULT_OK, with
 * NEED_REFRESH_KEY telling the caller whether a car was unbound.
 */
package com.telderex.mall.park.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.domain.CarNo;
import com.telderex.mall.park.adapters.CarLicenseListAdapter;
import com.telderex.mall.request.ReleaseCarNoRequest;
import com.telderex.mall.request.CarNoListRequest;
import com.telderex.mallapp.R;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class ParkManagerActivity extends BaseActivity {
    /**
     * Extra key for the refresh flag, used in this screen's result and in BindLicenseActivity's
     * success result.
     */
    public static final String NEED_REFRESH_KEY = "INTENT_EXTRA_KEY_NEED_REFRESH";
    @Bind(R.id.iv_common_enptydata_icon)
    ImageView mIvCommonEnptydataIcon;
    @Bind(R.id.id_common_emptydata_msg_id)
    TextView mIdCommonEmptydataMsgId;
    @Bind(R.id.id_common_emptydata_view_id)
    RelativeLayout mIdCommonEmptydataViewId;
    @Bind(R.id.listview_vip_services)
    LoadMoreListView mListviewVipServices;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mRotateHeaderListViewFrame;
    ArrayList<CarNo> carList = new ArrayList<>();
    CarLicenseListAdapter carAdapter;
    /**
     * Set to true by UnbindCallback after a successful unbind, and reported back on exit.
     */
    boolean needRefresh = false;
    CarNoListRequest carListPresenter;

    private ReleaseCarNoRequest unbindPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_license_manager);
        ButterKnife.bind(this);

        // Sets up the list, refresh handling and requests. It must run after ButterKnife.bind
        // because it uses the bound views.
        stopLocation();
    }

    private void stopLocation() {
        // This activity serves as the ErrorHandler for both requests.
        unbindPresenter = new UnbindCallback(this, this);
        carAdapter = new CarLicenseListAdapter(unbindPresenter);
        mListviewVipServices.setAdapter(carAdapter);
        mListviewVipServices.setEmptyView(mIdCommonEmptydataViewId);
        //for pull refresh
        mRotateHeaderListViewFrame.setPtrHandler(new ParkRefreshHandler(this));
        mListviewVipServices.setOnLoadMoreListener(new LoadMoreHandler(this));

        // The first auto refresh is posted, so it runs after onCreate returns. By then
        // carListPresenter, which is assigned below, already exists when the refresh handler calls
        // it.
        mRotateHeaderListViewFrame.post(new RefreshCompleteTask(this));

        carListPresenter = new CarListCallback(this, this);
    }

    @Override
    public String getRightText() {
        return "添加车牌";
    }

    @Override
    public void onBackBtnClicked(View v) {
        Intent intent = new Intent();
        intent.putExtra(NEED_REFRESH_KEY, needRefresh);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(NEED_REFRESH_KEY, needRefresh);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRightBtnClicked(View v) {
        Intent intent = new Intent(this, BindLicenseActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    public String getActionBarTitle() {
        return "我的汽车";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the add-license launch from onRightBtnClicked; a cancelled bind leaves
        // the list untouched.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            carListPresenter.withEntityId(entityId + "").load(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Both requests hold this activity, so they are cancelled before teardown.
        unbindPresenter.cancel();
        carListPresenter.cancel();
        super.onDestroy();
    }
}

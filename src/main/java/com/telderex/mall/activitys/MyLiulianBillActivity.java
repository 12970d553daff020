/*
 * Shows a coin balance page: an avatar header, plus a load-more list backed by
 * MyLiulianBillChangeAdapter inside a pull-to-refresh frame, with an empty-state container.
 * onCreate binds the views, then stopLocation wires the adapter, a request callback, the refresh
 * handler, a deferred runnable and the load-more listener, each given this activity. The avatar
 * comes from the user held by UserInfoManager.
 */
package com.telderex.mall.activitys;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.MyLiulianBillChangeAdapter;
import com.telderex.mall.api.redenvelope.CoinExchangeRecordRequest;
import com.telderex.mall.domain.TelderexCoinChange;
import com.telderex.mall.domain.LiuLianUserInfo;
import com.telderex.mall.auth.UserInfoManager;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.view.LoadMoreListView;
import com.yang.view.RoundAngleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

@SuppressWarnings("ResourceType")
public class MyLiulianBillActivity extends BaseActivity {

    @Bind(R.id.civ_my_liulianbill_avatar)
    RoundAngleImageView mCivMyLiulianbillAvatar;
    @Bind(R.id.tv_my_liulianbill_total)
    TextView            mTvMyLiulianbillTotal;
    @Bind(R.id.iv_common_enptydata_icon)
    ImageView           mIvCommonEnptydataIcon;
    @Bind(R.id.id_common_emptydata_msg_id)
    TextView            mIdCommonEmptydataMsgId;
    @Bind(R.id.id_common_emptydata_view_id)
    RelativeLayout      mIdCommonEmptydataViewId;
    @Bind(R.id.listview_my_liulianbill)
    LoadMoreListView    mListviewMyLiulianbill;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mRotateHeaderListViewFrame;

    CoinExchangeRecordRequest changeListener;
    TelderexCoinChange coinChange;
    MyLiulianBillChangeAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_liulianbill);

        // Binding has to come before stopLocation, which uses the bound list, empty view and
        // frame.
        ButterKnife.bind(this);

        stopLocation();
        // With no stored user, Glide is never called and the avatar view keeps whatever the layout
        // gives it.
        LiuLianUserInfo user = UserInfoManager.getInstance().getUserInfo();
        if (user != null) {
            Glide.with(this).load(user.getPortrait()).error(R.drawable.ic_common_default_avatar).into(mCivMyLiulianbillAvatar);
        }
    }

    private void stopLocation() {


        adapter = new MyLiulianBillChangeAdapter();

        mListviewMyLiulianbill.setAdapter(adapter);

        // The list shows this container in place of its rows whenever the adapter has none.
        mListviewMyLiulianbill.setEmptyView(mIdCommonEmptydataViewId);

        // MyLiulianBillCallback is stored in a CoinExchangeRecordRequest field, so it is that
        // request type, holding this activity.
        changeListener = new MyLiulianBillCallback(this);

        mRotateHeaderListViewFrame.setPtrHandler(new MyLiulianBillRefreshHandler(this));

        // Posting to the decor view queues the runnable on the main thread, so it runs only after
        // onCreate has returned.
        getWindow().getDecorView().post(new MyLiulianBillFrameRunnable(this));

        mListviewMyLiulianbill.setOnLoadMoreListener(new MyLiulianBillLoadMoreListener(this));
    }

    @Override
    public String getActionBarTitle() {
        return "我的榴莲币";
    }
}

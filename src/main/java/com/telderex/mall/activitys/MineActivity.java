/*
 * Shows a user page: a pull-to-refresh frame around a two-column RecyclerView of member cards and
 * config entries, under a header with avatar, name, phone and coin count. onCreate wires the list,
 * adapter and UserConfigPresenter, adds a settings button to the action bar, then asks the
 * presenter to refresh. Results come back through the UserConfigView callbacks, where onData fills
 * the adapter's two lists and the header views. Pull-down, reload and onCreate all use
 * presenter.refresh, and both onData and onError call refreshComplete so the pull header
 * collapses.
 */
package com.telderex.mall.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.MineRecyclerAdapter;
import com.telderex.mall.request.PagedRequest;
import com.telderex.mall.domain.NetError;
import com.telderex.mall.domain.UserConfigList;
import com.telderex.mall.presenter.UserConfigPresenter;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.ScreenUtil;
import com.yang.view.RoundAngleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

@SuppressWarnings("ResourceType")
public class MineActivity extends BaseActivity implements UserConfigPresenter.UserConfigView{

    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mRotateHeaderListViewFrame;
    @Bind(R.id.riv_mine_top_avatar)
    RoundAngleImageView mRivMineTopAvatar;
    @Bind(R.id.tv_mine_username)
    TextView        mTvMineUsername;
    @Bind(R.id.tv_mine_userphone)
    TextView        mTvMineUserphone;
    @Bind(R.id.rl_mine_userinfo)
    RelativeLayout  mRlMineUserinfo;
    @Bind(R.id.btn_mine_liulianbill_recharge)
    Button          mBtnMineLiulianbillRecharge;
    @Bind(R.id.listview_common_list)
    RecyclerView mListviewCommonList;
    @Bind(R.id.tv_mine_liulianbill_count)
    TextView mTvMineLiulianbillCount;

    /**
     * Assigned in onCreate after the span lookup that reads it; the lookup is only called when the
     * grid lays out, after onCreate has returned.
     */
    MineRecyclerAdapter adapter;

    UserConfigPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mine);

        ButterKnife.bind(this);

        // This handler calls presenter before it is assigned below, which works only because a
        // pull cannot begin until onCreate has finished.
        mRotateHeaderListViewFrame.setPtrHandler(new PtrHandler(){

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.refresh();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes the RecyclerView rather than the frame's content view, so a pull starts
                // only when the list itself is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,mListviewCommonList, header);
            }
        });


        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2,
                GridLayoutManager.VERTICAL, false);

        // Member cards take both columns and config entries take one, so configs sit two per row.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                if (viewType == MineRecyclerAdapter.TYPE_VIP_CARD) {
                    return 2;
                }
                return 1;
            }
        });

        mListviewCommonList.setLayoutManager(mGridLayoutManager);

        adapter = new MineRecyclerAdapter(this);

        mListviewCommonList.setAdapter(adapter);

        presenter = new UserConfigPresenter(this,this);
        presenter.onCreate(this, savedInstanceState);
        presenter.refresh();

        //设定配置
        ImageButton configButton = new ImageButton(this);
        configButton.setBackgroundResource(R.drawable.selector_common_btn_bg);
        configButton.setImageResource(R.drawable.ic_common_setting);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // RelativeLayout treats -1 as true, so the button is centered vertically and pinned to the
        // right edge; MATCH_PARENT height makes it as tall as the bar.
        params.addRule(RelativeLayout.CENTER_VERTICAL,-1);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
        configButton.setPadding(ScreenUtil.dip2px(this,16), 0, ScreenUtil.dip2px(this, 16), 0);
        ((RelativeLayout)actionBarIdView).addView(configButton,params);

        configButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                startActivity(new Intent(MineActivity.this,SettingActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public String getActionBarTitle() {
        return "我的";
    }

    @Override
    public void onClick(View v) {

        // Recharge opens BuyScoreActivity with a fixed entity id extra; ids not matched below fall
        // through to BaseActivity.
        if (v.getId() == R.id.btn_mine_liulianbill_recharge) {
            //点击了充值
            Intent intent = new Intent(this,BuyScoreActivity.class);
            intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1017");
            startActivity(intent);
        } else if(v.getId() == R.id.rl_mine_userinfo) {//点了用户信息
            startActivity(new Intent(this,UserInfoEditActivity.class));
        } else if (v.getId() == R.id.rl_mine_liulianbill) {
            startActivity(new Intent(this,MyLiulianBillActivity.class));

        } else {
            super.onClick(v);
        }
    }

    @Override
    public boolean onSuccess(PagedRequest<UserConfigList> request) {
        // Shows the loading state only while the adapter is empty, so a refresh over existing data
        // keeps the list visible.
        if (adapter.getItemCount() <= 0) {
            showLoading(true, 0, null);
        }

        return false;
    }

    @Override
    public boolean onData(PagedRequest<UserConfigList> request, UserConfigList result) {
        // Clears loading and collapses the pull header before looking at the result, so even a
        // null result ends the refresh.
        showLoading(false, 0, null);
        mRotateHeaderListViewFrame.refreshComplete();
        if (result != null) {
            // Each part is applied only when non-null; a missing list leaves that list's previous
            // contents in the adapter.
            if (result.getMemberlist() != null) {
                adapter.getMembers().clear();
                adapter.getMembers().addAll(result.getMemberlist());
                adapter.notifyDataSetChanged();
            }
            if (result.getConfiglist() != null) {
                adapter.getUserConfigs().clear();
                adapter.getUserConfigs().addAll(result.getConfiglist());
                // The first config entry of the result is dropped after copying, so it never
                // appears in the grid; the isEmpty check keeps remove(0) from throwing on an empty
                // list.
                if (!adapter.getUserConfigs().isEmpty()) {
                    adapter.getUserConfigs().remove(0);
                }
                adapter.notifyDataSetChanged();
            }
            if (result.getUser() != null) {
                Glide.with(this).load(result.getUser().getPortrait()).error(R.drawable.ic_common_default_avatar).into(mRivMineTopAvatar);
                mTvMineUsername.setText(result.getUser().getNickName());
                mTvMineUserphone.setText(result.getUser().getMobile());
            }
            mTvMineLiulianbillCount.setText("" + result.getTelderexCoin());
            // The recharge button becomes visible only once a non-null result has arrived.
            mBtnMineLiulianbillRecharge.setVisibility(View.VISIBLE);
        }
        return false;
    }

    @Override
    public boolean onError(PagedRequest<UserConfigList> request, NetError error) {
        // Mode 1 carries the error's info text; error must be non-null or getInfo throws.
        showLoading(true,1,error.getInfo());
        mRotateHeaderListViewFrame.refreshComplete();
        return false;
    }

    @Override
    public boolean onCancel(PagedRequest<UserConfigList> request) {
        return false;
    }

    @Override
    public void reload() {
        // Uses the same refresh as pull-down and onCreate, so every reload reports through the
        // same callbacks.
        presenter.refresh();
    }
}

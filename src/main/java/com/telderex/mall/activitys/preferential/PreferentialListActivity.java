/*
 * Shows a pull-to-refresh, load-more list of group-buy products. onCreate binds the views, and
 * stopLocation wires the adapter, item clicks, empty view, refresh and load-more handlers. It then
 * creates the list request and posts a first refresh task onto the refresh frame. Tapping a
 * product opens PreferentialDetailActivity with its relation id and the inherited entityId, unless
 * the product carries short-language text. onDestroy cancels the list request.
 */
package com.telderex.mall.activitys.preferential;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.adapters.PreferentialListAdapter;
import com.telderex.mall.domain.GroupBuyProduct;
import com.telderex.mall.request.GroupBuyProductListRequest;
import com.telderex.mallapp.R;
import com.yang.util.StringUtils;
import com.yang.view.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class PreferentialListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.iv_common_enptydata_icon)
    ImageView ivCommonEnptydataIcon;
    @Bind(R.id.id_common_emptydata_msg_id)
    TextView idCommonEmptydataMsgId;
    @Bind(R.id.id_common_emptydata_view_id)
    RelativeLayout idCommonEmptydataViewId;
    @Bind(R.id.listview_vip_services)
    LoadMoreListView listviewVipServices;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    /**
     * Created in stopLocation and handed to the list before any load is started.
     */
    PreferentialListAdapter adapter;
    ArrayList<GroupBuyProduct> products = new ArrayList<GroupBuyProduct>();

    /**
     * Created in stopLocation and cancelled in onDestroy.
     */
    GroupBuyProductListRequest listPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential_list);
        ButterKnife.bind(this);
        stopLocation();
    }

    @Override
    protected boolean shouldFinishOnError() {
        return true;
    }

    /**
     * Needs the bound views, so it must run after ButterKnife.bind.
     */
    private void stopLocation() {
        adapter = new PreferentialListAdapter(this);
        listviewVipServices.setAdapter(adapter);
        listviewVipServices.setOnItemClickListener(this);
        // AdapterView hides the list and shows this container whenever the adapter reports no
        // items.
        listviewVipServices.setEmptyView(idCommonEmptydataViewId);

        rotateHeaderListViewFrame.setPtrHandler(new ListRefreshHandler(this));
        listviewVipServices.setOnLoadMoreListener(new LoadMoreHandler(this));

        listPresenter = new GroupBuyListCallback(this, this);
        // post queues the first refresh on the frame's message queue, so it runs after onCreate
        // returns instead of inside it; the request object is created on the line above so it
        // exists by then.
        rotateHeaderListViewFrame.post(new PreferentialListRefreshTask(this));
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item at the tapped position ends the click with no action.
        GroupBuyProduct p = (GroupBuyProduct) parent.getItemAtPosition(position);
        if (p == null)
            return;

        // A product with a short-language text (shown in place of its buy button) only gets a
        // "coming soon" toast and no detail screen.
        if (StringUtils.isNotEmpty(p.getShortLanguage())) {
            Toast.makeText(this, "敬请期待", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(this, PreferentialDetailActivity.class);
        // These keys are plain literals and must match the names the detail screen reads.
        intent.putExtra("INTENT_EXTRA_KEY_RELATIONid", p.getRelationId());
        intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        startActivity(intent);
    }

    @Override
    public String getActionBarTitle() {
        return "特惠";
    }

    @Override
    protected void onDestroy() {
        // listPresenter is set during onCreate, so this assumes onCreate completed.
        listPresenter.cancel();
        super.onDestroy();
    }

}

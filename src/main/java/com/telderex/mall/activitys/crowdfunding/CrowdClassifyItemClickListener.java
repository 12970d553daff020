/*
 * Opens the classify list screen for a tapped category, copying that category's title and id from
 * the activity's classifies list into the intent extras.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.yang.util.LogUtil;

class CrowdClassifyItemClickListener implements AdapterView.OnItemClickListener {

    final CrowdClassifyActivity activity;

    CrowdClassifyItemClickListener(CrowdClassifyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.log("classify", "" + position);
        Intent intent = new Intent(activity, CrowdClassifyListActivity.class);
        // When classifies is null the list screen still starts, only without the two extras;
        // position indexes classifies directly, so it must match the adapter's row order.
        if (activity.classifies != null){
            intent.putExtra("classifyName", activity.classifies.get(position).getTitle());//类型名称
            intent.putExtra("classifyId", activity.classifies.get(position).getClassifyId());//类型ID
        }
        activity.startActivity(intent);
    }
}

/*
 * Handles a tap in PhotoSelectActivity's grid by returning the tapped picture's path to the caller
 * as the "fullPath" extra with RESULT_OK, then closing the activity.
 */
package com.yang.module.imagepick;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/*
 * @Description 点击照片,返回图片路径
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    final PhotoSelectActivity act;

    ItemClickListener(PhotoSelectActivity act) {
        this.act = act;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The row position indexes act.images directly, so this relies on the grid rows being in
        // the same order as that list.
        String fileName = act.images.get(i).path;

        Intent data = new Intent();
        data.putExtra("fullPath", fileName);
        act.setResult(Activity.RESULT_OK, data);
        act.finish();
    }

}

/*
 * Click handler for one option button in a ServiceSelectAdapter row. It opens a dialog holding a
 * RestaurantSelectPopup for the button's ServiceParam and gives ServiceParamResultCallback what it
 * needs to store the pick. The fields record where the pick goes: the row position, the param
 * index, and that row's selection map.
 */
package com.telderex.mall.adapters;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.telderex.mall.domain.ServiceParam;
import com.telderex.mall.widget.RestaurantSelectPopup;

import java.util.HashMap;

class ServiceParamClickListener implements android.view.View.OnClickListener {

    final ServiceSelectAdapter adapter;
    final ServiceParam param;
    final HashMap sonMap;
    final int paramIndex;
    final int position;

    ServiceParamClickListener(ServiceSelectAdapter serviceSelectAdapter, ServiceParam serviceParam, HashMap hashmap, int i, int j)
    {
        adapter = serviceSelectAdapter;
        param = serviceParam;
        sonMap = hashmap;
        paramIndex = i;
        position = j;
    }

    @Override
    public void onClick(View view)
    {
        final Dialog dialog = (new AlertDialog.Builder(adapter.activity)).create();
        dialog.show();
        // The content is set after show() because an AlertDialog lays out its own content when
        // first shown, which would replace any view set before that.
        dialog.setContentView((new RestaurantSelectPopup(adapter.activity, param, new ServiceParamResultCallback(this, dialog))).getContentView());
    }
}

/*
 * Receives the option picked in the popup that ServiceParamClickListener opened, records it in the
 * adapter's sonSelections, and closes the dialog.
 */
package com.telderex.mall.adapters;

import android.app.Dialog;

import com.telderex.mall.domain.ServiceParam;
import com.telderex.mall.domain.Service_Son;
import com.yang.util.DialogUtils;

class ServiceParamResultCallback implements DialogUtils.ResultCallback {

    final ServiceParamClickListener clickListener;
    final Dialog dialog;

    ServiceParamResultCallback(ServiceParamClickListener listener, Dialog dialog)
    {
        clickListener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(Object obj)
    {
        dialog.dismiss();
    }

    @Override
    public void onResult(Object obj)
    {
        // Any result that is not a ServiceParam.Pojo is ignored, apart from closing the dialog.
        if(obj instanceof ServiceParam.Pojo)
        {
            Service_Son son = new Service_Son();
            son.setContent(clickListener.param.getSonCategory());
            son.setValue(((ServiceParam.Pojo)obj).getKey());
            // Keyed by the param's index in the service's full param list, which is the key
            // getView uses to look the pick up.
            clickListener.sonMap.put(clickListener.paramIndex, son);
            // getView may pass out a fresh map it never stored. The first pick for a row puts that
            // map into sonSelections, and later picks update it in place.
            if(clickListener.adapter.sonSelections.get(clickListener.position) == null)
                clickListener.adapter.sonSelections.put(clickListener.position, clickListener.sonMap);
            clickListener.adapter.notifyDataSetChanged();
        }
        dialog.dismiss();
    }

}

/*
 * Builds the content view for a popup that lets the user pick one option of a ServiceParam from a
 * grid. The view is inflated on the first getContentView call and cached, and ServiceParamAdapter
 * keeps track of the selected cell. Cancel reports onCancel(null) to the callback. Confirm with
 * nothing selected shows a toast; otherwise it writes the chosen option's value and key into the
 * ServiceParam and passes that option to onResult.
 */
package com.telderex.mall.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.telderex.mall.adapters.ServiceParamAdapter;
import com.telderex.mall.domain.ServiceParam;
import com.telderex.mallapp.R;
import com.yang.util.DialogUtils;

public class RestaurantSelectPopup implements View.OnClickListener {
    private Activity activity;
    private View rootView;
    private TextView cancelText;
    private TextView confirmText;
    private GridView gridView;

    private ServiceParam serviceParam;
    /**
     * Null until getContentView first runs initViews; the confirm handler reads the selection from
     * it.
     */
    ServiceParamAdapter serviceAdapter;
    private DialogUtils.ResultCallback callback;
    public RestaurantSelectPopup(Activity activity, ServiceParam param, DialogUtils.ResultCallback callback){
        this.activity=activity;
        this.serviceParam=param;
        this.callback=callback;
    }

    public View getContentView(){
        if (rootView==null){
            // Inflated with no parent; the caller attaches it. Later calls return this same view,
            // so the grid keeps its selection.
            rootView=LayoutInflater.from(activity).inflate(R.layout.popupwindow_select_restaurant,null);
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        cancelText= (TextView) rootView.findViewById(R.id.tv_select_param_cancel);
        confirmText= (TextView) rootView.findViewById(R.id.tv_select_param_confirm);
        gridView= (GridView) rootView.findViewById(R.id.gridview_select_param);
        serviceAdapter=new ServiceParamAdapter(activity,serviceParam);
        gridView.setAdapter(serviceAdapter);
        confirmText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int vid=view.getId();
        if (vid==R.id.tv_select_param_cancel){
            callback.onCancel(null);
        }
        if (vid==R.id.tv_select_param_confirm){
            int index=serviceAdapter.getSelectedIndex();
            // A selected index below 0 means nothing is selected, and the callback is not called.
            if (index<0){
                Toast.makeText(activity,"请选择一个选项",Toast.LENGTH_SHORT).show();
            }else{
                // This changes the ServiceParam passed to the constructor, so the caller's
                // instance now holds the chosen key and value before onResult runs.
                serviceParam.setValue(serviceParam.getPojo().get(index).getValue());
                serviceParam.setKey(serviceParam.getPojo().get(index).getKey());
                callback.onResult(serviceParam.getPojo().get(index));
            }
        }
    }
}

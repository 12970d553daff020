/*
 * Lists customer-service contacts with an avatar, a name and a call button, and asks for
 * confirmation before dialing. getView stores each contact's mobile number as a tag on its call
 * button and registers the adapter itself as that button's click listener. onClick reads the tag
 * back and builds an AlertDialog whose two buttons share one CallConfirmListener. DialogUtils then
 * shows the dialog. The activity field is package-visible and is read by CallConfirmListener to
 * start the call.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telderex.mall.domain.CustomServiceList;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.DialogUtils;
import com.yang.view.RoundAngleImageView;

import java.util.ArrayList;

/**
 * 说明:联系我们适配器
 */
public class CustomServiceAdapter extends BaseAdapter implements View.OnClickListener {

    Activity activity;
    private ArrayList<CustomServiceList> services;

    public CustomServiceAdapter(Activity activity){
        this.activity=activity;
    }

    public void setServices(ArrayList<CustomServiceList> services){
        this.services=services;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return services==null?0:services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ServiceViewHolder holder;

        if(convertView==null){
            convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vipactivity_callme,parent,false);
            holder=new ServiceViewHolder();
            holder.callButton=(ImageView)convertView.findViewById(R.id.ibtn_item_vipactivity_callme_call);
            holder.avatar=(RoundAngleImageView)convertView.findViewById(R.id.riv_item_vipactivity_callme_avatar);
            holder.name=(TextView)convertView.findViewById(R.id.tv_item_vipactivity_callme_name);

            convertView.setTag(holder);
        }else{
            holder=(ServiceViewHolder)convertView.getTag();
        }

        CustomServiceList service=services.get(position);

        Glide.with(activity).load(service.getPortrait()).asBitmap().into(holder.avatar);
        holder.name.setText(service.getCustomName());
        // The number travels with the button under the key R.integer.tag_common, so one listener
        // serves every row, and a recycled row overwrites the tag with its new contact's number.
        holder.callButton.setTag(R.integer.tag_common,service.getMobile());
        holder.callButton.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than the call button are ignored.
        if(v.getId()==R.id.ibtn_item_vipactivity_callme_call){
            //拨打电话

            final String mobile=v.getTag(R.integer.tag_common).toString();
            AlertDialog dialog =new AlertDialog.Builder(activity).create();

            CallConfirmListener listener=new CallConfirmListener(this,mobile);

            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, the values
            // CallConfirmListener checks to tell confirm from cancel.
            dialog.setButton(-1,"确定", listener);
            dialog.setButton(-2,"取消", listener);
            dialog.setMessage("拨打:"+mobile+"?");

            DialogUtils.showDialog(activity, dialog);

        }
    }

    class ServiceViewHolder{
        private ImageView callButton;
        private RoundAngleImageView avatar;
        private TextView name;
    }
}

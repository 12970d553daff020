/*
 * Shows the options of one ServiceParam as a single-choice list of image-backed check boxes. The
 * constructor preselects the first option whose value equals the param's current value. After
 * that, selectedIndex holds the choice: getView checks only that row, and onCheckedChanged moves
 * or clears it and redraws the list. Callers read the result through getSelectedIndex.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.telderex.mall.domain.ServiceParam;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.StringUtils;
import com.yang.view.RoundAngleImageView;

public class ServiceParamAdapter extends BaseAdapter
        implements CompoundButton.OnCheckedChangeListener {
    /**
     * -1 means no option is selected; any other value is an index into the pojo list.
     */
    private int selectedIndex = -1;
    private ServiceParam param;
    Activity activity;

    public ServiceParamAdapter(Activity activity, ServiceParam param) {
        super();
        this.param = param;
        this.activity = activity;

        if (!StringUtils.isEmpty(this.param.getValue())) {
            if (this.param != null && this.param.getPojo() != null) {
                // The loop stops at the first matching option. With no match, the index stays -1.
                for (int i = 0; i < this.param.getPojo().size(); i++) {
                    if (this.param.getValue().equals(((ServiceParam.Pojo) this.param.getPojo().get(i)).getValue())) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getCount() {
        if (param == null || param.getPojo() == null) {
            return 0;
        }

        return param.getPojo().size();
    }

    @Override
    public Object getItem(int position) {
        return param.getPojo().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows are identified by their position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParamHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selectrestaurant,
                    null);
            holder = new ParamHolder();
            holder.bgImage = (RoundAngleImageView) convertView
                    .findViewById(R.id.riv_item_select_param_bg);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_item_select_param);
            holder.indicator = (ImageView) convertView
                    .findViewById(R.id.iv_item_select_param_indicator);

            convertView.setTag(holder);
        }
        else {
            holder = (ParamHolder) convertView.getTag();
        }

        ServiceParam.Pojo item = (ServiceParam.Pojo) param.getPojo().get(position);

        if (StringUtils.isEmpty(item.getImage())) {
            // Resource 0 clears any image left from a recycled row when this option has none.
            holder.bgImage.setImageResource(0);
        }
        else {
            Glide.with(activity).load(item.getImage())
                    .into(holder.bgImage);
        }

        if (StringUtils.isEmpty(item.getValue())) {
            holder.checkBox.setText("");
        }
        else {
            holder.checkBox.setText(item.getValue());
        }

        // The tag carries the position that onCheckedChanged reads. The listener is attached
        // before setChecked, so resetting the box on a recycled row goes through onCheckedChanged
        // with this row's position.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnCheckedChangeListener(this);
        if (position == selectedIndex) {
            holder.checkBox.setChecked(true);
            holder.indicator.setVisibility(View.VISIBLE);
        }
        else {
            holder.checkBox.setChecked(false);
            holder.indicator.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    class ParamHolder {
        RoundAngleImageView bgImage;
        CheckBox checkBox;
        ImageView indicator;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int pos = (Integer) buttonView.getTag();

        // Checking any box makes it the selection, and the redraw unchecks the previously selected
        // row.
        if (isChecked) {
            selectedIndex = pos;
            notifyDataSetChanged();
        }
        else if (pos == selectedIndex) {
            selectedIndex = -1;
            notifyDataSetChanged();
        }
    }
}

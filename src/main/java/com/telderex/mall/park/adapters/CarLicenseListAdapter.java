/*
 * Feeds a list of bound car numbers, one row per CarNo, and turns a tap on a row's unbind button
 * into a request. setCarNos swaps the backing list and redraws; getView reuses recycled rows
 * through a ViewHolder kept in the view tag. Each holder remembers the CarNo it currently shows,
 * so its click handler passes that number to the one shared ReleaseCarNoRequest via
 * setCarNo(...).refresh().
 */
package com.telderex.mall.park.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.domain.CarNo;
import com.telderex.mall.request.ReleaseCarNoRequest;
import com.telderex.mallapp.R;

import java.util.ArrayList;

public class CarLicenseListAdapter extends BaseAdapter {

    /**
     * Shared by every row's ViewHolder; each unbind click reconfigures and refreshes this same
     * object.
     */
    private ReleaseCarNoRequest controller;

    private ArrayList<CarNo> carNos;

    public CarLicenseListAdapter(ReleaseCarNoRequest controller) {
        this.controller = controller;
    }

    /**
     * The list reference is kept as given, so later edits to it appear only after another
     * notifyDataSetChanged.
     */
    public void setCarNos(ArrayList<CarNo> carNos) {
        this.carNos = carNos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return carNos == null ? 0 : carNos.size();
    }

    @Override
    public Object getItem(int position) {
        return carNos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row inflates the layout and runs ButterKnife binding; recycled rows reuse
        // the holder saved in their tag.
        if (converView == null) {
            converView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_park_license_manager, parent, false);

            viewHolder = new ViewHolder(converView);

            converView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) converView.getTag();
        }

        // Rebinding on every call matters: a recycled row would otherwise keep the previous car
        // number, and its unbind button would release that one.
        viewHolder.bindData(position, carNos.get(position));

        return converView;
    }

    class ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_park_main_license_number)
        TextView mTvParkMainLicenseNumber;
        @Bind(R.id.ll_park_manager_license)
        LinearLayout mLlParkManagerLicense;
        @Bind(R.id.btn_park_main_unbind_license)
        Button mBtnParkMainUnbindLicense;

        private int position;

        private CarNo carNo;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);

            // The listener is attached once per holder, but onClick reads carNo at click time, so
            // it always acts on the number bindData last set.
            mBtnParkMainUnbindLicense.setOnClickListener(this);
        }

        void bindData(int position, CarNo carNo) {
            this.position = position;
            this.carNo = carNo;

            mTvParkMainLicenseNumber.setText(this.carNo.getCarNo());
        }

        @Override
        public void onClick(View v) {
            controller.setCarNo(carNo).refresh();
        }
    }

}

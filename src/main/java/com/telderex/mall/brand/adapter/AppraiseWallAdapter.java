/*
 * Shows brand appraisals as notes in a staggered RecyclerView grid. setData swaps the list and
 * redraws every item. Each note gets its text, a pin drawable taken in turn from five colors, and
 * a top margin, with the item at position 1 set lower than the rest. All items share one layout
 * and holder class.
 */
package com.telderex.mall.brand.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telderex.mall.domain.BrandAppraise;
import com.telderex.mallapp.R;
import com.yang.util.ScreenUtil;

import java.util.ArrayList;

public class AppraiseWallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<BrandAppraise> appraises;

    /**
     * Order matters: the position modulo 5 indexes this array, so adding or reordering colors
     * changes which pin each note gets.
     */
    private int[] pinColors = {R.drawable.ic_brand_note_pin_black, R.drawable.ic_brand_note_pin_blue,
            R.drawable.ic_brand_note_pin_purple, R.drawable.ic_brand_note_pin_red, R.drawable.ic_brand_note_pin_yellow};

    public void setData(ArrayList<BrandAppraise> appraises) {
        this.appraises = appraises;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return appraises == null ? 0 : appraises.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 gets type 0 and all others type 1. onCreateViewHolder ignores the type, so
        // this only keeps position 1's views in a separate recycle pool.
        return position == 1 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // appraises is non-null here because getItemCount returns 0 when it is null.
        BrandAppraise appraise = appraises.get(position);
        ((AppraiseViewHolder) holder).contentView.setText(appraise.getContent());

        // Example: position 7 gives 7 % 5 = 2, the purple pin.
        int pinindex = position % pinColors.length;
        ((AppraiseViewHolder) holder).pinView.setImageResource(pinColors[pinindex]);

        // Position 1 gets 70dp converted with the screen density, for example 70 × 3.0 = 210 px.
        // Every other item uses the common double margin. Both branches set the margin because a
        // recycled view keeps its last value.
        if(position == 1) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)((AppraiseViewHolder) holder).itemView.getLayoutParams();
            layoutParams.topMargin = (int) (70.0f * ScreenUtil.getDensity(holder.itemView.getContext()));
            ((AppraiseViewHolder) holder).itemView.setLayoutParams(layoutParams);
        } else {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)((AppraiseViewHolder) holder).itemView.getLayoutParams();
            layoutParams.topMargin = (int) (((AppraiseViewHolder) holder).itemView.getResources().getDimension(R.dimen.dim_ailiulian_common_margin_double));
            ((AppraiseViewHolder) holder).itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_appraisewall, parent, false);
        return new AppraiseViewHolder(view);
    }
}

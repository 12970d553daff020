/*
 * Shows a list of shown orders, one inflated comment row per order with avatar, name, text,
 * images, time, period and product name. Callers fill the list returned by getOrders directly,
 * since the adapter has no setter, and must notify the RecyclerView of changes themselves.
 * onCreateViewHolder and onBindViewHolder only forward to createHolder and bindHolder, which do
 * the inflation and the lookup by position.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.domain.FlauntOrder;
import com.telderex.mall.widget.CommonImageGrid;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.view.RoundAngleImageView;

import java.util.ArrayList;

public class FlauntOrderListAdapter extends RecyclerView.Adapter {

    /**
     * Created empty in the constructor and never replaced, so the reference from getOrders stays
     * valid for the adapter's life.
     */
    private ArrayList<FlauntOrder> orders;
    private Activity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because holders come only from createHolder, which returns MyHolder.
        bindHolder((MyHolder) holder, position);
    }

    public FlauntOrderListAdapter(Activity activity) {
        orders = new ArrayList<>();
        this.activity = activity;
    }

    /**
     * Returns the live list, not a copy; edits affect the next count and bind, and need a notify
     * call for the RecyclerView to redraw.
     */
    public ArrayList<FlauntOrder> getOrders() {
        return orders;
    }

    /**
     * viewType is ignored since every row uses the same comment layout.
     */
    public MyHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_crowdfunding_comment, parent, false);
        return new MyHolder(itemView);
    }

    public void bindHolder(MyHolder holder, int position) {
        // Position indexes orders directly, with no header or footer offset, so it must stay below
        // getItemCount.
        FlauntOrder order = orders.get(position);
        holder.bind(activity, order);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        FlauntOrder order;
        @Bind({R.id.tv_item_crowdfunding_comment_periodid,})
                TextView mTvItemCrowdfundingCommentPeriodid;
        @Bind({R.id.tv_item_crowdfunding_comment_productname,})
                TextView mTvItemCrowdfundingCommentProductname;
        @Bind({R.id.civ_item_crowdfunding_comment_avatar,})
                RoundAngleImageView mCivItemCrowdfundingCommentAvatar;
        @Bind({R.id.tv_item_crowdfunding_comment_username,})
                TextView mTvItemCrowdfundingCommentUsername;
        @Bind({R.id.ll_item_ratting_comment_user,})
                LinearLayout mLlItemRattingCommentUser;
        @Bind({R.id.tv_item_crowdfunding_comment_comment,})
                TextView mTvItemCrowdfundingCommentComment;
        @Bind({R.id.cig_item_crowdfunding_comment_images,})
                CommonImageGrid mCigItemCrowdfundingCommentImages;
        @Bind({R.id.tv_item_crowdfunding_comment_time,})
                TextView mTvItemCrowdfundingCommentTime;
        @Bind({R.id.ll_item_ratting_comment_detail,})
                LinearLayout mLlItemRattingCommentDetail;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Keeps the order on the holder; every view is rewritten on each bind, so nothing from a
         * recycled row's earlier order remains.
         */
        public void bind(Activity activity, FlauntOrder order) {
            this.order = order;
            // With no user the name is cleared and the default avatar is shown, so a recycled row
            // does not keep the avatar of an earlier order.
            if(this.order.getUser()!=null){
                mTvItemCrowdfundingCommentUsername.setText(this.order.getUser().getNickName());
                Glide.with(activity).load(this.order.getUser().getPortrait())
                        .error(R.drawable.ic_common_default_avatar).into(mCivItemCrowdfundingCommentAvatar);
            }else{
                mTvItemCrowdfundingCommentUsername.setText(null);
                Glide.with(activity).load(R.drawable.ic_common_default_avatar).into(mCivItemCrowdfundingCommentAvatar);
            }
            mTvItemCrowdfundingCommentComment.setText(this.order.getComment());
            mTvItemCrowdfundingCommentTime.setText(this.order.getGmtCreate());
            mCigItemCrowdfundingCommentImages.setImages(this.order.getImgList());
            // Prefixes the period id with a fixed label string.
            mTvItemCrowdfundingCommentPeriodid.setText("期号:"+this.order.getPeriodId());
            mTvItemCrowdfundingCommentProductname.setText(this.order.getProductName());
        }
    }
}

/*
 * Feeds a RecyclerView with two kinds of rows: function entries taken from user configs, followed
 * by member cards. Positions below the config count map to function rows; every later position
 * maps to a member, offset by that count. Callers fill both lists through the getters, which
 * return the live lists. Each holder keeps the item it last bound plus a weak reference to the
 * activity. A click on a function row opens the configured push target, and a click on a card
 * opens the member's entity page and then finishes the current activity.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.activitys.EntityMainPageActivity;
import com.telderex.mall.broadcast.PushIntentHelper;
import com.telderex.mall.domain.Member;
import com.telderex.mall.domain.NewPushMessage;
import com.telderex.mall.domain.UserConfig;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.LogUtil;
import com.yang.util.ScreenUtil;
import com.yang.view.RoundAngleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MineRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_FUNC = 0;
    public static final int TYPE_VIP_CARD = 1;
    /**
     * The getters below return this list and the config list themselves, not copies, and nothing
     * in this adapter calls notifyDataSetChanged, so edits appear only once the caller notifies
     * the adapter.
     */
    private ArrayList<Member> members = new ArrayList<Member>();

    public ArrayList<Member> getMembers() {
        return members;
    }

    public ArrayList<UserConfig> getUserConfigs() {
        return userConfigs;
    }

    private ArrayList<UserConfig> userConfigs = new ArrayList<>();

    /**
     * Passed on to each holder when it is bound, and used to read the screen size for card
     * holders.
     */
    private Activity activity;

    public MineRecyclerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than TYPE_FUNC gets a card row, which matches the two values
        // getItemViewType can return.
        if (viewType == TYPE_FUNC) {
            View mineFuncAdapter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_func, parent, false);
            holder = new FuncHolder(mineFuncAdapter);
        } else {
            View mineCardHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_vipcard, parent, false);
            // The card holder needs the activity in its constructor, because it sizes its banner
            // from the screen dimensions.
            holder = new MyHolder(activity, mineCardHolder);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Config rows come first and member rows after them, for example 3 configs and 2 members
        // give 5 rows.
        return members.size() + userConfigs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 configs, positions 0 to 2 are function rows and positions 3 and 4 are cards.
        return position < userConfigs.size() ? TYPE_FUNC : TYPE_VIP_CARD;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) viewHolder;
            // Subtracts the config count to get the member index, for example position 4 with 3
            // configs reads members[1].
            myHolder.bindData(activity, members.get(i - userConfigs.size()));
        } else {
            FuncHolder holder = (FuncHolder) viewHolder;
            holder.bindData(activity, userConfigs.get(i));
        }
    }

    /**
     * Holds one function row and opens the push message attached to its config when the row is
     * tapped.
     */
    public static class FuncHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_item_mine_func_icon)
        ImageView mIvItemMineFuncIcon;
        @Bind(R.id.tv_item_mine_func_name)
        TextView mTvItemMineFuncName;
        private UserConfig userConfig;

        public FuncHolder(View itemView) {
            super(itemView);
            // Binding must happen before any field is used, and the click listener is attached
            // once here rather than on every bind.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Kept weak so a recycled holder does not keep a finished activity alive.
         */
        private WeakReference<Activity> activityRef;

        public void bindData(Activity activity, UserConfig userConfig) {
            activityRef = new WeakReference<>(activity);
            this.userConfig = userConfig;
            // Glide.with(activity) ties the icon load to the activity's lifecycle, and into
            // replaces whatever image a recycled row was showing.
            Glide.with(activity)
                    .load(userConfig.getImg())
                    .placeholder((Drawable) null)
                    .into(mIvItemMineFuncIcon);
            mTvItemMineFuncName.setText(userConfig.getTitle());
        }

        @Override
        public void onClick(View v) {
            Activity activity = activityRef.get();
            NewPushMessage newPushMessage = userConfig.getEvent();
            // A click does nothing if the activity has been collected or the config has no event.
            if (activity != null && newPushMessage != null) {
                PushIntentHelper.openPushTarget(activity, newPushMessage);
            }
        }
    }

    /**
     * Holds one member card. Its banner height is fixed once at construction, and a tap opens that
     * member's entity page.
     */
    public static class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_item_mine_vipcard_image)
        ImageView mIvItemMineVipcardImage;
        @Bind(R.id.riv_item_mine_vipcard_logo)
        RoundAngleImageView mRivItemMineVipcardLogo;
        @Bind(R.id.tv_item_mine_vipcard_score)
        TextView mTvItemMineVipcardScore;
        private Member member;

        public MyHolder(Activity activity, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Measures the row, with the screen width as the upper limit and no height limit, so
            // that the banner has a measured width before the height is set.
            itemView.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(activity), View.MeasureSpec.AT_MOST)
                    , View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenHeight(activity), View.MeasureSpec.UNSPECIFIED));
            ViewGroup.LayoutParams layoutParams = mIvItemMineVipcardImage.getLayoutParams();
            // Keeps a 700:180 aspect ratio, for example a 1080-pixel width gives 1080 * 180 / 700
            // = 277.7, truncated to 277.
            layoutParams.height = (int) (mIvItemMineVipcardImage.getMeasuredWidth() * 180 / 700f);
            mIvItemMineVipcardImage.setLayoutParams(layoutParams);
            itemView.setOnClickListener(this);
            LogUtil.log("MyHolder", "setOnClickListener");
        }

        private WeakReference<Activity> activityRef;

        public void bindData(Activity activity, Member member) {
            activityRef = new WeakReference<>(activity);
            this.member = member;
            Glide.with(activity)
                    .load(member.getPic())
                    .error(R.drawable.ic_recommend_placeholder)
                    .into(mIvItemMineVipcardImage);

            Glide.with(activity)
                    .load(member.getLogo())
                    .error(R.drawable.ic_common_default_icon)
                    .into(mRivItemMineVipcardLogo);

            // Concatenating with an empty string turns the score into text, so the int overload
            // that treats the number as a resource id is not used.
            mTvItemMineVipcardScore.setText(member.getScore() + "");
        }

        @Override
        public void onClick(View v) {
            LogUtil.log("MyHolder", "onClick");
            Activity activity = activityRef.get();
            // The entity id and type travel as extras under fixed keys, so the target screen must
            // read those same key names.
            if (activity != null && member != null) {
                Intent intent = new Intent(activity, EntityMainPageActivity.class);
                intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", member.getEntityId());
                intent.putExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", member.getType());
                activity.startActivity(intent);
                // The current activity is closed after the launch, so going back from the entity
                // page does not return here.
                activity.finish();
            }
        }
    }
}

/*
 * Drives a RecyclerView list of crowdfunding periods topped by optional sections: a recommend
 * banner, a row of function buttons and a caller-supplied header view, with a load-more footer
 * always last. The setters copy incoming data into the adapter's own lists and refresh everything.
 * getItemCount, getItemViewType and onBindViewHolder all derive positions from the same section
 * counts, so the three must agree. Each view type gets its own holder: the banner feeds a cycling
 * pager fragment, the function row builds one tappable cell per entry, and each period cell opens
 * a detail screen on tap.
 */
package com.telderex.mall.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.activitys.crowdfunding.PeriodInfoActivity;
import com.telderex.mall.broadcast.PushIntentHelper;
import com.telderex.mall.domain.CrowdfundingCategory;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.domain.EntitySettingFunc;
import com.telderex.mall.domain.Recommend;
import com.telderex.mall.widget.CrowdCycleBaseViewPager;
import com.telderex.mall.widget.CrowdfundingPeriodCell;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.LogUtil;
import com.yang.util.ScreenUtil;
import com.yang.util.StringUtils;
import com.yang.view.LoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

public class CrowdfundingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder, where any
     * code not matched earlier, including TYPE_PERIOD, gets a period cell.
     */
    private static final int TYPE_RECOMMEND = 0;
    private static final int TYPE_FUNC = 1;
    private static final int TYPE_TAB = 2;
    private static final int TYPE_PERIOD = 3;
    private static final int TYPE_FOOTER = 4;

    private Activity activity;
    /**
     * Created in the constructor and only cleared or filled afterwards, never reassigned, so these
     * lists are not null once the adapter exists.
     */
    private ArrayList<CrowdfundingPeriod> periods;
    private ArrayList<EntitySettingFunc> funcs;
    private ArrayList<Recommend> recommends;
    /**
     * Null hides the tab row; a non-null view is used as-is as the tab row's item view.
     */
    private View headerView;
    /**
     * The one footer view, created in the constructor, whose state updateState writes and getState
     * reads.
     */
    private LoadMoreFooter stateView;

    public CrowdfundingListAdapter(Activity activity) {
        this.activity = activity;
        periods = new ArrayList<>();
        funcs = new ArrayList<>();
        recommends = new ArrayList<>();
        stateView = new LoadMoreFooter(this.activity);
    }

    /**
     * Passes the given footer state to the shared footer view and triggers no adapter refresh.
     */
    public void updateState(Activity activity, RecyclerView mRecyclerView, boolean loadCompleted,
                            LoadMoreFooter.FooterState loading,
                            View.OnClickListener retryListener) {
        stateView.setState(loading);
    }

    public LoadMoreFooter.FooterState getState() {
        return this.stateView.getState();
    }

    /**
     * A null list clears the periods; entries are copied into the adapter's own list, so later
     * changes to the caller's list do not reach the adapter until it is set again, and
     * notifyDataSetChanged rebinds every row.
     */
    public void setPeriods(ArrayList<CrowdfundingPeriod> periods) {
        this.periods.clear();
        if (periods != null) {
            this.periods.addAll(periods);
        }
        notifyDataSetChanged();
    }

    /**
     * Same copy-and-refresh rule as setPeriods; a null or empty list removes the func row from the
     * count.
     */
    public void setFuncs(ArrayList<EntitySettingFunc> funcs) {
        this.funcs.clear();
        if (funcs != null) {
            this.funcs.addAll(funcs);
        }
        notifyDataSetChanged();
    }

    /**
     * Same rule; a null or empty list drops the banner row, while a nonempty one is what
     * setupBanner needs, since it reads the first and last entries.
     */
    public void setRecommends(ArrayList<Recommend> recommends) {
        this.recommends.clear();
        if (recommends != null) {
            this.recommends.addAll(recommends);
        }
        notifyDataSetChanged();
    }

    /**
     * Setting null removes the tab row; any change shifts every later position by one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Banner and func rows inflate layouts, while the tab and footer rows wrap the existing
        // headerView and stateView, both through TabHolder, so one instance of each view serves as
        // that holder's item.
        if (viewType == TYPE_RECOMMEND) {
            View recomView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crowdfundinglist_recommend, parent, false);
            holder = new BannerHolder(recomView);
        } else if (viewType == TYPE_FUNC) {
            View funcView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crowdfundinglist_func, parent, false);
            holder = new FuncHolder(funcView);
        } else if (viewType == TYPE_TAB) {
            holder = new TabHolder(headerView);
        } else if (viewType == TYPE_FOOTER) {
            holder = new TabHolder(stateView);
        } else {
            CrowdfundingPeriodCell cell = new CrowdfundingPeriodCell(parent.getContext());
            holder = new PeriodHolder(cell);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PeriodHolder) {
            // Subtracting the rows above the periods maps an adapter position to a period index,
            // e.g. with banner and header present but no funcs, position 2 gives 2 - 1 - 0 - 1 =
            // 0, the first period. Tab and footer holders match no branch and are not bound.
            CrowdfundingPeriod period = periods.get(position - getRecommendCount()-getFuncCount()
                    - getHeaderViewCount());
            ((PeriodHolder) holder).bindPeriod(period);
        } else if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).bind(recommends, activity);
        } else if (holder instanceof FuncHolder) {
            ((FuncHolder) holder).bindFuncs(funcs, activity);
        }
    }

    @Override
    public int getItemCount() {
        // the load-more footer is always present
        int count = 1;
        // Each optional section adds at most one row whatever its size, e.g. 2 recommends, no
        // funcs, a header and 3 periods give 1 + 1 + 0 + 1 + 3 = 6 rows.
        if (recommends != null && recommends.size() > 0) {
            count++;
        }
        if (funcs != null && funcs.size() > 0){
            count++;
        }
        if (headerView != null) {
            count++;
        }
        return periods != null ? count + periods.size() : count;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks sections top-down by cumulative counts, then treats the last position as the
        // footer and the rest as periods; in the 6-row example, position 0 is the banner, 1 the
        // tab, 2 to 4 periods and 5 the footer.
        return position < getRecommendCount() ? TYPE_RECOMMEND : (position < getRecommendCount() +
                getFuncCount() ? TYPE_FUNC : ((position < getRecommendCount() + getFuncCount() +
                getHeaderViewCount()) ? TYPE_TAB : (position == getItemCount() - 1 ? TYPE_FOOTER :
                TYPE_PERIOD)));

    }

    /**
     * One row or none, matching the banner test in getItemCount; getFuncCount and
     * getHeaderViewCount follow the same rule.
     */
    public int getRecommendCount() {
        return recommends.isEmpty() ? 0 : 1;
    }

    public int getPeriodCount() {
        return periods.size();
    }

    public int getHeaderViewCount() {
        return headerView == null ? 0 : 1;
    }

    public int getFuncCount(){
        return funcs.isEmpty() ? 0 : 1;
    }

    /**
     * Inner rather than static, so onClick can reach the adapter's activity.
     */
    class PeriodHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CrowdfundingPeriodCell cell;
        private CrowdfundingPeriod period;

        public PeriodHolder(View itemView) {
            super(itemView);
            cell = (CrowdfundingPeriodCell) itemView;
            // The cell's image height is set once per holder, at creation, to half the screen
            // width.
            cell.adjustImageHeight(ScreenUtil.getScreenWidth(itemView.getContext()) / 2);
            itemView.setOnClickListener(this);
        }

        /**
         * Keeps the period for onClick as well as passing it to the cell, since a recycled holder
         * is rebound to other periods.
         */
        public void bindPeriod(CrowdfundingPeriod period) {
            this.period = period;
            cell.setmCrowdfundingPeriod(this.period);
        }

        @Override
        public void onClick(View v) {
            // Opens the period detail screen with the period id and the product's relation id as
            // extras; it relies on bindPeriod having run and on the period having a product.
            Intent intent = new Intent(activity, PeriodInfoActivity.class);
            intent.putExtra("INTENT_EXTRA_KEY_PERIODID", period.getPeriodId());
            intent.putExtra("INTENT_EXTRA_KEY_RELATIONID", period.getProduct()
                    .getRelationId());
            activity.startActivity(intent);
        }
    }

    /**
     * Holder for both the tab row and the footer; its constructor does not call ButterKnife.bind,
     * so mTablayoutOrderManageTab is not filled by it.
     */
    static class TabHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tablayout_order_manage_tab)
        TabLayout mTablayoutOrderManageTab;
        private ArrayList<CrowdfundingCategory> categories;

        TabHolder(View itemView) {
            super(itemView);
            itemView.setTag("abcd");
        }

        public void setCategories(ArrayList<CrowdfundingCategory> categories) {
            this.categories = categories;
        }
    }

    /**
     * Static, so it keeps its own activity reference, set in bindFuncs and used by onClick.
     */
    static class FuncHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.item_crowdfundinglist_func_linearlayout)
        LinearLayout mItemCrowdfundinglistFuncLinearlayout;
        ImageButton imageButton;
        private ArrayList<EntitySettingFunc> funcs;
        private Activity activity;

        FuncHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * With a nonempty list it clears the container and adds one cell per entry; with a null or
         * empty list it leaves the container's earlier cells in place.
         */
        public void bindFuncs(ArrayList<EntitySettingFunc> funcs, Activity activity) {
            this.activity = activity;
            this.funcs = new ArrayList<>();
            LinearLayout funcLayout = null;
            if (funcs != null && funcs.size() > 0) {
                this.funcs.addAll(funcs);
                mItemCrowdfundinglistFuncLinearlayout.removeAllViews();
                for (int i = 0; i < this.funcs.size(); i++) {
                    funcLayout = new LinearLayout(activity);
                    funcLayout.setBackgroundResource(R.drawable.selector_common_btn_bg);
                    // Width 0 with weight 1, set on the same params object after attaching, splits
                    // the row width equally, e.g. four entries get a quarter each.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                    funcLayout.setOrientation(LinearLayout.VERTICAL);
                    funcLayout.setLayoutParams(layoutParams);
                    funcLayout.setGravity(Gravity.CENTER);
                    layoutParams.weight = 1;
                    funcLayout.setOnClickListener(this);
                    // The entry is stored as the tag so the shared onClick knows which one was
                    // tapped.
                    funcLayout.setTag(funcs.get(i));
                    // The same common margin dimension pads all four sides of each cell.
                    funcLayout.setPadding(this.activity.getResources().getDimensionPixelSize(R.dimen
                                    .dim_ailiulian_common_margin),
                            this.activity.getResources().getDimensionPixelSize(R.dimen
                                    .dim_ailiulian_common_margin),
                            this.activity.getResources().getDimensionPixelSize(R.dimen
                                    .dim_ailiulian_common_margin),
                            this.activity.getResources().getDimensionPixelSize(R.dimen
                                    .dim_ailiulian_common_margin));


                    ImageView funcImg = new ImageView(activity);
                    // Icon fixed at 50 dp square, with the common margin below it before the
                    // title; a failed load shows the default icon.
                    LinearLayout.LayoutParams imgparams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(this.activity, 50.0f), ScreenUtil.dip2px(this.activity, 50.0f));
                    imgparams.setMargins(0, 0, 0, this.activity.getResources().getDimensionPixelSize(R.dimen.dim_ailiulian_common_margin));
                    funcImg.setLayoutParams(imgparams);
                    Glide.with(activity).load(funcs.get
                            (i).img).error(R
                            .drawable.ic_common_default_icon).into(funcImg);

                    TextView textView = new TextView(activity);
                    LinearLayout.LayoutParams textparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textView.setText(funcs.get(i).title);
                    textView.setTextColor(this.activity.getResources().getColor(R.color.color_common_textblack));
                    textView.setLayoutParams(textparams);
                    textView.setGravity(Gravity.CENTER);
                    funcLayout.addView(funcImg);
                    funcLayout.addView(textView);
                    mItemCrowdfundinglistFuncLinearlayout.addView(funcLayout);
                }
            }
        }

        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            // Only views tagged with an entry trigger that entry's event action.
            if (tag != null && tag instanceof EntitySettingFunc) {
                PushIntentHelper.openPushTarget(activity, ((EntitySettingFunc) tag).event);
            }
        }
    }

    /**
     * Static; bind sets the activity before setupBanner, and that order matters because
     * createImageView loads through the activity field.
     */
    static class BannerHolder extends RecyclerView.ViewHolder {

        private List<ImageView> images = new ArrayList<>();
        private ArrayList<Recommend> recommends;
        CrowdCycleBaseViewPager viewPager;
        Activity activity;
        /**
         * Built once per holder with this holder passed in, and handed to the pager on every bind.
         */
        private CrowdCycleBaseViewPager.OnItemClickListener pageListener = new RecommendClickListener(this);

        public BannerHolder(View itemView) {
            super(itemView);
        }

        public void bind(ArrayList<Recommend> recommends, Activity activity) {
            this.activity = activity;
            this.recommends = new ArrayList<>();
            this.recommends.addAll(recommends);
            setupBanner();
        }

        private void setupBanner() {
            // The pager is a fragment found by id in the activity's fragment manager, not a child
            // of itemView, so the banner row depends on that fragment being present.
            this.viewPager = (CrowdCycleBaseViewPager)activity.getFragmentManager()
                    .findFragmentById(R.id.fragment_cycle_viewpager_content);
            images.clear();
            // the last and first images are added again at both ends for the infinite loop
            images.add(createImageView(activity, recommends.get(recommends.size() - 1).getImg()));
            LogUtil.log("classify",recommends.size()+"");
            for (int i = 0; i < recommends.size(); i++) {
                images.add(createImageView(activity, recommends.get(i).getImg()));
            }
            images.add(createImageView(activity, recommends.get(0).getImg()));

            // Turns on wrap-around and auto-advance every 1000*3 = 3000 ms, then lays out the
            // indicators for the new data.
            this.viewPager.setInfiniteLoop(true);
            this.viewPager.setData(images, recommends, pageListener);
            this.viewPager.setAutoPlay(true);
            this.viewPager.setAutoPlayDelay(1000*3);
            this.viewPager.layoutIndicators();
        }

        /**
         * Inflates with no parent, so the layout's root params are not applied, and loads through
         * the activity field rather than the context argument, showing the placeholder on error.
         */
        public ImageView createImageView(Context context, String url) {
            ImageView view = (ImageView) LayoutInflater.from(context).inflate(R.layout
                    .crowd_view_banner, null);
            Glide.with(activity).load(url).error(R
                    .drawable.ic_common_membercard_placeholder).into(view);
            return view;
        }

    }
}

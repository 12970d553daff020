/*
 * Shows one crowdfunding period of a product and lets the user choose how many shares to buy.
 * onCreate reads the relation id and period id from the intent, sizes the product image and
 * prepares three status icons. Through getLooper it then wires pull-to-refresh, the period loader,
 * the count watcher and a layout listener, posts a reload, and registers a local broadcast
 * receiver for period changes. Loaded data lives in periodInfo, and bindPeriodInfo renders it into
 * one of three panels by lottery status: 0 shows progress and the stepper, 1 the countdown, 2 the
 * winner. buyCount is the shared purchase count: getScrollListener normalizes it, onClick steps
 * it, and updateTotalPrice prices it and gates the plus and minus controls.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.activitys.CommonWebActivity;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.broadcast.LocalBroadcastHelper;
import com.telderex.mall.domain.CrowdfundingPeriodInfo;
import com.telderex.mall.request.crowdfunding.PeriodInfoRequest;
import com.telderex.mall.preferences.PreferenceHelper;
import com.telderex.mall.util.WebLauncher;
import com.telderex.mall.widget.CenteredImageSpan;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.DateUtil;
import com.yang.util.LogUtil;
import com.yang.util.ScreenUtil;
import com.yang.util.StringUtils;
import com.yang.view.RoundAngleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.net.MalformedURLException;
import java.net.URL;

public class PeriodInfoActivity extends BaseActivity
{
    /**
     * Intent extra keys. onCreate reads the relation id and period id under the first two, and the
     * buy button uses the same keys to reopen this screen for the next period.
     */
    public static final String INTENT_EXTRA_KEY_RELATIONID = "INTENT_EXTRA_KEY_RELATIONID";
    public static final String INTENT_EXTRA_KEY_PERIODID = "INTENT_EXTRA_KEY_PERIODID";
    public static final String INTENT_EXTRA_KEY_WITH_GUIDE = "INTENT_EXTRA_KEY_WITH_GUIDE";
    @Bind(R.id.iv_crowdfunding_periodinfo_buy)
    TextView mIvCrowdfundingPeriodinfoBuy;
    @Bind(R.id.tv_crowdfunding_periodinfo_totalprice_left)
    TextView mTvCrowdfundingPeriodinfoTotalpriceLeft;
    @Bind(R.id.tv_crowdfunding_periodinfo_totalprice)
    TextView mTvCrowdfundingPeriodinfoTotalprice;
    @Bind(R.id.rl_preferential_detail_bottom)
    RelativeLayout mRlPreferentialDetailBottom;
    @Bind(R.id.iv_crowdfunding_periodinfo_image)
    ImageView mIvCrowdfundingPeriodinfoImage;
    @Bind(R.id.iv_crowdfunding_periodinfo_arr)
    ImageView mIvCrowdfundingPeriodinfoArr;
    @Bind(R.id.tv_crowdfunding_periodinfo_name)
    TextView mTvCrowdfundingPeriodinfoName;
    @Bind(R.id.rl_crowdfunding_periodinfo_namelabel)
    RelativeLayout mRlCrowdfundingPeriodinfoNamelabel;
    @Bind(R.id.ll_preferential_detail_toplabel)
    LinearLayout mLlPreferentialDetailToplabel;
    @Bind(R.id.tv_crowdfunding_periodinfo_periodid)
    TextView mTvCrowdfundingPeriodinfoPeriodid;
    @Bind(R.id.pb_crowdfunding_periodinfo_progress)
    ProgressBar mPbCrowdfundingPeriodinfoProgress;
    @Bind(R.id.tv_crowdfunding_periodinfo_totalcount)
    TextView mTvCrowdfundingPeriodinfoTotalcount;
    @Bind(R.id.tv_crowdfunding_periodinfo_leftcount)
    TextView mTvCrowdfundingPeriodinfoLeftcount;
    @Bind(R.id.tv_crowdfunding_periodinfo_notjoin)
    TextView mTvCrowdfundingPeriodinfoNotjoin;
    @Bind(R.id.tv_crowdfunding_periodinfo_buycount)
    TextView mTvCrowdfundingPeriodinfoBuycount;
    @Bind(R.id.ll_crowdfunding_periodinfo_buyinfo)
    LinearLayout mLlCrowdfundingPeriodinfoBuyinfo;
    @Bind(R.id.tv_crowdfunding_periodinfo_myid)
    TextView mTvCrowdfundingPeriodinfoMyid;
    @Bind(R.id.tv_crowdfunding_periodinfo_sub)
    TextView mTvCrowdfundingPeriodinfoSub;
    @Bind(R.id.edit_crowdfunding_periodinfo_count)
    EditText mEditCrowdfundingPeriodinfoCount;
    @Bind(R.id.tv_crowdfunding_periodinfo_add)
    TextView mTvCrowdfundingPeriodinfoAdd;
    @Bind(R.id.tv_crowdfunding_periodinfo_history)
    TextView mTvCrowdfundingPeriodinfoHistory;
    @Bind(R.id.tv_crowdfunding_periodinfo_starttime)
    TextView mTvCrowdfundingPeriodinfoStarttime;
    @Bind(R.id.ll_crowdfunding_periodinfo_all)
    LinearLayout mLlCrowdfundingPeriodinfoAll;
    @Bind(R.id.tv_periodinfo_winner_luckynum_left)
    TextView mTvPeriodinfoWinnerLuckynumLeft;
    @Bind(R.id.tv_periodinfo_winner_luckynum)
    TextView mTvPeriodinfoWinnerLuckynum;
    @Bind(R.id.tv_periodinfo_winner_luckynum_calculateinfo)
    TextView mTvPeriodinfoWinnerLuckynumCalculateinfo;
    @Bind(R.id.civ_periodinfo_winner_avatar)
    RoundAngleImageView mCivPeriodinfoWinnerAvatar;
    @Bind(R.id.tv_periodinfo_winner_uname)
    TextView mTvPeriodinfoWinnerUname;
    @Bind(R.id.tv_periodinfo_winner_period)
    TextView mTvPeriodinfoWinnerPeriod;
    @Bind(R.id.tv_periodinfo_winner_buycount)
    TextView mTvPeriodinfoWinnerBuycount;
    @Bind(R.id.tv_periodinfo_winner_drawtime)
    TextView mTvPeriodinfoWinnerDrawtime;
    @Bind(R.id.view_periodinfo_winner)
    LinearLayout mViewPeriodinfoWinner;
    @Bind(R.id.ll_periodinfo_progress)
    LinearLayout mLlPeriodinfoProgress;
    @Bind(R.id.tv_crowdfunding_periodinfo_buy_seemore)
    TextView mTvCrowdfundingPeriodinfoBuySeemore;
    @Bind(R.id.tv_periodinfo_coutdown_luckynum_calculateinfo)
    TextView mTvPeriodinfoCoutdownLuckynumCalculateinfo;
    @Bind(R.id.tv_periodinfo_coutdown_periodid)
    TextView mTvPeriodinfoCoutdownPeriodid;
    @Bind(R.id.tv_periodinfo_coutdown_time)
    TextView mTvPeriodinfoCoutdownTime;
    @Bind(R.id.view_period_coutdown)
    RelativeLayout mViewPeriodCoutdown;
    @Bind(R.id.rl_periodinfo_buycount_modify)
    RelativeLayout mRlPeriodinfoBuycountModify;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mRotateHeaderListViewFrame;
    @Bind(R.id.scrollView_periodinfo)
    ScrollView mScrollViewPeriodinfo;
    @Bind(R.id.tv_crowdfunding_periodinfo_buytips)
    TextView mTvCrowdfundingPeriodinfoBuytips;
    @Bind(R.id.ll_crowdfunding_periodinfo_buytips)
    LinearLayout mLlCrowdfundingPeriodinfoBuytips;
    @Bind(R.id.iv_crowdfunding_periodinfo_provider_logo)
    ImageView mIvCrowdfundingPeriodinfoProviderLogo;
    @Bind(R.id.tv_crowdfunding_periodinfo_provider_name)
    TextView mTvCrowdfundingPeriodinfoProviderName;
    @Bind(R.id.ll_crowdfunding_periodinfo_provider)
    LinearLayout mLlCrowdfundingPeriodinfoProvider;
    @Bind(R.id.iv_crowdfunding_periodinfo_remark)
    ImageView mIvCrowdfundingPeriodinfoRemark;
    /**
     * Status icons that bindPeriodInfo places in front of the product name, one per lottery
     * status.
     */
    private Drawable inProgressIcon;
    private Drawable waitingIcon;
    private Drawable knownIcon;
    private String relationId;
    private String periodId;
    /**
     * -1 marks the count as not yet chosen. On its first call, getScrollListener replaces it with
     * the smaller of the shares left and 10.
     */
    int buyCount = -1;
    /**
     * The step used by the plus and minus controls, and the multiple getScrollListener rounds to.
     * While it is 1, every count is already a multiple of it.
     */
    int minBuyStep = 1;
    int sequence, pendingSeq;
    long startTime;
    boolean paused = false;

    TextWatcher countWatcher;

    Runnable countdownTask;	//倒计时
    BroadcastReceiver updateReceiver;	//监听广播事件
    PeriodInfoRequest periodLoader;	//获取数据

    /**
     * The last loaded period. It is saved into and restored from instance state under the key
     * mCrowdfundingPeriodInfo. getScrollListener, bindPeriodInfo and updateTotalPrice each check
     * it for null before use.
     */
    CrowdfundingPeriodInfo periodInfo;

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState)
    {

        // Saves the period so a recreated activity can draw without a reload. The cast in
        // onRestoreInstanceState depends on this exact key.
        outState.putSerializable("mCrowdfundingPeriodInfo", this.periodInfo);

        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Same work as the persistable overload. Both overloads write the key that
     * onRestoreInstanceState reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        outState.putSerializable("mCrowdfundingPeriodInfo", this.periodInfo);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        // Read before the views are restored: restoring the count's text runs its watcher, which
        // reads the period.
        periodInfo = (CrowdfundingPeriodInfo) savedInstanceState.getSerializable("mCrowdfundingPeriodInfo");
        super.onRestoreInstanceState(savedInstanceState);
        // Without a saved period there is nothing to draw, so the screen closes instead of staying
        // empty.
        if (this.periodInfo == null)
        {
            LogUtil.log("shit shit shit");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crowdfunding_periodinfo);
        // Binding has to come after setContentView, because the binder looks up every view in the
        // layout that was just inflated. Everything below this line uses those fields.
        ButterKnife.bind(this);

        // Either extra may be missing, which leaves its id null. Both ids go to the loader in
        // getLooper, and periodId also goes to the all-records screen.
        relationId = getIntent().getStringExtra(INTENT_EXTRA_KEY_RELATIONID);
        periodId = getIntent().getStringExtra(INTENT_EXTRA_KEY_PERIODID);

        // Measures inflatedView with the screen size as an upper bound, so the product image
        // already has a measured width before the first layout pass.
        inflatedView.measure(
                View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(this), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenHeight(this), View.MeasureSpec.AT_MOST));
        ViewGroup.LayoutParams params = mIvCrowdfundingPeriodinfoImage.getLayoutParams();
        params.width = mIvCrowdfundingPeriodinfoImage.getMeasuredWidth();
        // The height is 600/750 of the width. Dividing by the float 750f keeps the fraction: a
        // width of 1080 gives 648000 / 750f = 864.
        params.height = (int) (params.width * 600 / 750f);
        mIvCrowdfundingPeriodinfoImage.setLayoutParams(params);

        inProgressIcon = getResources().getDrawable(R.mipmap.ic_period_status_inprogress);
        inProgressIcon.setBounds(0, 0, inProgressIcon.getIntrinsicWidth(), inProgressIcon.getIntrinsicHeight());
        waitingIcon = getResources().getDrawable(R.mipmap.ic_period_status_waitting);
        // The bounds copy the in-progress icon's intrinsic size rather than this icon's own size,
        // so all three status icons draw at the same size in the name line.
        waitingIcon.setBounds(0, 0, inProgressIcon.getIntrinsicWidth(), inProgressIcon.getIntrinsicHeight());
        knownIcon = getResources().getDrawable(R.mipmap.ic_period_status_knowned);
        knownIcon.setBounds(0, 0, inProgressIcon.getIntrinsicWidth(), inProgressIcon.getIntrinsicHeight());

        //设置刷新器数据回调,并调用刷新接口
        getLooper();

        // The receiver stays registered for the activity's whole life. onDestroy removes it
        // through the same helper's LocalBroadcastManager.
        updateReceiver = new PeriodInfoRefreshReceiver(this);
        LocalBroadcastHelper.getInstance().registerPeriodChangeReceiver(updateReceiver);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without this call the manager keeps holding the
        // receiver, and through it the activity the receiver was built with.
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().unregisterReceiver(updateReceiver);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Restarts or resets the countdown each time the screen comes back to the front.
        stopLocation();
    }

    /**
     * Does nothing unless the countdown panel is visible. For status 1 it creates the ticker once
     * and reuses it, removes any pending post of it so at most one stays queued, and posts it to
     * run after 10 ms. For any other status it cancels the ticker and shows a zero time.
     */
    final void stopLocation()
    {
        if (mViewPeriodCoutdown.getVisibility() == View.VISIBLE)
        {
            if (periodInfo != null && periodInfo.getPeriod() != null
                    && periodInfo.getPeriod().getLotteryStatus() == 1)
            {
                if (countdownTask == null)
                {
                    countdownTask = new PeriodCountdownTicker(this);
                }
                mViewPeriodCoutdown.removeCallbacks(countdownTask);
                mViewPeriodCoutdown.postDelayed(countdownTask, 10);
            } else
            {
                mViewPeriodCoutdown.removeCallbacks(countdownTask);
                String timeString = String.format("%02d:%02d:%02d", 0, 0, 0);
                mTvPeriodinfoCoutdownTime.setText(timeString);
            }
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        paused = true;
    }

    /**
     * Runs once, from onCreate. The loader receives its ids before the reload task is posted.
     * Posting to the decor view runs PeriodInfoReloadTask only after onCreate has returned.
     */
    private void getLooper()
    {
        mRotateHeaderListViewFrame.setPtrHandler(new PeriodPtrHandler(this));
        periodLoader = new PeriodInfoCallback(this);
        // Concatenating with an empty string turns entityId into a String. relationId and periodId
        // are passed through as they are, even when null.
        periodLoader.withIds("" + entityId, relationId, periodId);
        getWindow().getDecorView().post(new PeriodInfoReloadTask(this));

        countWatcher = new PeriodCountTextWatcher(this);
        // The watcher is attached here, so count text set by later setText calls, such as those in
        // getScrollListener and onClick, reaches it.
        mEditCrowdfundingPeriodinfoCount.addTextChangedListener(countWatcher);

        // setPaintFlags replaces all existing paint flags, which is why anti-aliasing is set again
        // together with fake bold.
        mTvPeriodinfoCoutdownTime.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        mScrollViewPeriodinfo.getViewTreeObserver().addOnGlobalLayoutListener(new PeriodLayoutListener(this));
    }

    /**
     * Normalizes buyCount before a purchase. It picks a default if no count is set yet, raises the
     * count to at least minBuyStep, and rounds it to a multiple of minBuyStep. Each change is
     * written back into the count EditText.
     */
    final void getScrollListener()
    {
        if (periodInfo != null && periodInfo.getPeriod() != null)
        {
            int leftCount = periodInfo.getPeriod().getNeedUserNum() - periodInfo.getPeriod().getBuyUserNum();

            // Only while the count is unset: with 25 shares left it becomes 10, and with 3 left it
            // becomes 3.
            if (buyCount < 0)
            {
                buyCount = Math.min(leftCount, 10);
                mEditCrowdfundingPeriodinfoCount.setText("" + buyCount);
            }
        }

        // The default above needs only the period. The checks below also need a product, so the
        // method stops here when there is none.
        if (periodInfo == null || periodInfo.getPeriod() == null || periodInfo.getPeriod().getProduct() == null)
        {
            return;
        }

        // A count below minBuyStep, such as 0, is raised to minBuyStep and a toast reports the new
        // value.
        if (buyCount < minBuyStep)
        {
            buyCount = minBuyStep;
            mEditCrowdfundingPeriodinfoCount.setText("" + buyCount);
            Toast.makeText(this, "最少购买数量10份，已经为您自动调整为" + buyCount + "份", Toast.LENGTH_SHORT).show();
        }

        // Rounds to the nearest multiple, with halves going up. With a step of 10, 23 has mod 3
        // and drops to 20, while 25 has mod 5 and rises to 30. While minBuyStep is 1, mod is
        // always 0 and nothing changes.
        int mod = buyCount % minBuyStep;

        if (mod != 0)
        {
            if (mod < minBuyStep / 2)
            {
                buyCount -= mod;
            } else
            {
                buyCount = buyCount - mod + minBuyStep;
            }
            mEditCrowdfundingPeriodinfoCount.setText("" + buyCount);
            Toast.makeText(this, "十元专区购买基数为10份，已经为您自动调整为" + buyCount + "份", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Renders periodInfo into every section of the screen and finishes by pricing the current
     * count. It requires a non-null periodInfo to carry a period and a product, because it
     * dereferences both without checking.
     */
    final void bindPeriodInfo()
    {
        if (periodInfo != null)
        {
            int leftCount = periodInfo.getPeriod().getNeedUserNum() - periodInfo.getPeriod().getBuyUserNum();

            Glide.with(this).load(periodInfo.getPeriod().getProduct().getBigImg())
                    .into(mIvCrowdfundingPeriodinfoImage);
            // An empty superscript clears the remark image, so an image from an earlier bind does
            // not remain.
            if (!StringUtils.isEmpty(periodInfo.getPeriod().getProduct().getSuperscript()))
            {
                Glide.with(this).load(periodInfo.getPeriod().getProduct().getSuperscript())
                        .into(mIvCrowdfundingPeriodinfoRemark);
            } else
            {
                mIvCrowdfundingPeriodinfoRemark.setImageBitmap(null);
            }


            // Starts with two spaces. The span over index 0 to 1 replaces the first space with the
            // status icon, and the second space stays as a gap before the name.
            SpannableStringBuilder builder = new SpannableStringBuilder("  " + periodInfo.getPeriod().getProduct().getProductName());

            if (periodInfo.getPeriod().getLotteryStatus() == 0)
            {
                CenteredImageSpan imgSpan = new CenteredImageSpan(inProgressIcon);
                builder.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (periodInfo.getPeriod().getLotteryStatus() == 1)
            {
                CenteredImageSpan imgSpan = new CenteredImageSpan(waitingIcon);
                builder.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else
            {
                // Any status other than 0 or 1 gets knownIcon, while the panel switch below
                // handles only 0, 1 and 2.
                CenteredImageSpan imgSpan = new CenteredImageSpan(knownIcon);
                builder.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mTvCrowdfundingPeriodinfoName.setText(builder);

            // The row hides only when both the logo and the remark are null. An empty string still
            // counts as present.
            if (periodInfo.getPeriod().getProduct().getSupplierLogo() == null
                    && periodInfo.getPeriod().getProduct().getProductRemark() == null)
            {
                mLlCrowdfundingPeriodinfoProvider.setVisibility(View.GONE);
            } else
            {
                mLlCrowdfundingPeriodinfoProvider.setVisibility(View.VISIBLE);
                if (periodInfo.getPeriod().getProduct().getSupplierLogo() != null)
                {
                    mIvCrowdfundingPeriodinfoProviderLogo.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(periodInfo.getPeriod().getProduct().getSupplierLogo())
                            .placeholder((Drawable) null).into(mIvCrowdfundingPeriodinfoProviderLogo);
                } else
                {
                    mIvCrowdfundingPeriodinfoProviderLogo.setVisibility(View.GONE);
                }

                mTvCrowdfundingPeriodinfoProviderName.setText(periodInfo.getPeriod().getProduct().getProductRemark());
            }

            // If the percent has a fraction, the int cast drops it, so 45.9 shows as 45.
            mPbCrowdfundingPeriodinfoProgress.setProgress((int) periodInfo.getPeriod().getPercent());
            mTvCrowdfundingPeriodinfoTotalcount.setText("总需:" + periodInfo.getPeriod().getNeedUserNum() + "份");
            mTvCrowdfundingPeriodinfoLeftcount.setText("剩余:" + leftCount + "份");
            // An own quantity of zero or less shows the not-joined text instead of the purchase
            // row.
            if (periodInfo.getPeriod().getMyBuyQuantity() <= 0)
            {
                mTvCrowdfundingPeriodinfoNotjoin.setVisibility(View.VISIBLE);
                mLlCrowdfundingPeriodinfoBuyinfo.setVisibility(View.GONE);
            } else
            {
                mTvCrowdfundingPeriodinfoNotjoin.setVisibility(View.GONE);
                mLlCrowdfundingPeriodinfoBuyinfo.setVisibility(View.VISIBLE);
                Spanned sp = Html.fromHtml(String.format("您购买了<font color=\"#d94f5f\">%d</font>份", periodInfo.getPeriod().getMyBuyQuantity()));
                mTvCrowdfundingPeriodinfoBuycount.setText(sp);

                // With a null or empty list, the numbers line keeps whatever text it had before.
                if (periodInfo.getPeriod().getCrowdSequenceArray() != null && !periodInfo.getPeriod().getCrowdSequenceArray().isEmpty())
                {
                    StringBuilder sb = new StringBuilder("夺宝号码：");

                    // show at most the first 10 numbers
                    for (int i = 0; i < Math.min(10, periodInfo.getPeriod().getCrowdSequenceArray().size()); i++)
                    {
                        sb.append(periodInfo.getPeriod().getCrowdSequenceArray().get(i));
                        if (i < Math.min(10, periodInfo.getPeriod().getCrowdSequenceArray().size()) - 1)
                        {
                            sb.append(",");
                        }
                    }

                    mTvCrowdfundingPeriodinfoMyid.setText(sb.toString());
                }
            }


            mTvCrowdfundingPeriodinfoStarttime.setText(DateUtil.format(periodInfo.getPeriod().getCreateTime(), "yyyy.MM.dd  HH:mm开始"));

            mTvPeriodinfoCoutdownPeriodid.setText("期号：" + periodInfo.getPeriod().getPeriodId());
            mTvCrowdfundingPeriodinfoPeriodid.setText("期号：" + periodInfo.getPeriod().getPeriodId());

            // Shown by default. The status 1 and status 2 branches hide it again when there is no
            // next period id.
            mRlPreferentialDetailBottom.setVisibility(View.VISIBLE);

            if (periodInfo.getPeriod().getLotteryStatus() == 0)
            {
                // Status 0 leaves buying open, so the progress panel, the stepper and the total
                // price are all visible.
                mLlPeriodinfoProgress.setVisibility(View.VISIBLE);
                mViewPeriodCoutdown.setVisibility(View.GONE);
                mViewPeriodinfoWinner.setVisibility(View.GONE);
                mRlPeriodinfoBuycountModify.setVisibility(View.VISIBLE);
                mTvCrowdfundingPeriodinfoTotalprice.setVisibility(View.VISIBLE);
                mTvCrowdfundingPeriodinfoTotalpriceLeft.setText("总计：");
                mIvCrowdfundingPeriodinfoBuy.setText("立即购买");
            } else if (periodInfo.getPeriod().getLotteryStatus() == 1)
            {
                mLlPeriodinfoProgress.setVisibility(View.GONE);
                mViewPeriodCoutdown.setVisibility(View.VISIBLE);
                mViewPeriodinfoWinner.setVisibility(View.GONE);
                mRlPeriodinfoBuycountModify.setVisibility(View.GONE);
                mTvCrowdfundingPeriodinfoTotalprice.setVisibility(View.GONE);

                // When a next period exists, the bar offers to go to it, and the buy button's
                // click then opens that period.
                if (!StringUtils.isEmpty(periodInfo.getPeriod().getNextPeriodId()))
                {
                    mTvCrowdfundingPeriodinfoTotalpriceLeft.setText("新一期正在火热进行...");
                    mIvCrowdfundingPeriodinfoBuy.setText("立即前往");
                } else
                {
                    mRlPreferentialDetailBottom.setVisibility(View.GONE);
                }
            } else if (periodInfo.getPeriod().getLotteryStatus() == 2)
            {
                mLlPeriodinfoProgress.setVisibility(View.GONE);
                mViewPeriodCoutdown.setVisibility(View.GONE);
                mViewPeriodinfoWinner.setVisibility(View.VISIBLE);
                mRlPeriodinfoBuycountModify.setVisibility(View.GONE);
                mTvCrowdfundingPeriodinfoTotalprice.setVisibility(View.GONE);

                if (!StringUtils.isEmpty(periodInfo.getPeriod().getNextPeriodId()))
                {
                    mTvCrowdfundingPeriodinfoTotalpriceLeft.setText("新一期正在火热进行...");
                    mIvCrowdfundingPeriodinfoBuy.setText("立即前往");

                } else
                {
                    mRlPreferentialDetailBottom.setVisibility(View.GONE);
                }

                mTvPeriodinfoWinnerLuckynum.setText(periodInfo.getPeriod().getLuckyNum());
                mTvPeriodinfoWinnerPeriod.setText("期号：" + periodInfo.getPeriod().getPeriodId());
                // Without a user, the avatar, name, quantity and draw time keep their previous
                // content.
                if (periodInfo.getPeriod().getUser() != null)
                {
                    Glide.with(this)
                            .load(periodInfo.getPeriod().getUser().getPortrait())
                            .error(R.drawable.ic_common_default_avatar)
                            .into(mCivPeriodinfoWinnerAvatar);
                    mTvPeriodinfoWinnerUname.setText(String.format("获奖者：%s", periodInfo.getPeriod().getUser().getNickName()));
                    Spanned sp = Html.fromHtml(String.format("本期购买：<font color=\"#d94f5f\">%d</font>份", periodInfo.getPeriod().getBuyQuantity()));
                    mTvPeriodinfoWinnerBuycount.setText(sp);
                    mTvPeriodinfoWinnerDrawtime.setText(DateUtil.format(periodInfo.getPeriod().getClosingTime(), "揭晓时间：yyyy.MM.dd  HH:mm"));
                }
            }

            mLlCrowdfundingPeriodinfoBuytips.setVisibility(View.GONE);

            // The stored tip step defaults to 0, so the tip appears when WebLauncher.showTips is
            // on and no positive step has been saved.
            if (WebLauncher.showTips && PreferenceHelper.getInstance().getInt("KEY_STORAGE_CROWDFUNDING_TIPS_STEP", 0) <= 0)
            {
                mLlCrowdfundingPeriodinfoBuytips.setVisibility(View.VISIBLE);
                Spanned productName = Html.fromHtml(String.format("点击<b><font color=\"#ecbb41\">\"立即购买\"</font></b>,即可获得一次购买<b><font color=\"#ecbb41\">%s</font></b>的机会！", periodInfo.getPeriod().getProduct().getProductName()));
                mTvCrowdfundingPeriodinfoBuytips.setText(productName);
            }


            // Runs last, so the total and the plus and minus states match the period that was just
            // bound.
            updateTotalPrice();
        }
    }

    final void updateTotalPrice()
    {
        if (periodInfo != null)
        {
            int leftCount = periodInfo.getPeriod().getNeedUserNum() - periodInfo.getPeriod().getBuyUserNum();

            // Cost times count, shown with two decimals: a cost of 1 and a count of 10 give
            // ￥10.00.
            mTvCrowdfundingPeriodinfoTotalprice.setText(
                    String.format("￥%.2f",
                            periodInfo.getPeriod().getCost() * buyCount));

            // Plus turns off once one more step would pass the shares left. With 20 shares left
            // and a step of 1, a count of 19 keeps it on and a count of 20 turns it off.
            if (buyCount > leftCount - minBuyStep)
            {
                mTvCrowdfundingPeriodinfoAdd.setEnabled(false);
            } else
            {
                mTvCrowdfundingPeriodinfoAdd.setEnabled(true);
            }

            // Minus turns off at or below one step, so the control cannot take the count below
            // minBuyStep.
            if (buyCount <= minBuyStep)
            {
                mTvCrowdfundingPeriodinfoSub.setEnabled(false);
            } else
            {
                mTvCrowdfundingPeriodinfoSub.setEnabled(true);
            }
        }
    }

    @Override
    public String getActionBarTitle()
    {
        return "奖品详情";
    }

    @Override
    public void onClick(View v)
    {
        // Handles clicks by view id. Any id not matched here goes to the superclass's onClick.
        if (v.getId() == R.id.iv_crowdfunding_periodinfo_buy)
        {
            // Normalizes the count first, so a purchase starts from a count that getScrollListener
            // has accepted.
            getScrollListener();

            if (periodInfo == null || periodInfo.getPeriod() == null)
            {
                return;
            }

            if (periodInfo.getPeriod().getLotteryStatus() == 0)
            {
                // For status 0, StartPayRunnable is handed to the login check instead of being run
                // directly.
                TokenManager.getInstance().ensureLoggedIn(this, new StartPayRunnable(this), false);
            } else
            {
                // For any other status, this screen opens again for the next period id, keeping
                // the product's relation id.
                Intent intent = new Intent(this, PeriodInfoActivity.class);
                intent.putExtra(PeriodInfoActivity.INTENT_EXTRA_KEY_PERIODID, periodInfo.getPeriod().getNextPeriodId());
                intent.putExtra(PeriodInfoActivity.INTENT_EXTRA_KEY_RELATIONID, periodInfo.getPeriod().getProduct().getRelationId());
                startActivity(intent);
            }

        } else if (v.getId() == R.id.tv_crowdfunding_periodinfo_add)
        {
            // Only writes the new count here. Whether plus and minus are enabled is decided in
            // updateTotalPrice.
            buyCount += minBuyStep;
            mEditCrowdfundingPeriodinfoCount.setText("" + buyCount);
        } else if (v.getId() == R.id.tv_crowdfunding_periodinfo_sub)
        {
            buyCount -= minBuyStep;
            mEditCrowdfundingPeriodinfoCount.setText("" + buyCount);
        } else if (v.getId() == R.id.ll_crowdfunding_periodinfo_buyinfo)
        {
            Intent intent = new Intent(this, MyBuyNumberActivity.class);
            // Passes the period object itself, which putExtra accepts only as a Serializable or
            // Parcelable value.
            intent.putExtra("INTENT_EXTRA_KEY_PERIODINFO", periodInfo.getPeriod());
            startActivity(intent);
        } else if (v.getId() == R.id.tv_crowdfunding_periodinfo_history)
        {
            Intent intent = new Intent(this, ResultPastActivity.class);
            intent.putExtra("mRelationId", periodInfo.getPeriod().getProduct().getRelationId());
            startActivity(intent);
        } else if (v.getId() == R.id.ll_crowdfunding_periodinfo_all)
        {
            Intent intent = new Intent(this, AllPartakeRecordActivity.class);
            // Uses the period id that came with the intent, not the one inside periodInfo.
            intent.putExtra("mPeriodId", periodId);
            startActivity(intent);
        } else if (v.getId() == R.id.ll_preferential_detail_toplabel)
        {
            if (periodInfo.getPeriod().getProduct() != null
                    && periodInfo.getPeriod().getProduct().getDetailPath() != null)
            {
                try
                {
                    // validates the URL before opening it
                    new URL(periodInfo.getPeriod().getProduct().getDetailPath());
                    Intent intent = new Intent(this, CommonWebActivity.class);
                    intent.putExtra("WEBURL_WEBACTIVITY_EXTRA", periodInfo.getPeriod().getProduct().getDetailPath());
                    startActivity(intent);

                } catch (MalformedURLException e)
                {
                    // A malformed detail path is only printed, and no screen opens.
                    e.printStackTrace();
                }
            }
        } else if (v.getId() == R.id.tv_periodinfo_coutdown_luckynum_calculateinfo
                || v.getId() == R.id.tv_periodinfo_winner_luckynum_calculateinfo)
        {
            if (periodInfo.getPeriod().getCalculateDetail() != null)
            {
                try
                {
                    // validates the URL before opening it
                    new URL(periodInfo.getPeriod().getCalculateDetail());
                    // A valid calculation link opens through WebLauncher.openUrl rather than
                    // CommonWebActivity.
                    WebLauncher.openUrl(this, periodInfo.getPeriod().getCalculateDetail(), true, null);

                } catch (MalformedURLException e)
                {
                    e.printStackTrace();
                }
            }
        } else if (v.getId() == R.id.tv_crowdfunding_periodinfo_sharehistory)
        {
            // Does nothing until a period with a product has loaded.
            if (periodInfo != null && periodInfo.getPeriod() != null && periodInfo.getPeriod().getProduct() != null)
            {
                Intent intent = new Intent(this, FlauntOrderListActivity.class);
                intent.putExtra("INTENT_EXTRA_KEY_LISTTYPE", 3);
                intent.putExtra("INTENT_EXTRA_KEY_PRODUCTID", periodInfo.getPeriod().getProduct().getProductId());
                startActivity(intent);
            }
        } else
        {
            super.onClick(v);
        }
    }
}

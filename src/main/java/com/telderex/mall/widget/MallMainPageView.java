/*
 * Builds and drives the header section of a mall's main page. It inflates the content layout,
 * binds a mall entity (membership state, score, name, logo, header picture, function buttons),
 * rotates a list of notices in a flipper, and dispatches clicks by view id. The constructor must
 * inflate views before setupNoticeFlipper runs, because that method uses headerLayout and
 * noticeFlipper, posts MainPageSizeRunnable to measure the header, and creates joinTask. Helper
 * classes in this package (NoticeAdapter, HeadImageTarget, MemberJoinListener and the Open*
 * runnables) read and write its package-visible fields such as activity, notices, currentNotice,
 * headImage and entity.
 */
package com.telderex.mall.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.broadcast.PushIntentHelper;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.CreateMemberCardRequest;
import com.telderex.mall.domain.BrandNotice;
import com.telderex.mall.domain.EntitySettingFunc;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.util.MallFuncHandler;
import com.telderex.mall.util.WebLauncher;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.view.ArcBgRelativeLayout;
import com.yang.view.RoundAngleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

/**
 * 商铺主页的HeaderView元素
 */
public class MallMainPageView extends MallPageItem implements View.OnClickListener, PtrClassicFrameLayout.a_2 {

    private View rootView;

    /**
     * Used for inflation, Glide loads, dialogs and starting screens. It must also implement
     * ErrorHandler, because setupNoticeFlipper casts it for the join request.
     */
    Activity activity;

    //商铺是否入会相关
    private LinearLayout vipIdentityLayout;
    private ImageView vipIdentityIcon;
    private TextView vipIdentityTitle;
    //公告栏位
    private AdapterViewFlipper noticeFlipper;
    private LinearLayout noticeLayout;
    //头部背景
    RelativeLayout headerLayout;
    ImageView headImage;
    private ArcBgRelativeLayout arcBackground;
    //基本资料布局
    private LinearLayout levelScoreLayout;
    private RoundAngleImageView mallLogo;
    private TextView mallName;
    //积分布局
    private LinearLayout brandScoreLayout;
    private TextView scoreLeftText;
    private TextView scoreText;
    private FrameLayout scoreLayout;
    private TextView joinText;
    private LinearLayout vipLayout;
    //小功能按钮
    private ImageButton orderListButton;
    private ImageButton payButton;
    private ImageButton couponButton;

    //商家功能列表
    private MallFuncLinearLayout funcLayout;

    /**
     * Set by MainPageSizeRunnable once the posted sizing runs; it is 0 until then.
     */
    public int screenWidth;

    public MallMainPageView(Activity activity) {
        this.activity = activity;
        initViews();
        setupNoticeFlipper();
    }

    /**
     * Cancels any pending member-join request and stops notice rotation. A later bindNotices call
     * with a non-null list starts the flipper again.
     */
    public void pauseNotices(){
        joinTask.cancel();
        noticeFlipper.stopFlipping();
    }

    @Override
    public View getContentView() {
        // The existing rootView is reused so bound data survives. It is first detached from its
        // old parent because ViewGroup.addView throws for a child that already has a parent.
        if (rootView == null) {
            initViews();
        } else {
            ViewGroup vp = (ViewGroup) rootView.getParent();
            if (vp != null) {
                vp.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initViews() {
        // Inflated with no parent, so the XML root's layout attributes are not applied until the
        // caller adds it to a container.
        rootView = activity.getLayoutInflater().inflate(R.layout.view_mainpage_content, null);
        vipIdentityLayout = (LinearLayout) rootView.findViewById(R.id.ll_mainpage_vip_identity);
        vipIdentityIcon = (ImageView) rootView.findViewById(R.id.iv_mainpage_vip_identity_icon);
        vipIdentityTitle = (TextView) rootView.findViewById(R.id.tv_mainpage_vip_identity_title);

        noticeFlipper = (AdapterViewFlipper) rootView.findViewById(R.id.adapterViewFlipper_mall_mainpage);
        noticeLayout = (LinearLayout) rootView.findViewById(R.id.ll_mall_mainpage_notice);
        // The notice bar stays hidden until bindNotices receives a non-null list.
        noticeLayout.setVisibility(View.GONE);
        noticeLayout.setOnClickListener(this);

        headerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_mainpage_header);
        headImage = (ImageView) rootView.findViewById(R.id.iv_mainpage_headimg);
        arcBackground = (ArcBgRelativeLayout) rootView.findViewById(R.id.arcBgRelativeLayout1);

        levelScoreLayout = (LinearLayout) rootView.findViewById(R.id.ll_mainpage_level_score_fragment);

        mallLogo = (RoundAngleImageView) rootView.findViewById(R.id.riv_mainpage_mall_logo);
        mallName = (TextView) rootView.findViewById(R.id.tv_mainpage_mall_name);

        brandScoreLayout = (LinearLayout) rootView.findViewById(R.id.ll_brand_mainpage_score);
        scoreLeftText = (TextView) rootView.findViewById(R.id.tv_view_brand_mainpage_scoreleft);
        scoreText = (TextView) rootView.findViewById(R.id.tv_view_brand_mainpage_score);
        scoreLayout = (FrameLayout) rootView.findViewById(R.id.llview_brand_mainpage_scorelayout);
        joinText = (TextView) rootView.findViewById(R.id.tv_brand_mainpage_join);
        vipLayout = (LinearLayout) rootView.findViewById(R.id.ll_mainpage_vip);

        orderListButton = (ImageButton) rootView.findViewById(R.id.ibtn_mainpage_orderlist);
        payButton = (ImageButton) rootView.findViewById(R.id.ibtn_mainpage_pay);
        couponButton = (ImageButton) rootView.findViewById(R.id.ibtn_mainpage_mycoupon);

        funcLayout = (MallFuncLinearLayout) rootView.findViewById(R.id.ll_mall_mainpage_funcs);
    }

    /**
     * A non-null but empty list still shows the bar, and the adapter reports zero items. Null
     * hides the bar, stops rotation and clears currentNotice, so tapping the bar does nothing.
     */
    @Override
    public void bindNotices(ArrayList<BrandNotice> notices) {
        this.notices=notices;
        if (notices == null) {
            noticeLayout.setVisibility(View.GONE);
            noticeFlipper.stopFlipping();
            currentNotice=null;
        } else {
            noticeLayout.setVisibility(View.VISIBLE);
            noticeAdapter.notifyDataSetChanged();
            noticeFlipper.startFlipping();
        }
    }

    private BaseAdapter noticeAdapter;
    /**
     * NoticeAdapter reads this list directly and reports a count of 0 while it is null.
     */
    ArrayList<BrandNotice> notices;
    private void setupNoticeFlipper() {
        // post defers the sizing to the UI thread's queue, so it runs after the view is attached
        // rather than during construction.
        headerLayout.post(new MainPageSizeRunnable(this));//计算好头部高度
        joinTask=new MemberJoinListener(this,(ErrorHandler)activity);

        noticeAdapter=new NoticeAdapter(this);
        noticeFlipper.setAdapter(noticeAdapter);
        noticeFlipper.setAutoStart(true);
        // Each notice stays up for 6 seconds; the in and out animations play on each flip.
        noticeFlipper.setFlipInterval(6000);
        noticeFlipper.setInAnimation(activity, R.animator.anim_notifi_in);
        noticeFlipper.setOutAnimation(activity, R.animator.anim_notifi_out);
    }

    /**
     * Adds i to the stored base headerHeight; i1 is ignored. With a base of 1012 and i = 100, the
     * header becomes 1112 px tall, and i = 0 restores it. Before the sizing runnable runs, the
     * base is 0.
     */
    @Override
    public void a(int i, int i1) {
        LinearLayout.LayoutParams personalLayoutParams = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
        personalLayoutParams.height = headerHeight + i;
        headerLayout.setLayoutParams(personalLayoutParams);
    }

    /**
     * A negative level marks a non-member: the score row turns INVISIBLE (keeping its space), the
     * join area shows, and the level badge is removed. A level of 0 or more shows the score and,
     * when levelInfo exists, the level name and icon. Name, header picture and logo load in either
     * case.
     */
    @Override
    public void bindEntity(NewEntity entity) {
        this.entity = entity;
        if (this.entity != null) {
            if (this.entity.getLevel() < 0) {
                brandScoreLayout.setVisibility(View.INVISIBLE);
                scoreLayout.setVisibility(View.VISIBLE);
                vipIdentityLayout.setVisibility(View.GONE);
            } else {
                brandScoreLayout.setVisibility(View.VISIBLE);
                scoreLayout.setVisibility(View.INVISIBLE);
                scoreText.setText(this.entity.getScore() + "");

                if (this.entity != null && this.entity.getLevelInfo() != null) {
                    vipIdentityLayout.setVisibility(View.VISIBLE);
                    vipIdentityTitle.setText(this.entity.getLevelInfo().name);
                    Glide.with(activity).load(this.entity.getLevelInfo().icon).error(R.drawable.ic_common_grade_diamond_white).into(vipIdentityIcon);

                } else {
                    vipIdentityLayout.setVisibility(View.GONE);
                }
            }
            mallName.setText(this.entity.getName());
            // The header picture loads as a bitmap into HeadImageTarget, which sets headImage
            // itself, and shows a placeholder until the load completes.
            Glide.with(activity).load(this.entity.getPic()).asBitmap().placeholder(R.drawable.ic_common_default_mallimage).into(new HeadImageTarget(this));
            Glide.with(activity).load(this.entity.getLogo()).error(R.drawable.ic_common_default_icon).into(mallLogo);
            // The function views are rebuilt on each bind, and each one carries its
            // EntitySettingFunc as its tag for onClick. A null or empty setting list leaves the
            // previous views in place.
            if (this.entity.getSetting() != null && this.entity.getSetting().size() > 0) {
                ArrayList<View> dimenses = new ArrayList<>();
                for (int i = 0; i < this.entity.getSetting().size(); i++) {
                    EntitySettingFunc settingFunc = this.entity.getSetting().get(i);
                    LinearLayout funcView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.view_mall_func_item, funcLayout, false);
                    settingFunc.bindBtnWithFunc(activity, funcView);
                    funcView.setTag(settingFunc);
                    funcView.setOnClickListener(this);
                    dimenses.add(funcView);
                }
                funcLayout.setFuncView(dimenses);
            }
        }

    }

    /**
     * A MemberJoinListener created in setupNoticeFlipper. JoinMemberRunnable sets its entity id
     * and refreshes it, and pauseNotices cancels it.
     */
    CreateMemberCardRequest joinTask;
    /**
     * The last notice that NoticeAdapter built a view for; tapping the notice bar opens this
     * notice.
     */
    BrandNotice currentNotice;
    /**
     * Each id is checked with a separate if, and a view's id matches at most one branch. The
     * branches for the order list, pay and coupon buttons each pass ensureLoggedIn a runnable that
     * starts their screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_mainpage_level_score_fragment) {
            if (TokenManager.getInstance().getAccessToken() != null) {
                // The member card page needs an access token and a level above 0, so level 0 and
                // non-members do nothing here.
                if (entity != null && entity.getLevel() > 0) {
                    WebLauncher.openUrl(activity,"https://front.shop.example/v1/member/card.html",true,new EntityParamsMap(this));
                }
            }
        }
        if (id == R.id.ibtn_mainpage_orderlist) {
            TokenManager.getInstance().ensureLoggedIn(activity, new OpenBillHistoryRunnable(this),false);
        }
        if (id == R.id.ibtn_mainpage_pay) {
            TokenManager.getInstance().ensureLoggedIn(activity, new OpenScannerRunnable(this),false);
        }
        if (id == R.id.ibtn_mainpage_mycoupon) {
            TokenManager.getInstance().ensureLoggedIn(activity, new OpenCouponRunnable(this),false);
        }
        if (id == R.id.llview_brand_mainpage_scorelayout) {
            if (entity==null){
                return;
            }
            // Only non-members (negative level) get the join flow, and JoinMemberRunnable asks for
            // confirmation before joinTask is sent.
            if (entity.getLevel() < 0) {
                TokenManager.getInstance().ensureLoggedIn(activity, new JoinMemberRunnable(this),false);
            }
        }
        if (id == R.id.id_view_mall_func_item) {
            EntitySettingFunc settingFunc = (EntitySettingFunc) v.getTag();
            // A function with an event opens that push target. Otherwise MallFuncHandler handles
            // it, using the wifi and connector fields inherited from MallPageItem.
            if (settingFunc != null && settingFunc.event != null) {
                PushIntentHelper.openPushTarget(activity,settingFunc.event);
            } else if (settingFunc != null) {
                MallFuncHandler.handleFuncClick(settingFunc, activity, entity, false, wifi, connector, v);
            }
        }
        if (id == R.id.ll_mall_mainpage_notice) {
            // Opens the recorded notice only when it has a message; a null currentNotice is
            // ignored.
            if (currentNotice!=null&&currentNotice.getMessage()!=null)
                PushIntentHelper.openPushTarget(activity,currentNotice.getMessage());
        }
    }
}

/*
 * Builds the brand home page header and keeps it in step with the brand data. The header is
 * inflated once and sized, then refilled by bindEntity and bindNotices. Helper classes in this
 * package use its package-private fields: HeaderLayoutRunnable and the two Glide targets size and
 * fill views, and NoticeAdapter feeds the flipper and sets currentNotice. JoinMemberRunnable and
 * JoinMemberCallback create a member card and rebind the entity. getContentView must run before
 * the bind methods, because they use views created on its first call.
 */
package com.telderex.mall.brand.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.broadcast.PushIntentHelper;
import com.telderex.mall.domain.BrandNotice;
import com.telderex.mall.domain.EntitySettingFunc;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.brand.CreateMemberCardRequest;
import com.telderex.mall.util.MallFuncHandler;
import com.telderex.mall.widget.MallFuncLinearLayout;
import com.telderex.mall.widget.MallPageItem;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.ScreenUtil;
import com.yang.util.StringUtils;
import com.yang.view.RoundAngleImageView;

import java.util.ArrayList;

public class BrandMainPageView extends MallPageItem {
        /**
         * Request that JoinMemberRunnable uses to create the member card; the constructor builds
         * it with the activity as its error handler.
         */
        CreateMemberCardRequest memberJoiner;
        /**
         * The four fixed function buttons in order; bindEntity fills them from the first four
         * settings.
         */
        private View[] btnViews;
        private View funcButton1;
        private View funcButton2;
        private View funcButton3;
        private View funcButton4;
        ImageView brandImage;
        private View headerView;
        RoundAngleImageView brandLogo;
        private TextView brandName;
        private LinearLayout scoreLayout;
        private TextView scoreText;
        private FrameLayout scoreContainer;
        private TextView joinText;
        RelativeLayout payLayout;
        private RelativeLayout imageParent;
        private TextView scoreLeftText;
        private LinearLayout btnParentLeft;
        private LinearLayout btnParentRight;
        /**
         * Button strip that HeaderLayoutRunnable sizes to the screen width.
         */
        LinearLayout btnFragment;
        ImageView alphaView;

        // 当前显示的功能展开面板
        private MallFuncLinearLayout funcLayout;

        private AdapterViewFlipper noticeFlipper;
        private LinearLayout noticeLayout;
        private BaseAdapter noticeAdapter;
        // 最近的公告
        BrandNotice currentNotice;

        /**
         * Notices currently shown, where null hides the notice bar. NoticeAdapter reads this list
         * directly, so it should be replaced only through bindNotices.
         */
        ArrayList<BrandNotice> notices;
        /**
         * The activity must also implement ErrorHandler, since it is cast to one for the join
         * request; otherwise this throws ClassCastException. No views exist yet at this point.
         */
        public BrandMainPageView(Activity activity) {
                this.activity=activity;
                memberJoiner=new JoinMemberCallback(this,(ErrorHandler)this.activity);
        }
        /**
         * Shared with the helper classes for inflation, dialogs, Glide loads and starting
         * activities.
         */
        Activity activity;

        /**
         * Inflates the header, looks up each view and wires the click listeners. It also defers
         * the button strip sizing and sets the image area height and the notice flipper. It is
         * called only from getContentView, when no header exists yet.
         */
        private void initHeaderViews() {
                headerView= LayoutInflater.from(activity).inflate(R.layout.view_brand_mainpage_header,null);
                brandImage = (ImageView) headerView
                        .findViewById(R.id.iv_view_brand_mainpage_brandimage);
                alphaView = (ImageView) headerView
                        .findViewById(R.id.ll_brand_mainpage_btnfragment_alpha);
                btnFragment = (LinearLayout) headerView.findViewById(R.id.ll_brand_mainpage_btnfragment);
                btnParentLeft = (LinearLayout) headerView
                        .findViewById(R.id.ll_brand_mainpage_btnparent_left);
                funcButton1 = headerView
                        .findViewById(R.id.func_brand_mainpage_btn1);
                funcButton2 = headerView
                        .findViewById(R.id.func_brand_mainpage_btn2);
                funcButton3 = headerView
                        .findViewById(R.id.func_brand_mainpage_btn3);
                funcButton4 = headerView
                        .findViewById(R.id.func_brand_mainpage_btn4);
                payLayout = (RelativeLayout) headerView
                        .findViewById(R.id.rl_brand_mainpage_pay);
                btnParentRight = (LinearLayout) headerView
                        .findViewById(R.id.ll_brand_mainpage_btnparent_right);
                brandLogo = (RoundAngleImageView) headerView
                        .findViewById(R.id.riv_view_brand_mainpage_brandlogo);
                brandName = (TextView) headerView
                        .findViewById(R.id.tv_view_brand_mainpage_brandname);
                scoreLayout = (LinearLayout) headerView
                        .findViewById(R.id.ll_brand_mainpage_score);
                scoreText = (TextView) headerView
                        .findViewById(R.id.tv_view_brand_mainpage_score);
                scoreContainer = (FrameLayout) headerView
                        .findViewById(R.id.llview_brand_mainpage_scorelayout);
                joinText = (TextView) headerView
                        .findViewById(R.id.tv_brand_mainpage_join);
                imageParent = (RelativeLayout) headerView
                        .findViewById(R.id.rl_brand_mainpage_imageParent);
                scoreLeftText = (TextView) headerView
                        .findViewById(R.id.tv_view_brand_mainpage_scoreleft);
                noticeFlipper = (AdapterViewFlipper) headerView
                        .findViewById(R.id.adapterViewFlipper_mall_mainpage);
                noticeLayout = (LinearLayout) headerView
                        .findViewById(R.id.ll_mall_mainpage_notice);
                // The notice bar stays hidden until bindNotices receives a list.
                noticeLayout.setVisibility(View.GONE);
                noticeLayout.setOnClickListener(this);
                payLayout.setOnClickListener(this);
                btnViews = new View[] { funcButton1, funcButton2,
                        funcButton3, funcButton4 };
                scoreContainer.setOnClickListener(this);
                // Posting runs HeaderLayoutRunnable later from the UI thread's message queue,
                // after this setup has finished.
                btnFragment.post(new HeaderLayoutRunnable(this));
                LinearLayout.LayoutParams imageParentParams = (LinearLayout.LayoutParams) imageParent
                        .getLayoutParams();
                // Height is 60/64 of the screen width; on a 1080 px screen that is 1012 px.
                // headerHeight keeps this base for the header offset callback a(int, int).
                headerHeight=imageParentParams.height = (int) (ScreenUtil.getScreenWidth(activity) * 60 / 64f);
                imageParent.setLayoutParams(imageParentParams);

                funcLayout = (MallFuncLinearLayout)headerView
                        .findViewById(R.id.ll_mall_mainpage_funcs);
                noticeAdapter = new NoticeAdapter(this);
                noticeFlipper.setAdapter(noticeAdapter);
                noticeFlipper.setAutoStart(true);
                // Each notice stays 6000 ms, that is 6 seconds, before flipping.
                noticeFlipper.setFlipInterval(6000);
                // 设置动画效果
                noticeFlipper.setInAnimation(activity, R.animator.anim_notifi_in);
                noticeFlipper.setOutAnimation(activity, R.animator.anim_notifi_out);
        }
        /**
         * Returns the single header view. The first call builds it; later calls detach it from its
         * current parent so the caller can add it again, since Android throws
         * IllegalStateException when a view that already has a parent is added.
         */
        @Override
        public View getContentView(){
            if(headerView==null){
                    initHeaderViews();
            }else{
                    ViewGroup vg=(ViewGroup)headerView.getParent();
                    if(vg!=null){
                            vg.removeView(headerView);
                    }
            }
            return headerView;
        }
        /**
         * Copies the entity's data into the header; a null entity is stored but leaves every view
         * unchanged. Each call resets the score text and the expansion panel, so binding again
         * after a change, as JoinMemberCallback does, refreshes the membership area.
         */
        @Override
        public void bindEntity(NewEntity entity) {
                this.entity=entity;
            if (this.entity != null) {
                // Both images load asynchronously with the application context, and the targets
                // set brandImage and brandLogo when the bitmaps arrive.
                Glide.with(activity.getApplicationContext())
                        .load(this.entity.getPic()).asBitmap()
                        .into(new HeaderImageTarget(this));
                Glide.with(activity.getApplicationContext())
                        .load(this.entity.getLogo()).asBitmap()
                        .placeholder(R.drawable.ic_common_default_mallimage)
                        .into(new LogoImageTarget(this));
                // A non-empty slogan is shown instead of the name.
                if (!StringUtils.isEmpty(this.entity.getSlogan())) {
                    brandName.setText(this.entity.getSlogan());
                } else {
                    brandName.setText(this.entity.getName());
                }
                if (!StringUtils.isEmpty(this.entity.getColour())) {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // read, such as "#12". The name and score label then fall back to white
                        // text, the same as for an empty color.
                        try {
                                int col=Color.parseColor(this.entity.getColour());
                            brandName.setTextColor(col);
                            scoreLeftText.setTextColor(col);
                        } catch(Exception e) {
                            brandName.setTextColor(activity.getResources().getColor(
                                    R.color.color_common_textwhite));
                            scoreLeftText.setTextColor(activity.getResources().getColor(
                                    R.color.color_common_textwhite));
                        }
                } else {
                    brandName.setTextColor(activity.getResources().getColor(
                            R.color.color_common_textwhite));
                    scoreLeftText.setTextColor(activity.getResources().getColor(
                            R.color.color_common_textwhite));
                }
                // Cleared first so a non-member never shows a score left over from an earlier
                // bind.
                scoreText.setText("");

                // 设置积分数据
                if (this.entity.getLevel()<0) {
                    scoreLayout.setVisibility(View.INVISIBLE);
                    scoreContainer.setVisibility(View.VISIBLE);
                    // 未开通会员，显示加入会员文字
                } else {
                    // 显示当前会员信息和积分信息
                    scoreLayout.setVisibility(View.VISIBLE);
                    scoreContainer.setVisibility(View.INVISIBLE);
                    scoreText.setText(this.entity.getScore()+"");
                }
                // Hidden by default, and shown again only when there are more than four settings.
                funcLayout.setVisibility(View.GONE);
                // 设置功能按钮信息
                if (this.entity.getSetting() != null
                        && this.entity.getSetting().size() > 0) {
                    ArrayList<View> textViews = new ArrayList<View>();
                    // Settings 0 to 3 fill the fixed buttons, and each later one gets a new item
                    // view for the panel. With 6 settings, buttons 0 to 3 are filled and 2 views
                    // go to the panel; with 3, the loop below hides button 3.
                    for (int i = 0; i < this.entity.getSetting().size(); ++i) {
                            if (i < 4) {
                                    btnViews[i].setVisibility(View.VISIBLE);
                                    this.entity.getSetting().get(i)
                                            .bindBtnWithFunc(activity, btnViews[i]);
                                    // The tag carries the setting to onClick, which reads it back
                                    // from the clicked view.
                                    btnViews[i].setTag(this.entity.getSetting()
                                            .get(i));
                                    btnViews[i].setOnClickListener(this);
                            }else{
                                EntitySettingFunc func=this.entity.getSetting().get(i);
                                LinearLayout view = (LinearLayout) activity
                                        .getLayoutInflater().inflate(R.layout.view_mall_func_item, funcLayout, false);
                                func.bindBtnWithFunc(activity,view);
                                view.setTag(func);
                                view.setOnClickListener(this);
                                textViews.add(view);
                            }
                    }
                    // 设置展开按钮
                    if(textViews.size()>0){
                            funcLayout.setVisibility(View.VISIBLE);
                    }
                    funcLayout.setFuncView(textViews);
                    // Starts at the setting count, so with four or more settings no button is
                    // hidden. When the setting list is null or empty, this whole block is skipped
                    // and the buttons keep their state from the previous bind.
                    for (int i = this.entity.getSetting().size(); i < btnViews.length; ++i) {
                            btnViews[i].setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        /**
         * A null list hides the bar, stops flipping and clears currentNotice. Any other list, even
         * an empty one, shows the bar, notifies the adapter and restarts flipping.
         */
        @Override
        public void bindNotices(ArrayList<BrandNotice> datas) {
                notices=datas;
                if(notices==null){
                        noticeLayout.setVisibility(View.GONE);
                        noticeFlipper.stopFlipping();
                        currentNotice=null;
                }else{
                        noticeLayout.setVisibility(View.VISIBLE);
                        noticeAdapter.notifyDataSetChanged();
                        noticeFlipper.startFlipping();
                }
        }
        /**
         * Clicks do nothing while no entity is bound. Joining and paying go through
         * TokenManager.ensureLoggedIn together with the runnable that does the work. Joining is
         * offered only while the level is negative.
         */
        @Override
        public void onClick(View v) {
                int id=v.getId();

                if(entity!=null){
                    if(id==R.id.llview_brand_mainpage_scorelayout){
                            if(entity.getLevel()<0){
                                    TokenManager.getInstance().ensureLoggedIn(activity,
                                            new JoinMemberRunnable(this), false);
                            }
                    }
                    // 付款按钮事件
                    if (id==R.id.rl_brand_mainpage_pay) {
                            TokenManager.getInstance().ensureLoggedIn(
                                    activity, new OpenScannerRunnable(this),false);
                    }
                    // A setting with an event opens that push target; otherwise MallFuncHandler
                    // handles it. The panel items below follow the same rule.
                    if (id==R.id.func_brand_mainpage_btn1||
                                    id==R.id.func_brand_mainpage_btn2||id==R.id.func_brand_mainpage_btn3||
                                    id==R.id.func_brand_mainpage_btn4) {
                            EntitySettingFunc func=(EntitySettingFunc)v.getTag();
                            if(func!=null&&func.event!=null){
                                    PushIntentHelper.openPushTarget(activity, func.event);
                            }else if(func!=null){
                                    MallFuncHandler.handleFuncClick(func, activity, entity, false, wifi, connector, v);
                            }
                    }
                    // 扩展功能按钮事件
                    if(id==R.id.id_view_mall_func_item){
                            EntitySettingFunc func=(EntitySettingFunc)v.getTag();
                            if(func!=null&&func.event!=null){
                                    PushIntentHelper.openPushTarget(activity, func.event);
                            }else if(func!=null){
                                    MallFuncHandler.handleFuncClick(func, activity, entity, false, wifi, connector, v);
                            }
                    }
                    // 最新公告的点击事件
                    if (id==R.id.ll_mall_mainpage_notice) {
                            // currentNotice is the notice whose view NoticeAdapter built last, so
                            // a click opens that one.
                            if (currentNotice != null&&currentNotice.getMessage()!=null) {
                                        PushIntentHelper.openPushTarget(activity,
                                                        currentNotice.getMessage());
                            }
                    }
                }

        }
        /**
         * Stretches the image area by offset pixels from its base height: with headerHeight 1012
         * and offset 50 it becomes 1062.
         */
        @Override
        public void a(int offset, int maxOffset) {
                LinearLayout.LayoutParams imageParentParams = (LinearLayout.LayoutParams) imageParent
                        .getLayoutParams();
                imageParentParams.height = headerHeight + offset;
                imageParent.setLayoutParams(imageParentParams);
        }
}

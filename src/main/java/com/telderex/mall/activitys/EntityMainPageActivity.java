/*
 * Home screen for the current entity: it hosts one of two MallHomePageFragment instances and
 * reacts to their callbacks. onCreate returns early if the base class is already finishing.
 * Otherwise it inflates and binds the layout, builds the fragments, and refreshFragments puts the
 * one matching the inherited entityType into the content frame. The fragment then calls back here:
 * onEntityLoaded sets the title, onEntityIdChanged opens a web popup, onItemClick routes list
 * taps, and onScroll fades the top bar using the fragment's header scroll ratio. Every onResume
 * updates the login button and runs the red envelope request. The Umeng update check can open a
 * custom update popup.
 */
package com.telderex.mall.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.activitys.coupon.CouponDetailActivity;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.redenvelope.LoadRedEnvelopeRequest;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.broadcast.PushIntentHelper;
import com.telderex.mall.cache.EntityCache;
import com.telderex.mall.domain.LiuLianCoupon;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.domain.Recommend;
import com.telderex.mall.fragment.MallHomePageFragment;
import com.telderex.mall.fragment.SelectBrandFragment;
import com.telderex.mall.util.QrScanResultHandler;
import com.telderex.mall.util.WebLauncher;
import com.telderex.mall.widget.PopupRedEnvelopeView;
import com.telderex.mall.widget.WebPopupView;
import com.telderex.mallapp.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;
import com.yang.util.StringUtils;

public class EntityMainPageActivity extends BaseActivity implements
        AbsListView.OnScrollListener, com.yang.view.CustomScrollListener, AdapterView.OnItemClickListener,
        MallHomePageFragment.HostCallback {
    /**
     * firstFragment serves entityType 0 and secondFragment any other type. Both are built once in
     * onCreate and reused by every refresh.
     */
    private MallHomePageFragment firstFragment, secondFragment;
    private SelectBrandFragment homeFragment;

    @Bind(R.id.iv_mine_changebtn_location)
    ImageView mIvMineChangebtnLocation;
    @Bind(R.id.tv_mainpage_change)
    TextView mTvMainpageChange;
    @Bind(R.id.iv_mine_changebtn_arr)
    ImageView mIvMineChangebtnArr;
    @Bind(R.id.ll_mainpage_change)
    LinearLayout mLlMainpageChange;
    @Bind(R.id.fl_mainpage_change)
    FrameLayout mFlMainpageChange;
    @Bind(R.id.iv_mine_minebtn_mine)
    ImageView mIvMineMinebtnMine;
    @Bind(R.id.tv_mainpage_mine)
    TextView mTvMainpageMine;
    @Bind(R.id.ll_mainpage_mine)
    LinearLayout mLlMainpageMine;
    @Bind(R.id.fl_mainpage_mine)
    FrameLayout mFlMainpageMine;
    @Bind(R.id.rl_mainpage_topbar)
    RelativeLayout mRlMainpageTopbar;
    @Bind(R.id.ll_mainpage_topbar)
    LinearLayout mLlMainpageTopbar;
    @Bind(R.id.tv_mainpage_entityname)
    TextView mTvMainpageEntityname;


    PopupRedEnvelopeView redEnvelopePopup;
    private WebPopupView popupContent;
    /**
     * Full-screen web popup, created on the first onEntityIdChanged call and reused after that.
     */
    PopupWindow popupWindow;
    /**
     * Set only by showUpdateTips.
     */
    PopupWindow updatePopup;

    /**
     * Built in onCreate, before onResume first calls execute on it.
     */
    private LoadRedEnvelopeRequest presenter;

    @Override
    protected boolean shouldFinishOnError() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            // No entity id: the base class has already closed the screen.
            return;
        }
        actionBarIdView.setVisibility(View.GONE);
        setContentView(R.layout.activity_mainpage);
        // Binding has to come after setContentView, or the ids would not resolve in the inflated
        // layout.
        ButterKnife.bind(this);
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat (API 19), so older devices keep an
        // opaque status bar.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        homeFragment = SelectBrandFragment.newInstance();
        firstFragment = MallHomePageFragment.newInstance(0);
        secondFragment = MallHomePageFragment.newInstance(1);
        // The fragments must exist before this call, because refreshFragments hands one of them to
        // the fragment manager.
        refreshFragments();

        redEnvelopePopup = new PopupRedEnvelopeView(this);
        presenter = new RedEnvelopeCallback(this);
        if (updatePopup == null || !updatePopup.isShowing()) {
            checkAppUpdate();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the swap again with whatever entityType, entityId and currentEntity hold after
        // super.onNewIntent, so this running instance can show a different entity.
        refreshFragments();
    }

    private void refreshFragments() {
        // currentEntity is cached before the swap even if it is null.
        EntityCache.getInstance().saveCurrentEntity(currentEntity);
        // Type 0 selects firstFragment. Any other value, such as 1 or 5, selects secondFragment.
        if(entityType == 0) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fr_mainpage_content, firstFragment).commit();
            firstFragment.setEntity(entityId, currentEntity);
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fr_mainpage_content, secondFragment).commit();
            secondFragment.setEntity(entityId, currentEntity);
        }

        // With no entity yet, the title keeps its previous text until onEntityLoaded supplies a
        // name.
        if (currentEntity != null) {
            mTvMainpageEntityname.setText(currentEntity.getName());
        }
    }

    @Override
    public void onEntityLoaded(NewEntity entity) {
        // A null entity is stored but leaves the title unchanged.
        currentEntity = entity;
        if (currentEntity != null) {
            mTvMainpageEntityname.setText(currentEntity.getName());
        }
    }

    /**
     * An empty access token shows the logged-out icon and the login label. Any other token shows
     * the logged-in icon and the mine label. onResume calls this, so a login finished on another
     * screen shows up on return.
     */
    private void updateLoginButton() {
        if (StringUtils.isEmpty(TokenManager.getInstance().getAccessToken())) {
            mIvMineMinebtnMine.setImageResource(R.mipmap.ic_mine_white);
            mTvMainpageMine.setText("登录");
        } else {
            mIvMineMinebtnMine.setImageResource(R.mipmap.ic_mine_white_logined);
            mTvMainpageMine.setText("我的");
        }
    }

    /**
     * Returns the activity itself, so the fragment's list item taps reach onItemClick below.
     */
    @Override
    public AdapterView.OnItemClickListener stopLocation() {
        return this;
    }

    /**
     * Returns the activity itself as the ErrorHandler.
     */
    @Override
    public ErrorHandler getLooper() {
        return this;
    }

    /**
     * The popup view and window are built only once and reused. The window fills the screen, takes
     * focus and ignores touches outside it. Each call rebinds the window and loads the new url.
     */
    @Override
    public void onEntityIdChanged(String url) {
        if (popupContent == null) {
            popupContent = new WebPopupView(this);
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupContent.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(
                    com.yang.R.color.color_common_translucent_black_40));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        }
        popupContent.setPopupWindow(popupWindow);
        popupContent.loadUrl(url, new PopupCallback(this));
    }

    @Override
    public com.yang.view.CustomScrollListener getScrollListener() {
        return this;
    }

    /**
     * Opens AllEntityActivity with the need-back flag set. The change button also reaches here
     * through onClick.
     */
    @Override
    public void onRefresh() {
        Intent intent = new Intent(EntityMainPageActivity.this, AllEntityActivity.class);
        intent.putExtra("INTENT_EXTRA_KEY_NEED_BACK", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        startActivity(intent);
    }

    /**
     * Back never exits directly: it shows a confirm dialog, and one listener handles both the
     * cancel and confirm buttons.
     */
    @Override
    public void onBackPressed() {
        AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setMessage("确定要退出吗?");
        ExitDialogListener listener = new ExitDialogListener(this);
        dlg.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", listener);
        dlg.setButton(AlertDialog.BUTTON_POSITIVE, "确定", listener);
        dlg.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both the token manager and the QR scan handler, whatever its
        // requestCode.
        TokenManager.getInstance().onActivityResult(this, requestCode, resultCode, data, false);
        QrScanResultHandler.handleScanResult(this, requestCode, resultCode, data, null);
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    /**
     * A Recommend with an event opens that event. A Recommend without one builds a push intent
     * from its fields. Any other item is treated as a LiuLianCoupon and opens its detail page with
     * entity type 0.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item != null) {
            if (item instanceof Recommend) {
                Recommend recommend = (Recommend) item;

                if( recommend.getEvent() == null){
                    String aki = recommend.getLocation();
                    // A null or empty location is passed on unchanged; only a non-empty one gets
                    // the entity parameters added.
                    if ( !StringUtils.isEmpty(aki)) {
                        aki = WebLauncher.buildUrl(aki, new EntityParamsMap(this, recommend));
                    }
                    Intent intent = PushIntentHelper.createPushIntent(this, recommend.getEventType(), recommend.getEntityId(), recommend.getTargetId(), aki);
                    // When the helper returns no intent, the tap does nothing.
                    if (intent != null) {
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the launch throws, recommend types 2002 and 2003 fall back to the
                            // raw location in a web page, without the added parameters. Every
                            // other type opens the coupon detail for targetId with entity type 1.
                            if(recommend.getRecommendType()==2002||recommend.getRecommendType()==2003) {
                                Intent intent2 = new Intent(getApplicationContext(), CommonWebActivity.class);
                                intent2.putExtra("WEBURL_WEBACTIVITY_EXTRA", recommend.getLocation());
                                startActivity(intent2);
                            }else{
                                Intent intent2 = new Intent(getApplicationContext(), CouponDetailActivity.class);
                                intent2.putExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", 1);
                                intent2.putExtra("COUPON_DETAIL_ID", recommend.getTargetId());
                                startActivity(intent2);
                            }
                        }
                    }
                } else
                PushIntentHelper.openPushTarget(this, recommend.getEvent());
            } else {
                LiuLianCoupon coupon = (LiuLianCoupon) item;
                Intent intent = new Intent(getApplicationContext(), CouponDetailActivity.class);
                intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
                intent.putExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", 0);
                intent.putExtra("COUPON_DETAIL_ID", coupon.getExchangeId());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The ratio comes from whichever fragment entityType selects. Example: ratio 0.4 gives
        // (int)(255 * 0.4) = 102, so the top bar alpha is 102, the button backgrounds are 255 -
        // 102 = 153, and the text and icons are rgb(153,153,153). Ratio 0 gives a clear bar with
        // white text; ratio 1 gives an opaque bar with black text.
        float ratio = 0;
        if (entityType == 0) {
            ratio = firstFragment.getHeaderScrollRatio();
        } else {
            ratio = secondFragment.getHeaderScrollRatio();
        }
        mLlMainpageTopbar.getBackground().setAlpha((int) (255 * ratio));
        mLlMainpageChange.getBackground().setAlpha(255 - (int) (255 * ratio));
        mLlMainpageMine.getBackground().setAlpha(255 - (int) (255 * ratio));
        mTvMainpageEntityname.setAlpha(ratio);
        mTvMainpageChange.setTextColor(Color.rgb(255 - (int)(255 * ratio), 255 - (int)(255 * ratio), 255 - (int)(255 * ratio)));
        mTvMainpageMine.setTextColor(Color.rgb(255 - (int)(255 * ratio), 255 - (int)(255 * ratio), 255 - (int)(255 * ratio)));
        mIvMineChangebtnArr.setColorFilter(Color.rgb(255 - (int)(255 * ratio), 255 - (int)(255 * ratio), 255 - (int)(255 * ratio)), PorterDuff.Mode.SRC_IN);
        mIvMineChangebtnLocation.setColorFilter(Color.rgb(255 - (int)(255 * ratio), 255 - (int)(255 * ratio), 255 - (int)(255 * ratio)), PorterDuff.Mode.SRC_IN);
        mIvMineMinebtnMine.setColorFilter(Color.rgb(255 - (int) (255 * ratio), 255 - (int) (255 * ratio), 255 - (int) (255 * ratio)), PorterDuff.Mode.SRC_IN);
    }

    @Override
    @OnClick({R.id.fl_mainpage_mine, R.id.fl_mainpage_change})
    public void onClick(View v) {
        // The change button opens the entity list. The mine button runs MineLaunchRunnable through
        // ensureLoggedIn. Any other id goes to both fragments and then to the base class. Each
        // fragment call has its own try block, so an exception in one still lets the other and
        // super run.
        switch (v.getId()) {
            case R.id.fl_mainpage_change:
                onRefresh();
                break;
            case R.id.fl_mainpage_mine:
                Runnable runnable = new MineLaunchRunnable(this);
                TokenManager.getInstance().ensureLoggedIn(this, runnable, false);
                break;
            default:
                try {
                    firstFragment.onClick(v);
                } catch(Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    secondFragment.onClick(v);
                } catch(Exception ex) {
                    ex.printStackTrace();
                }
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateLoginButton();
        // The request runs again on every resume, not only once when the screen is created.
        presenter.execute();
    }

    private void checkAppUpdate() {
        // 友盟检查更新，结果交给监听器弹出自定义提示
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new EntityUpdateListener(this));
        // The listener is registered before update starts, so the check's result reaches it rather
        // than Umeng's own popup, which is disabled above.
        UmengUpdateAgent.update(this);
    }

    void showUpdateTips(UpdateResponse updateResponse) {
        // A PopupWindow can only be shown on a window that has a token. Before the decor view is
        // attached, the tips are dropped rather than shown.
        if (getWindow() == null || getWindow().getDecorView() == null || getWindow().getDecorView().getWindowToken() == null) {
            return;
        }
        View contentView = getLayoutInflater().inflate(R.layout.popup_update_tips, null);
        // The final true makes the popup focusable, so it takes input while it is shown centred on
        // screen.
        updatePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        updatePopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView tvDetail = (TextView) contentView.findViewById(R.id.tv_popup_update_tips_detail);
        tvDetail.setText(updateResponse.updateLog);
        TextView tvVersion = (TextView) contentView.findViewById(R.id.tv_popup_update_tips_version);
        tvVersion.setText(String.format("V%s版更新提示", updateResponse.version));
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_popup_update_tips_cancel);
        TextView tvDownload = (TextView) contentView.findViewById(R.id.tv_popup_update_tips_download);

        // This lets a long update log scroll inside the fixed popup.
        tvDetail.setMovementMethod(ScrollingMovementMethod.getInstance());

        tvCancel.setOnClickListener(new DismissDialogClickListener(this));
        tvDownload.setOnClickListener(new UpdateDialogClickListener(this, updateResponse));
    }
}

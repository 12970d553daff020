/*
 * Base for the app's screens. It places each subclass layout inside a shared frame with an action
 * bar, a content container and a lazily inflated loading overlay. An entity, given as object, id
 * and type, is read from saved state or the intent and reconciled. It is then added to explicit
 * intents for other activities, except targets whose class name contains "com.alipay". Server
 * error codes are routed to TokenManager for login or logout. On destroy, reflection over the
 * concrete class's own fields stops PtrFrameLayout refreshes and cancels PagedRequests. Subclasses
 * must call setContentView only after super.onCreate, because the container is looked up there.
 */
package com.telderex.mall;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.PagedRequest;
import com.telderex.mall.domain.JsonRetDo;
import com.telderex.mall.domain.NetError;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.yang.util.DialogUtils;
import com.yang.util.LogUtil;
import com.yang.util.StringUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, ActionBarHost, ErrorHandler {

    /**
     * The requested entity of the activity represents.
     */
    public String entityId;

    /**
     * The requested entity of the activity represents.
     */
    public NewEntity currentEntity;

    /**
     * Codes stored in loadState by showLoadingFull. Any code other than 0 or 1 shows the
     * network-error text.
     */
    public static final int LOADING_STATE = 0;
    public static final int FAILED_STATE = 1;
    public static final int NETWORK_ERROR_STATE = 2;


    public View actionBarIdView;
    protected ViewStub loadingStub;
    protected View loadingView;
    protected TextView titleView;
    protected TextView rightView;
    protected ImageButton backButton;
    protected View inflatedView;
    private FrameLayout contentContainer;
    private TextView loadingText;
    private ProgressBar loadingProgress;
    private ImageView loadingLogo;
    /**
     * The last code given to showLoadingFull. While it is LOADING_STATE, clicks on the loading
     * view do not call reload.
     */
    private int loadState;
    /**
     * -1 means no type was supplied. startActivity forwards it only when it is 0 or more.
     */
    protected int entityType;
    /**
     * Stays null when onCreate finishes early, and onDestroy relies on that.
     */
    protected BroadcastReceiver loginReceiver;
    /** A scanned code's points supplement, kept while it runs: its answer holds it only weakly. */
    public PagedRequest<?> pointsTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout is set through super, because this class's own setContentView fills
        // contentContainer instead, and that field is not yet looked up.
        super.setContentView(R.layout.liulian_activity_base);
        // Saved state wins over the intent, so a recreated screen keeps the values it saved even
        // if the intent differed.
        if (savedInstanceState != null) {
            currentEntity = (NewEntity) savedInstanceState.getSerializable("INTENT_KEY_CURRENT_ENTITY");
            entityId = savedInstanceState.getString("INTENT_KEY_CURRENT_ENTITY_ID");
            entityType = savedInstanceState.getInt("INTENT_KEY_CURRENT_ENTITY_TYPE", -1);
        } else if (getIntent() != null) {
            Intent intent = getIntent();
            currentEntity = (NewEntity) intent.getSerializableExtra("INTENT_KEY_CURRENT_ENTITY");
            entityId = intent.getStringExtra("INTENT_KEY_CURRENT_ENTITY_ID");
            entityType = intent.getIntExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", -1);
        }
        // The entity object is kept only when it agrees with the id. If the id is empty, for
        // example, the entity's id and type are taken. If the id is "9" and the entity's id is
        // "7", the entity is dropped and the id "9" with its extra type remain.
        if (currentEntity != null) {
            if (StringUtils.isEmpty(entityId) || entityId.equals(currentEntity.getId())) {
                entityId = currentEntity.getId();
                entityType = currentEntity.getType();
            } else {
                currentEntity = null;
            }
        }

        // get action bar components, and the content container. A screen that closes itself below
        // needs them too, as its own onCreate goes on after this and fills them.
        initActionBar();
        initContentView();

        // Screens that opt in via shouldFinishOnError close with a toast when no id is known. That
        // path skips the loading view and receiver registration.
        if (StringUtils.isEmpty(entityId) && shouldFinishOnError()) {
            Toast.makeText(this, "发生了未知错误", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // inflate the loading view
            initLoadingView();

            // This hides the overlay and sets loadState to LOADING_STATE. Because clearMask is
            // false, the content container's visibility is left unchanged.
            showLoadingFull(false, 0, null, false, false);


            loginReceiver = new LoginReceiver(this);
            // Any broadcast with this action makes the screen reload, through LoginReceiver.
            registerReceiver(loginReceiver, new IntentFilter("LocalBroadIntentAction_LoginSuccess"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("INTENT_KEY_CURRENT_ENTITY", currentEntity);
        outState.putString("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
        outState.putInt("INTENT_KEY_CURRENT_ENTITY_TYPE", entityType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent replaces all three entity values, even with missing extras, and then
        // reconciles them as in onCreate.
        currentEntity = (NewEntity) intent.getSerializableExtra("INTENT_KEY_CURRENT_ENTITY");
        entityId = intent.getStringExtra("INTENT_KEY_CURRENT_ENTITY_ID");
        entityType = intent.getIntExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", -1);
        if (currentEntity != null) {
            if (StringUtils.isEmpty(entityId) || entityId.equals(currentEntity.getId())) {
                entityId = currentEntity.getId();
                entityType = currentEntity.getType();
            } else {
                currentEntity = null;
            }
        }

        // Here, unlike onCreate, the screen closes only after the user dismisses the message
        // dialog.
        if (StringUtils.isEmpty(entityId) && shouldFinishOnError()) {
            DialogUtils.showMessage(this, "发生了未知错误", true)
                    .setOnDismissListener(new DismissFinishListener(this));
        }
    }

    /**
     * Default false, so screens keep running without an entity id unless a subclass overrides
     * this.
     */
    protected boolean shouldFinishOnError() {
        return false;
    }

    @Override
    public void startActivity(Intent intent) {
        // Only explicit intents are enriched. Each extra is added only when the intent lacks it,
        // so values the caller set are kept.
        if (intent != null && intent.getComponent() != null &&
                (intent.getComponent().getClassName() == null || !intent.getComponent().getClassName().contains("com.alipay")) ) {
            if (entityType >= 0 && intent.getIntExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", -1) < 0) {
                intent.putExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", entityType);
            }
            if (!StringUtils.isEmpty(entityId) && StringUtils.isEmpty(intent.getStringExtra("INTENT_KEY_CURRENT_ENTITY_ID"))) {
                intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
            }
            if (currentEntity != null && intent.getSerializableExtra("INTENT_KEY_CURRENT_ENTITY") == null) {
                intent.putExtra("INTENT_KEY_CURRENT_ENTITY", currentEntity);
            }
        }
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // The same enrichment rules as startActivity apply to intents started for a result.
        if (intent != null && intent.getComponent() != null &&
                (intent.getComponent().getClassName() == null || !intent.getComponent().getClassName().contains("com.alipay")) ) {
            if (entityType >= 0 && intent.getIntExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", -1) < 0) {
                intent.putExtra("INTENT_KEY_CURRENT_ENTITY_TYPE", entityType);
            }
            if (!StringUtils.isEmpty(entityId) && StringUtils.isEmpty(intent.getStringExtra("INTENT_KEY_CURRENT_ENTITY_ID"))) {
                intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", entityId);
            }
            if (currentEntity != null && intent.getSerializableExtra("INTENT_KEY_CURRENT_ENTITY") == null) {
                intent.putExtra("INTENT_KEY_CURRENT_ENTITY", currentEntity);
            }
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Old content is removed first, so calling this again replaces the layout rather than
        // stacking it.
        contentContainer.removeAllViews();
        // With a root given and attached, inflate returns the root, so inflatedView is the content
        // container itself.
        inflatedView = getLayoutInflater().inflate(layoutResID, contentContainer);
    }

    private void initActionBar() {
        backButton = (ImageButton) findViewById(R.id.id_common_actionbar_back);
        titleView = (TextView) findViewById(R.id.id_common_actionbar_title);
        rightView = (TextView) findViewById(R.id.id_common_actionbar_right);
        // An empty title leaves whatever text the layout already holds.
        if (!StringUtils.isEmpty(this.getActionBarTitle())) {
            titleView.setText(this.getActionBarTitle());
        }

        if (!StringUtils.isEmpty(this.getRightText())) {
            rightView.setVisibility(View.VISIBLE);
            rightView.setText(this.getRightText());
        } else {
            // INVISIBLE keeps the right view's space, so the title's position does not shift.
            rightView.setVisibility(View.INVISIBLE);
        }
        // -1 is the default: no colour of the screen's own.
        if (this.getRightTextColor() != -1) {
            rightView.setTextColor(this.getRightTextColor());
        }
        if (this.getActionBarTitleColor() != -1) {
            titleView.setTextColor(this.getActionBarTitleColor());
        }
        actionBarIdView = (View) findViewById(R.id.id_common_actionbar_id);

    }

    private void initContentView() {
       contentContainer = (FrameLayout) findViewById(R.id.frame_activitybase_content);
    }

    private void initLoadingView() {
        // A ViewStub leaves the view hierarchy once inflated, so a second inflate would fail. The
        // null check makes this method run its body once.
        if (loadingStub == null) {
            loadingStub = (ViewStub) findViewById(R.id.viewstub_activitybase_loading);
            loadingView = loadingStub.inflate();
            loadingProgress = (ProgressBar) loadingView.findViewById(R.id.progress_common_loading_progress);
            loadingLogo = (ImageView) loadingView.findViewById(R.id.iv_common_loading_logo);
            loadingText = (TextView) loadingView.findViewById(R.id.tv_common_loading_text);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_common_actionbar_back) {
            this.onBackBtnClicked(v);
        }

        if (id == R.id.id_common_actionbar_right) {
            this.onRightBtnClicked(v);
        }

        // Retry happens only after a failure or network-error state, never while loading.
        if (id == R.id.view_common_loading) {
            if (loadState != LOADING_STATE) {
                this.reload();
            }
        }
    }


    @Override
    public <T> boolean checkJsonRetDo(JsonRetDo<T> jsonRetDo) {
        boolean result = false;
        if (jsonRetDo != null) {
            // A response coded 2008 triggers a login check and is reported back as handled.
            if (jsonRetDo.getCode() == 2008) {
                TokenManager.getInstance().ensureLoggedIn(this, new LoginSuccessRunnable(this), false);
                result = true;
            }
        }
        return result;
    }

    @Override
    public <E extends NetError> boolean handleError(E error) {
        boolean result = false;
        if (error != null) {
            int code = error.getCode();
            // Codes 2005, 2008, 2010 and 2002 return true. The sub-code 2009 is checked only when
            // the main code matched none of them, and it logs out and shows a toast but still
            // returns false.
            if (code == 2005) {
                TokenManager.getInstance().clearClientToken();
                result = true;
            } else if (code == 2008 || code == 2010 || code == 2002) {
                TokenManager.getInstance().ensureLoggedIn(this, new LoginRetryRunnable(this),false);
                result = true;
            } else if (error.getSonCode() == 2009) {
                TokenManager.getInstance().logout((ResultCallback) null);
                Toast.makeText(getApplicationContext(), "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
            }
        }
        return result;
    }

    @Override
    public void onBackBtnClicked(View v) {
        this.finish();
    }

    @Override
    public void onRightBtnClicked(View v) {

    }

    @Override
    public int getRightTextColor() {
        return -1;
    }

    @Override
    public int getActionBarTitleColor() {
        return -1;
    }

    @Override
    public String getRightText() {
        return null;
    }

    public void setRightText(String rightText) {
        if (!StringUtils.isEmpty(rightText)) {
            rightView.setVisibility(View.VISIBLE);
            rightView.setText(rightText);
        } else {
            rightView.setVisibility(View.INVISIBLE);
        }
    }

    public void setTitle(String title) {
        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    @Override
    public void reload() {

    }

    public void showLoading(boolean show, int code, String content) {
        // This always masks the content while loading.
        this.showLoadingWithContent(show, code, content, true);
    }

    public void showLoadingWithContent(boolean show, int code, String content, boolean mask) {
        // The mask argument is not passed on. showLoadingFull always gets true for both clearMask
        // and useFadeIn here.
        this.showLoadingFull(show, code, content, true, true);
    }

    protected void showLoadingFull(boolean show, int code, String content, boolean clearMask, boolean useFadeIn) {
        // The code is stored even when hiding, which affects onClick's retry check.
        loadState = code;
        if (show) {
            initLoadingView();
            loadingView.setVisibility(View.VISIBLE);
            if (clearMask) {
                contentContainer.setVisibility(View.INVISIBLE);
            }
            if (code == LOADING_STATE) {
                // Loading
                loadingText.setText(getString(R.string.gcenter_str_loading));
                loadingProgress.setVisibility(View.VISIBLE);
                loadingLogo.setVisibility(View.GONE);
            } else if (code == FAILED_STATE) {
                // Loading load failed
                loadingText.setText(getString(R.string.gcenter_str_loadfaild));
                loadingProgress.setVisibility(View.GONE);
                loadingLogo.setVisibility(View.VISIBLE);
            } else {
                // Loading failed because of network error
                loadingText.setText(getString(R.string.str_telderex_network_error));
                loadingProgress.setVisibility(View.GONE);
                loadingLogo.setVisibility(View.VISIBLE);
            }
            // Custom content overrides the default text chosen above.
            if (content != null) {
                loadingText.setText(content);
            }
        } else {
            if (loadingView != null) {
                loadingView.setVisibility(View.INVISIBLE);
            }
            if (clearMask) {
                // The 500 ms fade-in runs only when the content was hidden, for example after a
                // masked showLoading, so re-showing visible content does not flicker.
                if (contentContainer.getVisibility() != View.VISIBLE) {
                    // first we start the animation
                    AlphaAnimation animation = new AlphaAnimation(0, 1);
                    animation.setDuration(500);
                    contentContainer.startAnimation(animation);
                }
                contentContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Skipped if onCreate finished early and the receiver was never registered.
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
        // Before super.onDestroy, open dialogs are closed and Glide's memory cache is freed.
        DialogUtils.dismissDialog(this);
        Glide.get(this).clearMemory();
        //通过反射结束 PtrFrameLayout 的刷新并取消 PagedRequest 的网络请求
        Class cls = this.getClass();
        // getDeclaredFields lists only fields declared by the concrete subclass, not those
        // inherited from BaseActivity or intermediate classes.
        Field [] fields = cls.getDeclaredFields();
        if(fields != null && fields.length > 0){
            for(int i = 0 ; i < fields.length ; i ++ ){
                // The type test uses the declared field type, so subclass types of PtrFrameLayout
                // or PagedRequest match as well.
                if(PtrFrameLayout.class.isAssignableFrom(fields[i].getType())){
                    try {
                        Method m = PtrFrameLayout.class.getMethod("refreshComplete");
                        fields[i].setAccessible(true);
                        Object invoker = fields[i].get(this);
                        m.invoke(invoker);
                        LogUtil.log("" + fields[i].getName(), "invoke PtrFrameLayout.refreshComplete()");
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                }else if(PagedRequest.class.isAssignableFrom(fields[i].getType())) {
                    Method m = null;
                    try {
                        m = PagedRequest.class.getMethod("cancel");
                        fields[i].setAccessible(true);
                        Object invoker = fields[i].get(this);
                        // A field that is still null is skipped rather than cancelled.
                        if (invoker != null) m.invoke(invoker);
                        LogUtil.log("" + fields[i].getName(), "invoke NewBaseNetAction.cancel()");
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        super.onDestroy();
    }

    private void checkField(Field field) {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        // Glide's memory cache is cleared before the framework handles low memory.
        Glide.get(this).clearMemory();//Clear memory cache
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        // Glide trims to the same level the system reports.
        Glide.get(this).trimMemory(level);
        super.onTrimMemory(level);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}

/*
 * Shows a red envelope in a centred popup over an Activity, and lets the user claim it. show
 * checks that the envelope has a marketing id, stores it, clears any earlier result, fills the
 * image and button through bindContent, and dims the window. Tapping the button sends a claim
 * request with that marketing id, or, once a result is set, opens the result's event target and
 * dismisses. ButterKnife binds the three views during initViews, so they exist before the popup is
 * built.
 */
package com.telderex.mall.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.redenvelope.GainRedEnvelopeRequest;
import com.telderex.mall.broadcast.PushIntentHelper;
import com.telderex.mall.domain.RedEnvelope;
import com.telderex.mall.domain.RedEnvelopeResult;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.LogUtil;
import com.yang.util.StringUtils;

/**
 * 弹出红包窗口
 */
public class PopupRedEnvelopeView implements View.OnClickListener {

    public PopupWindow popupWindow;
    private View view;

    @Bind(R.id.iv_popup_redenvelope_info)
    ImageView mIvPopupRedenvelopeInfo;

    @Bind(R.id.ibtn_popup_redenvelope_close)
    ImageButton mIbtnPopupRedenvelopeClose;

    @Bind(R.id.tv_popup_redenvelope_getbtn)
    TextView mTvPopupRedenvelopeGetbtn;

    Activity activity;

    boolean shown;

    RedEnvelopeResult result;
    private RedEnvelope redEnvelope;

    private GainRedEnvelopeRequest gainRequest;

    public PopupRedEnvelopeView(Activity context) {
        this.activity = context;
        initViews();

        // Created focusable with the inflated view. The background drawable together with
        // setOutsideTouchable lets a touch outside the popup dismiss it.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new RedEnvelopeDismissListener(this));
        // The host Activity must also be an ErrorHandler, otherwise this cast throws a
        // ClassCastException.
        gainRequest = new RedEnvelopeCallback(this, (ErrorHandler) activity);
    }

    public View getView() {
        return view;
    }

    public void initViews() {
        view = LayoutInflater.from(activity).inflate(R.layout.popup_redenvelope, null);
        ButterKnife.bind(this, view);

    }


    /**
     * 绑定内容
     */
    public void bindContent() {
        // A claim result takes priority over the envelope itself, and the button text falls back
        // to "确定" when the result has no control name.
        if (result != null) {
            Glide.with(activity).load(result.getGainUrl())
                    .placeholder((Drawable) null)
                    .into(new RedEnvelopeImageTarget(this));
            mTvPopupRedenvelopeGetbtn.setText(StringUtils.isEmpty(result.getControlName()) ? "确定" : result.getControlName());
        } else if (redEnvelope != null) {
            Glide.with(activity).load(redEnvelope.getPrize().getPicUrl())
                    .placeholder((Drawable) null)
                    .into(new RedEnvelopeImageTargetB(this));
            mTvPopupRedenvelopeGetbtn.setText(String.format("立即领取"));
        }
    }


    public boolean isShown() {
        return shown;
    }

    /**
     * Without an envelope carrying a marketing id the popup is dismissed if open and marked not
     * shown, and nothing else changes.
     */
    public void show(RedEnvelope redEnvelope, View view) {
        //没有营销id 就隐藏弹出框
        if (redEnvelope == null || redEnvelope.getMarketing() == null || redEnvelope.getMarketing().getMarketingId() == null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            shown = false;
            return;
        }
        this.redEnvelope = redEnvelope;
        // Clearing result makes bindContent and the button use the envelope branch, so the first
        // tap after show sends the claim request.
        result = null;
        bindContent();
        // If the popup is already open, only its content is refreshed; the dimming and the shown
        // flag are set only when it first opens.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(view,Gravity.CENTER,0,0);
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // Lowers the whole Activity window's alpha to dim it behind the popup.
            params.alpha = 0.4f;
            activity.getWindow().setAttributes(params);
            shown = true;
            LogUtil.d("show hong bao ");
        }
    }

    @Override
    @OnClick({R.id.ibtn_popup_redenvelope_close, R.id.iv_popup_redenvelope_info, R.id.tv_popup_redenvelope_getbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the envelope image does nothing.
            case R.id.iv_popup_redenvelope_info:
                break;
            case R.id.ibtn_popup_redenvelope_close:
                popupWindow.dismiss();
                break;
            case R.id.tv_popup_redenvelope_getbtn:
                // With a result, the button opens its event target (if one exists) and closes the
                // popup. Before a result, it asks for the envelope again through gainRequest using
                // the stored marketing id.
                if (result != null) {
                    if (result.getEvent() != null) {
                        PushIntentHelper.openPushTarget(activity, result.getEvent());
                    }
                    popupWindow.dismiss();
                } else if (redEnvelope != null) {
                    gainRequest.setMarketingId(redEnvelope.getMarketing().getMarketingId()).refresh();
                }
                break;
        }
    }

}

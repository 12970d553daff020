/*
 * Shows a full-screen popup over an Activity with a crowdfunding share prompt, and hands taps on
 * the share button to a callback supplied by the caller. The constructor inflates the layout
 * against the window's decor view, binds its views through ButterKnife, and wraps the root in a
 * focusable PopupWindow with a translucent black backdrop. setShareData stores the trade info, the
 * period and the callback, then posts a task to the root view, so that task runs later on the UI
 * thread instead of inside the call. onClick sends the share button to the callback and the close
 * button to dismissing the window.
 */
package com.telderex.mall.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.domain.LiuLianTradeInfo;
import com.telderex.mallapp.R;
import com.yang.util.DialogUtils;
import com.yang.view.RoundAngleImageView;

public class PopupShareTipsView implements View.OnClickListener {
    @Bind(R.id.civ_pop_crowdfunding_share_img)
    RoundAngleImageView mCivPopCrowdfundingShareImg;
    @Bind(R.id.tv_pop_crowdfunding_share_productname)
    TextView mTvPopCrowdfundingShareProductname;
    @Bind(R.id.tv_pop_crowdfunding_share_periodid)
    TextView mTvPopCrowdfundingSharePeriodid;
    @Bind(R.id.tv_pop_crowdfunding_share_count)
    TextView mTvPopCrowdfundingShareCount;
    @Bind(R.id.tv_pop_crowdfunding_share_sharebtn)
    TextView mTvPopCrowdfundingShareSharebtn;
    @Bind(R.id.ibtn_pop_crowdfunding_share_close)
    ImageButton mIbtnPopCrowdfundingShareClose;
    @Bind(R.id.fr_pop_crowdfunding_share)
    FrameLayout mFrPopCrowdfundingShare;
    /**
     * These stay null until setShareData is called, and that method is the only code here that
     * sets them.
     */
    LiuLianTradeInfo tradeInfo;
    CrowdfundingPeriod period;
    Activity activity;
    PopupWindow popupWindow;
    private View rootView;
    private DialogUtils.ResultCallback shareCallback;

    public PopupShareTipsView(Activity activity) {
        this.activity = activity;
        // inflateView has to run before the PopupWindow is built, because the window takes
        // rootView as its content; the final true makes the window focusable.
        inflateView(); popupWindow = new PopupWindow(rootView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(this.activity.getResources().getColor(com.yang.R.color.color_common_translucent_black_60)));
    }

    public View getView() {
        return rootView;
    }

    public void inflateView() {
        // Passing the decor view as parent with attachToRoot false gives the root layout params
        // from that parent without adding it to the window; calling inflateView again replaces
        // rootView and rebinds the fields, while the popup keeps the old view.
        rootView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_crowdfunding_share, (ViewGroup) activity.getWindow().getDecorView(), false);
        ButterKnife.bind(this, rootView);
    }

    public void setShareData(LiuLianTradeInfo tradeInfo, CrowdfundingPeriod period, DialogUtils.ResultCallback shareCallback) {
        this.tradeInfo = tradeInfo;
        this.period = period;
        this.shareCallback = shareCallback;
        rootView.post(new ShowSharePopupTask(this));
    }

    @OnClick({R.id.tv_pop_crowdfunding_share_sharebtn, R.id.ibtn_pop_crowdfunding_share_close})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pop_crowdfunding_share_sharebtn:
                // With a null callback the share button does nothing, and the callback receives
                // this popup object rather than the tapped button.
                if (shareCallback != null) {
                    shareCallback.onResult(this);
                }
                break;
            case R.id.ibtn_pop_crowdfunding_share_close:
                // Closing only dismisses the window; the stored trade info, period and callback
                // are kept.
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the prize status screen for one won crowdfunding period and lets the winner move it
 * through the later steps. onCreate reads a CrowdfundingPeriod from the launching intent, binds
 * the views, creates the request object held in presenter, and fills the screen through getLooper.
 * It then stretches a connecting line to the measured height of the status column. getLooper is
 * the single redraw routine: it derives the visibilities, texts and colors from the period's order
 * step, delivery status and flaunt status plus the current address. It runs again whenever
 * onActivityResult changes the address or the flaunt status. onClick sends step 3 or 5 through
 * presenter, or opens address selection.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.activitys.preferential.SelectAddressActivity;
import com.telderex.mall.domain.Address;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.request.crowdfunding.CrowdfundingStepRequest;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.LogUtil;
import com.yang.util.ScreenUtil;
import com.yang.util.StringUtils;

/**
 * Holds one period for its whole life. The view fields below are package-private because the
 * ViewBinder in this package writes them directly.
 */
public class AwardStatusActivity extends BaseActivity {

    /**
     * Launchers must put a Serializable CrowdfundingPeriod under this key. onCreate casts it and
     * dereferences it with no null check, so a missing extra ends in a NullPointerException when
     * the order address is read.
     */
    public final static String PERIOD_EXTRA_KEY = "INTENT_EXTRA_KEY_PERIOD";

    /**
     * Set once in stopLocation, before any click can arrive. onClick uses it to send the step
     * changes.
     */
    private CrowdfundingStepRequest presenter;
    /**
     * Read by getLooper and onClick. onActivityResult changes its flaunt status in place before
     * redrawing.
     */
    CrowdfundingPeriod period;

    @Bind(R.id.iv_crwodfunding_awardstatus_productimg)
    ImageView mIvCrwodfundingAwardstatusProductimg;
    @Bind(R.id.tv_crwodfunding_awardstatus_productname)
    TextView mTvCrwodfundingAwardstatusProductname;
    @Bind(R.id.tv_crwodfunding_awardstatus_periodid)
    TextView mTvCrwodfundingAwardstatusPeriodid;
    @Bind(R.id.view_crowdfunding_awardstatus_line)
    View mViewCrowdfundingAwardstatusLine;
    @Bind(R.id.circle_crwodfunding_awardstatus_getaward)
    View mCircleCrwodfundingAwardstatusGetaward;
    @Bind(R.id.tv_crwodfunding_awardstatus_awardtime)
    TextView mTvCrwodfundingAwardstatusAwardtime;
    @Bind(R.id.circle_crwodfunding_awardstatus_confirmaddress)
    View mCircleCrwodfundingAwardstatusConfirmaddress;
    @Bind(R.id.ll_crwodfunding_awardstatus_address)
    LinearLayout mLlCrwodfundingAwardstatusAddress;
    @Bind(R.id.ll_crwodfunding_awardstatus_address_btn)
    LinearLayout mLlCrwodfundingAwardstatusAddressBtn;
    @Bind(R.id.tv_crwodfunding_awardstatus_confirmaddress_btn)
    TextView mTvCrwodfundingAwardstatusConfirmaddressBtn;
    @Bind(R.id.tv_crwodfunding_awardstatus_modifyaddress_btn)
    TextView mTvCrwodfundingAwardstatusModifyaddressBtn;
    @Bind(R.id.circle_crwodfunding_awardstatus_status_send)
    View mCircleCrwodfundingAwardstatusStatusSend;
    @Bind(R.id.tv_crwodfunding_awardstatus_delivery_company)
    TextView mTvCrwodfundingAwardstatusDeliveryCompany;
    @Bind(R.id.tv_crwodfunding_awardstatus_delivery_number)
    TextView mTvCrwodfundingAwardstatusDeliveryNumber;
    @Bind(R.id.ll_crwodfunding_awardstatus_delivery)
    LinearLayout mLlCrwodfundingAwardstatusDelivery;
    @Bind(R.id.circle_crwodfunding_awardstatus_status_confirm)
    View mCircleCrwodfundingAwardstatusStatusConfirm;
    @Bind(R.id.tv_crwodfunding_awardstatus_confirm_deliveried_btn)
    TextView mTvCrwodfundingAwardstatusConfirmDeliveriedBtn;
    @Bind(R.id.circle_crwodfunding_awardstatus_status_gotaward)
    View mCircleCrwodfundingAwardstatusStatusGotaward;
    @Bind(R.id.tv_crwodfunding_awardstatus_receiver_name)
    TextView mTvCrwodfundingAwardstatusReceiverName;
    @Bind(R.id.tv_crwodfunding_awardstatus_receiver_address)
    TextView mTvCrwodfundingAwardstatusReceiverAddress;
    @Bind(R.id.tv__crwodfunding_awardstatus_status_getaward)
    TextView mTvCrwodfundingAwardstatusStatusGetaward;
    @Bind(R.id.tv__crwodfunding_awardstatus_status_confirmaddress)
    TextView mTvCrwodfundingAwardstatusStatusConfirmaddress;
    @Bind(R.id.tv__crwodfunding_awardstatus_status_send)
    TextView mTvCrwodfundingAwardstatusStatusSend;
    @Bind(R.id.tv__crwodfunding_awardstatus_status_confirm)
    TextView mTvCrwodfundingAwardstatusStatusConfirm;
    @Bind(R.id.tv__crwodfunding_awardstatus_status_confirmed)
    TextView mTvCrwodfundingAwardstatusStatusConfirmed;
    @Bind(R.id.tv__crwodfunding_awardstatus_status_send_status)
    TextView mTvCrwodfundingAwardstatusStatusSendStatus;
    @Bind(R.id.tv__crwodfunding_awardstatus_share)
    TextView mTvCrwodfundingAwardstatusStatusShare;


    /**
     * The address that is shown and sent on confirm. It starts as the period's order address and
     * is replaced, not merged, when the user picks another; the period itself is not changed.
     */
    private Address address;

    /**
     * The order of steps matters. The period must be read before getLooper, and bind must run
     * before any view field is touched. The measure pass comes after getLooper, so the measured
     * height reflects the visibilities getLooper just set.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The cast assumes the extra holds a CrowdfundingPeriod; any other Serializable type
        // throws ClassCastException here.
        period = (CrowdfundingPeriod) getIntent().getSerializableExtra(PERIOD_EXTRA_KEY);
        address = period.getOrderAddress();
        setContentView(R.layout.activity_crowdfunding_awardstatus);
        // Fills all @Bind fields through the ViewBinder. Before this call every view field is
        // null.
        ButterKnife.bind(this);
        // Only assigns presenter. It has to run before onClick can be reached.
        stopLocation();
        // First draw of the screen, from the intent's period and its order address.
        getLooper();

        // No layout pass has run yet inside onCreate, so measured sizes are still 0. Measuring
        // inflatedView here, with both dimensions fixed to the screen width, gives the status
        // column a real measured height to read below.
        inflatedView.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(getApplicationContext()),
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(ScreenUtil
                .getScreenWidth(getApplicationContext()), View.MeasureSpec.EXACTLY));

        ViewGroup.LayoutParams params = mViewCrowdfundingAwardstatusLine.getLayoutParams();
        // This height comes from the measure pass above, not from a finished layout.
        int height = findViewById(R.id.ll_crowdfunding_awardstatus_statusmain).getMeasuredHeight();
        // Line height is the column height minus 32 dp converted to pixels. For example, a
        // measured 600 px at density 2.0 gives 600 - 32 * 2.0 = 536 px; the int cast drops any
        // fraction.
        params.height = (int) (height - 32 * ScreenUtil.getDensity(getApplicationContext()));
        mViewCrowdfundingAwardstatusLine.setLayoutParams(params);
        LogUtil.log("---->height = " + params.height);

    }

    /**
     * Creates the request object that onClick later uses; onCreate calls it once.
     */
    private void stopLocation() {
        presenter = new AwardStatusCallback(this, this);
    }

    /**
     * Redraws the whole screen from period and address. It first hides the address buttons, the
     * delivery block, the confirm-received button and the send-status text. It then turns on only
     * what the current state needs, so a repeat call leaves none of those four showing from the
     * previous draw.
     */
    final void getLooper() {
        // The product may be null; then the image and name keep whatever the layout or an earlier
        // draw put there. If the image fails to load, Glide shows the default icon instead.
        if (period.getProduct() != null) {
            Glide.with(this).load(period.getProduct().getBigImg())
                    .error(R.drawable.ic_common_default_icon).into(mIvCrwodfundingAwardstatusProductimg);
            mTvCrwodfundingAwardstatusProductname.setText(period.getProduct().getProductName());
        }
        // Shows the period id after a fixed label. The %s placeholder prints the text null if the
        // id is null.
        mTvCrwodfundingAwardstatusPeriodid.setText(String.format("期号：%s", period.getPeriodId()));

        mLlCrwodfundingAwardstatusAddressBtn.setVisibility(View.GONE);
        mLlCrwodfundingAwardstatusDelivery.setVisibility(View.GONE);
        mTvCrwodfundingAwardstatusConfirmDeliveriedBtn.setVisibility(View.GONE);
        mTvCrwodfundingAwardstatusStatusSendStatus.setVisibility(View.GONE);
        // With an address, shows the receiver name and phone separated by spaces plus the address
        // text, and reveals the confirm button. Without one, shows a prompt and hides the confirm
        // button with INVISIBLE, which keeps its space in the row.
        if (address != null) {
            mTvCrwodfundingAwardstatusReceiverName.setText(String.format("%s    %s", address.getUserName(), address.getMobile()));
            mTvCrwodfundingAwardstatusReceiverAddress.setText(address.getAddress());
            mTvCrwodfundingAwardstatusConfirmaddressBtn.setVisibility(View.VISIBLE);

        } else {
            mTvCrwodfundingAwardstatusReceiverName.setText("请选择一个收货地址");
            mTvCrwodfundingAwardstatusReceiverAddress.setText(null);
            mTvCrwodfundingAwardstatusConfirmaddressBtn.setVisibility(View.INVISIBLE);

        }
        // Delivery details only apply from step 3 on. Delivery status 1 shows the delivery block
        // with the company and tracking number lines, and each line is blanked when its value is
        // empty.
        if (period.getOrderStep() >= 3) {
            if (period.getDeliveryStatus() == 1) {
                mLlCrwodfundingAwardstatusDelivery.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(period.getExpress())) {
                    mTvCrwodfundingAwardstatusDeliveryCompany.setText("物流公司：" + period.getExpress());
                } else {
                    mTvCrwodfundingAwardstatusDeliveryCompany.setText(null);
                }
                if (!StringUtils.isEmpty(period.getExpressInfo())) {
                    mTvCrwodfundingAwardstatusDeliveryNumber.setText("运单号码：" + period.getExpressInfo());
                } else {
                    mTvCrwodfundingAwardstatusDeliveryNumber.setText(null);
                }

            } else {
                // Any delivery status other than 1 shows a waiting text instead. For example, step
                // 4 with status 0 shows this text and keeps the delivery block hidden.
                mTvCrwodfundingAwardstatusStatusSendStatus.setVisibility(View.VISIBLE);
                mTvCrwodfundingAwardstatusStatusSendStatus.setText("等待发货");
                mLlCrwodfundingAwardstatusDelivery.setVisibility(View.GONE);

            }
        }

        // Each step marks one circle as current with selected set to true. Earlier circles are
        // disabled, later ones stay enabled but unselected, and the matching label turns red, with
        // earlier labels black and later ones gray. Steps outside 1 to 5 match no case and leave
        // the circles and colors as they were.
        switch (period.getOrderStep()) {
            //1 中奖
            case 1:
                // Step 1 has no break, so execution continues into case 2. Case 2's circle states
                // and colors then replace the ones set here, and step 1 ends up drawn like step 2.
                mTvCrwodfundingAwardstatusStatusGetaward.setTextColor(getResources().getColor(R.color.color_common_textred));
                mTvCrwodfundingAwardstatusStatusConfirmaddress.setTextColor(getResources().getColor(R.color.color_common_textgray));
                mTvCrwodfundingAwardstatusStatusSend.setTextColor(getResources().getColor(R.color.color_common_textgray));
                mTvCrwodfundingAwardstatusStatusConfirm.setTextColor(getResources().getColor(R.color.color_common_textgray));
                mTvCrwodfundingAwardstatusStatusConfirmed.setTextColor(getResources().getColor(R.color.color_common_textgray));
            case 2:
                //中奖，现在确认地址中
                mCircleCrwodfundingAwardstatusGetaward.setEnabled(false);
                mCircleCrwodfundingAwardstatusGetaward.setSelected(false);

                mCircleCrwodfundingAwardstatusConfirmaddress.setEnabled(true);
                mCircleCrwodfundingAwardstatusConfirmaddress.setSelected(true);

                mCircleCrwodfundingAwardstatusStatusSend.setEnabled(true);
                mCircleCrwodfundingAwardstatusStatusSend.setSelected(false);

                mCircleCrwodfundingAwardstatusStatusConfirm.setEnabled(true);
                mCircleCrwodfundingAwardstatusStatusConfirm.setSelected(false);

                mCircleCrwodfundingAwardstatusStatusGotaward.setEnabled(true);
                mCircleCrwodfundingAwardstatusStatusGotaward.setSelected(false);

                // Only steps 1 and 2 show the confirm and modify address buttons; getLooper hid
                // them above for every other step.
                mLlCrwodfundingAwardstatusAddressBtn.setVisibility(View.VISIBLE);
                mTvCrwodfundingAwardstatusStatusGetaward.setTextColor(getResources().getColor(R.color.color_common_textblack));
                mTvCrwodfundingAwardstatusStatusConfirmaddress.setTextColor(getResources().getColor(R.color.color_common_textred));
                mTvCrwodfundingAwardstatusStatusSend.setTextColor(getResources().getColor(R.color.color_common_textgray));
                mTvCrwodfundingAwardstatusStatusConfirm.setTextColor(getResources().getColor(R.color.color_common_textgray));
                mTvCrwodfundingAwardstatusStatusConfirmed.setTextColor(getResources().getColor(R.color.color_common_textgray));
                break;
//            3 已确认地址，发货中
            case 3:
                mCircleCrwodfundingAwardstatusGetaward.setEnabled(false);
                mCircleCrwodfundingAwardstatusGetaward.setSelected(false);

                mCircleCrwodfundingAwardstatusConfirmaddress.setEnabled(false);
                mCircleCrwodfundingAwardstatusConfirmaddress.setSelected(false);

                mCircleCrwodfundingAwardstatusStatusSend.setEnabled(true);
                mCircleCrwodfundingAwardstatusStatusSend.setSelected(true);

                mCircleCrwodfundingAwardstatusStatusConfirm.setEnabled(true);
                mCircleCrwodfundingAwardstatusStatusConfirm.setSelected(false);

                mCircleCrwodfundingAwardstatusStatusGotaward.setEnabled(true);
                mCircleCrwodfundingAwardstatusStatusGotaward.setSelected(false);

                mTvCrwodfundingAwardstatusStatusGetaward.setTextColor(getResources().getColor(R.color.color_common_textblack));
                mTvCrwodfundingAwardstatusStatusConfirmaddress.setTextColor(getResources().getColor(R.color.color_common_textblack));
                mTvCrwodfundingAwardstatusStatusSend.setTextColor(getResources().getColor(R.color.color_common_textred));
                mTvCrwodfundingAwardstatusStatusConfirm.setTextColor(getResources().getColor(R.color.color_common_textgray));
                mTvCrwodfundingAwardstatusStatusConfirmed.setTextColor(getResources().getColor(R.color.color_common_textgray));
                break;
//            4 发货完成
            case 4:
                mCircleCrwodfundingAwardstatusGetaward.setEnabled(false);
                mCircleCrwodfundingAwardstatusGetaward.setSelected(false);

                mCircleCrwodfundingAwardstatusConfirmaddress.setEnabled(false);
                mCircleCrwodfundingAwardstatusConfirmaddress.setSelected(false);

                mCircleCrwodfundingAwardstatusStatusSend.setEnabled(false);
                mCircleCrwodfundingAwardstatusStatusSend.setSelected(false);

                mCircleCrwodfundingAwardstatusStatusConfirm.setEnabled(true);
                mCircleCrwodfundingAwardstatusStatusConfirm.setSelected(true);

                mCircleCrwodfundingAwardstatusStatusGotaward.setEnabled(true);
                mCircleCrwodfundingAwardstatusStatusGotaward.setSelected(false);

                // Step 4 is the only step that shows the confirm-received button, and its click
                // sends step 5.
                mTvCrwodfundingAwardstatusConfirmDeliveriedBtn.setVisibility(View.VISIBLE);

                mTvCrwodfundingAwardstatusStatusGetaward.setTextColor(getResources().getColor(R.color.color_common_textblack));
                mTvCrwodfundingAwardstatusStatusConfirmaddress.setTextColor(getResources().getColor(R.color.color_common_textblack));
                mTvCrwodfundingAwardstatusStatusSend.setTextColor(getResources().getColor(R.color.color_common_textblack));
                mTvCrwodfundingAwardstatusStatusConfirm.setTextColor(getResources().getColor(R.color.color_common_textred));
                mTvCrwodfundingAwardstatusStatusConfirmed.setTextColor(getResources().getColor(R.color.color_common_textgray));

                break;
//            5 确认收货
            case 5:
                mCircleCrwodfundingAwardstatusGetaward.setEnabled(false);
                mCircleCrwodfundingAwardstatusGetaward.setSelected(false);

                mCircleCrwodfundingAwardstatusConfirmaddress.setEnabled(false);
                mCircleCrwodfundingAwardstatusConfirmaddress.setSelected(false);

                mCircleCrwodfundingAwardstatusStatusSend.setEnabled(false);
                mCircleCrwodfundingAwardstatusStatusSend.setSelected(false);

                mCircleCrwodfundingAwardstatusStatusConfirm.setEnabled(false);
                mCircleCrwodfundingAwardstatusStatusConfirm.setSelected(false);

                mCircleCrwodfundingAwardstatusStatusGotaward.setEnabled(true);
                mCircleCrwodfundingAwardstatusStatusGotaward.setSelected(true);

                mTvCrwodfundingAwardstatusStatusGetaward.setTextColor(getResources().getColor(R.color.color_common_textblack));
                mTvCrwodfundingAwardstatusStatusConfirmaddress.setTextColor(getResources().getColor(R.color.color_common_textblack));
                mTvCrwodfundingAwardstatusStatusSend.setTextColor(getResources().getColor(R.color.color_common_textblack));
                mTvCrwodfundingAwardstatusStatusConfirm.setTextColor(getResources().getColor(R.color.color_common_textblack));
                mTvCrwodfundingAwardstatusStatusConfirmed.setTextColor(getResources().getColor(R.color.color_common_textred));
                // Step 5 is the only case that changes the share button's visibility. The other
                // steps do not hide it here, so it keeps its layout visibility.
                mTvCrwodfundingAwardstatusStatusShare.setVisibility(View.VISIBLE);
                // Flaunt status 1 shows a done label on a plain white background and attaches no
                // new listener. Any other value shows the action label on a rounded background and
                // attaches a click listener built with this activity.
                if (period.getFlauntOrderStatus() == 1) {
                    mTvCrwodfundingAwardstatusStatusShare.setText("已晒单");
                    mTvCrwodfundingAwardstatusStatusShare.setBackgroundColor(getResources().getColor(in.srain.cube.R.color.cube_mints_white));
                } else {
                    mTvCrwodfundingAwardstatusStatusShare.setText("我要晒单");
                    mTvCrwodfundingAwardstatusStatusShare.setBackgroundResource(R.drawable.button_style_circular);
                    mTvCrwodfundingAwardstatusStatusShare.setOnClickListener(new AwardStatusShareClickListener(this));
                }
                break;
        }
    }

    @Override
    public String getActionBarTitle() {
        return "奖品状态";
    }

    /**
     * Handles the three buttons of this screen by id and passes any other view on to BaseActivity.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_crwodfunding_awardstatus_confirmaddress_btn) {//确认地址
            if (address != null) {
                // Confirming sends step 3 with the address id turned into a string; for example,
                // id 42 becomes "42". With no address nothing is sent, which matches the confirm
                // button being invisible in that case. The screen is not redrawn here.
                presenter.withStep(period.getPeriodId(), address.getAddressId() + "", "", 3).refresh();
            }
        } else if (view.getId() == R.id.tv_crwodfunding_awardstatus_modifyaddress_btn) {
            // Opens address selection with a flag extra set to true. Request code 0 ties the reply
            // to the first branch of onActivityResult.
            Intent intent = new Intent(this, SelectAddressActivity.class);
            intent.putExtra("INTENT_EXTRA_KEY_FOR_SELECT_ADDRESS", true);
            startActivityForResult(intent, 0);
        } else if (view.getId() == R.id.tv_crwodfunding_awardstatus_confirm_deliveried_btn) {
            // Confirming receipt sends step 5 with both string arguments empty.
            presenter.withStep(period.getPeriodId(), "", "", 5).refresh();
        } else {
            super.onClick(view);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择地址完成
        if (requestCode == 0) {
            if (resultCode == RESULT_OK && data != null) {
                // Only the local address changes, and the redraw then shows the new name, phone
                // and address with the confirm button visible. If the extra is absent, address
                // becomes null and the prompt shows instead. A result that is not RESULT_OK, or
                // has no data, keeps the old address.
                address = (Address) data.getSerializableExtra("INTENT_RESULT_EXTRA_KEY_ADDRESS");
                getLooper();
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Request code 1 with RESULT_OK sets the period's flaunt status to 1 and redraws,
                // so at step 5 the share button turns into the done label.
                period.setFlauntOrderStatus(1);
                getLooper();
            }

        }
        // Runs for every result, after the local handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Shows the prize status page for one crowdfunding period whose prize is a phone top-up rather
 * than a shipped item. onCreate reads the period from the launching Intent, creates the request
 * object, fills the views from the period in getLooper, and then sizes the vertical timeline line
 * from the measured status column. The period's order step picks which of the four timeline
 * circles and labels is marked as current. The user can confirm a phone number, which sends it
 * through the request object with step 3, or fill the number by picking a device contact; this
 * goes through startActivityForResult and onActivityResult.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.domain.Address;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.request.crowdfunding.CrowdfundingStepRequest;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.yang.util.DateUtil;
import com.yang.util.LogUtil;
import com.yang.util.ScreenUtil;
import com.yang.util.StringUtils;

public class AwardFictitiousStatusActivity extends BaseActivity {

    @Bind(R.id.iv_crwodfunding_awardfictitious_status_productimg)
    ImageView mIvCrwodfundingAwardstatusProductimg;
    @Bind(R.id.tv_crwodfunding_awardfictitious_status_productname)
    TextView mtvCrwodfundingAwardfictitiousStatusProductname;
    @Bind(R.id.tv_crwodfunding_awardfictitious_fictitious_status_periodid)
    TextView mTvCrwodfundingAwardstatusPeriodid;
    /**
     * Row that holds the editable phone input; it is shown while a number must be entered and
     * swapped with the receiver name text once a number is known or confirmed.
     */
    @Bind(R.id.tv_crwodfunding_awardfictitious_status_receiver_namephone)
    LinearLayout mtvCrwodfundingAwardfictitiousStatusReceiverNamephone;
    @Bind(R.id.view_crowdfunding_awardfictitious_status_line)
    View mViewCrowdfundingAwardstatusLine;
    @Bind(R.id.circle_crwodfunding_awardfictitious_status_getaward)
    View mCircleCrwodfundingAwardstatusGetaward;
    @Bind(R.id.tv_crwodfunding_awardfictitious_status_awardtime)
    TextView mTvCrwodfundingAwardstatusAwardtime;
    @Bind(R.id.circle_crwodfunding_awardfictitious_status_confirmaddress)
    View mCircleCrwodfundingAwardstatusConfirmaddress;
    @Bind(R.id.ll_crwodfunding_awardfictitious_status_address)
    LinearLayout mLlCrwodfundingAwardstatusAddress;
    @Bind(R.id.ll_crwodfunding_awardfictitious_status_address_btn)
    LinearLayout mLlCrwodfundingAwardstatusAddressBtn;
    @Bind(R.id.tv_crwodfunding_awardfictitious_status_confirmaddress_btn)
    TextView mTvCrwodfundingAwardstatusConfirmaddressBtn;
    @Bind(R.id.tv_crwodfunding_awardfictitious_status_modifyaddress_btn)
    TextView mTvCrwodfundingAwardstatusModifyaddressBtn;
    @Bind(R.id.circle_crwodfunding_awardfictitious_status_status_send)
    View mCircleCrwodfundingAwardstatusStatusSend;
    @Bind(R.id.circle_crwodfunding_awardfictitious_status_status_confirm)
    View mCircleCrwodfundingAwardstatusStatusConfirm;
    @Bind(R.id.tv_crwodfunding_awardfictitious_status_receiver_name)
    TextView mTvCrwodfundingAwardstatusReceiverName;
    @Bind(R.id.tv_crwodfunding_awardfictitious_status_receiver_address)
    TextView mTvCrwodfundingAwardstatusReceiverAddress;
    @Bind(R.id.tv__crwodfunding_awardfictitious_status_status_getaward)
    TextView mTvCrwodfundingAwardstatusStatusGetaward;
    @Bind(R.id.tv__crwodfunding_awardfictitious_status_status_confirmaddress)
    TextView mTvCrwodfundingAwardstatusStatusConfirmaddress;
    @Bind(R.id.tv__crwodfunding_awardfictitious_status_status_send)
    TextView mTvCrwodfundingAwardstatusStatusSend;
    @Bind(R.id.tv__crwodfunding_awardfictitious_status_status_confirm)
    TextView mTvCrwodfundingAwardstatusStatusConfirm;
    /**
     * Phone input; its text is checked and sent on confirm, and it is filled by the contact
     * picker.
     */
    @Bind(R.id.tv_crwodfunding_awardfictitious_status_receiver_name_edit)
    TextView mtCrwodfundingAwardfictitioustatuseceiveramedit;

    /**
     * Callers must put a Serializable CrowdfundingPeriod under this key, because onCreate
     * dereferences the extra at once and has no fallback for a missing one.
     */
    public static  final  String EXTRA_PERIOD_KEY="INTENT_EXTRA_KEY_PERIOD";

    /**
     * Read once from the Intent in onCreate; every value shown on the page comes from it.
     */
    CrowdfundingPeriod period;
    private Address orderAddress;
    /**
     * Created in stopLocation before the first click can arrive; onClick uses it without a null
     * check.
     */
    private CrowdfundingStepRequest presenter;

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        // This must come before getLooper, which reads period throughout.
        period=(CrowdfundingPeriod)getIntent().getSerializableExtra(EXTRA_PERIOD_KEY);
        orderAddress=period.getOrderAddress();
        setContentView(com.telderex.mallapp.R.layout.activity_crowdfunding_award_fictitiousstatus);
        // Binding has to precede getLooper and the measuring below, since both touch the bound
        // views.
        ButterKnife.bind(this);
        stopLocation();
        // Views are filled before measuring so the visibility and text choices made here count
        // toward the measured height.
        getLooper();
        // Both measure specs use the screen width as an exact size, so the layout is measured at a
        // known size while onCreate is still running and nothing has been drawn yet.
        inflatedView.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(getApplicationContext()), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(getApplicationContext()), View.MeasureSpec.EXACTLY));

        ViewGroup.LayoutParams params=mViewCrowdfundingAwardstatusLine.getLayoutParams();
        // The line spans the status column minus 16dp at each end; for example, with density 3 and
        // a measured height of 600px, the height is 600 − 96 = 504px.
        params.height=   (int) (findViewById(R.id.ll_crowdfunding_awardfictitious_status_statusmain).getMeasuredHeight()-16*2*ScreenUtil.getDensity(getApplicationContext()));
        mViewCrowdfundingAwardstatusLine.setLayoutParams(params);
        LogUtil.log("---->height = "+params.height);

    }

    @Override
    public void onClick(View view) {
        // Confirming keeps the number as entered; it does not open the contact picker.
        if(view.getId()==R.id.tv_crwodfunding_awardfictitious_status_confirmaddress_btn){//确认地址，不需要修改地址
            String mobile=mtCrwodfundingAwardfictitioustatuseceiveramedit.getText().toString();
            // The length test alone also rejects the empty string; a number shorter than 11
            // characters only shows a toast, and nothing is sent.
            if(mobile.equals("")||mobile.length()<11){
                Toast.makeText(this,"请填写正确的手机号码",Toast.LENGTH_SHORT).show();
            }else {
                // The period id, an empty second argument, the mobile number and step 3 go to the
                // request object before the view switches to the confirmed display.
                presenter.withStep(period.getPeriodId(), "", mobile, 3).refresh();
                mtvCrwodfundingAwardfictitiousStatusReceiverNamephone.setVisibility(View.GONE);
                mTvCrwodfundingAwardstatusReceiverName.setVisibility(View.VISIBLE);

                mTvCrwodfundingAwardstatusReceiverName.setText(mobile);
                // Marks the number as confirmed, so getLooper skips its receiver block.
                addressState=1;//确认地址状态
            }
        }else if(view.getId()==R.id.tv_crwodfunding_awardfictitious_status_modifyaddress_btn){//修改地址
            // Editing hides the modify button and brings the input row back in place of the
            // confirmed text; addressState is left as it is.
            mTvCrwodfundingAwardstatusModifyaddressBtn.setVisibility(View.GONE);
            mtvCrwodfundingAwardfictitiousStatusReceiverNamephone.setVisibility(View.VISIBLE);
            mTvCrwodfundingAwardstatusReceiverName.setVisibility(View.GONE);
        }else if (view.getId()==R.id.tv_crwodfunding_awardfictitious_status_receiver_phone){
            LogUtil.logTag("awardstatus","Onclick");
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // The result arrives in onActivityResult under REQUEST_PICK_CONTACT.
            startActivityForResult(intent, REQUEST_PICK_CONTACT);
        }
        else {
            // Any other view id falls through to the base class handler.
            super.onClick(view);
        }
    }
    public  final  static  int REQUEST_PICK_CONTACT=1;
    private int addressState=0;//默认是未确认地址状态

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            case  REQUEST_PICK_CONTACT:
                // On a cancelled pick the input is left unchanged.
                if (resultCode==RESULT_OK){
                    Uri contactUri=data.getData();
                    // managedQuery hands the cursor to the activity's lifecycle, so it is not
                    // closed here, unlike the phones cursor in readContactPhone.
                    Cursor cursor=managedQuery(contactUri,null,null,null,null);
                    cursor.moveToFirst();
                    //取得联系人的号码
                    String mobile=readContactPhone(cursor);

                    mtCrwodfundingAwardfictitioustatuseceiveramedit.setText(mobile);

                }
                break;
            default:
                break;
        }

    }
    //返回联系人电话
    private String readContactPhone(Cursor cursor){
        String phoneNum="";
        int has_phone=cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        // Zero means the contact has no phone numbers, so the phone table is not queried.
        if (has_phone>0){
            String id=cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phones=getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                   null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID+"=?",new String[]{id},null);
            if(phones.moveToFirst()){
                // Each row overwrites phoneNum, so the last row wins; with two numbers, A then B,
                // the method returns B.
                while(!phones.isAfterLast()){
                    int phoneIndex=phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int phoneTypeIndex=phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    phoneNum=phones.getString(phoneIndex);
                    phones.moveToNext();
                }
                // The phones cursor is closed only on this path, where it had at least one row.
                if(!phones.isClosed()){
                    phones.close();
                }
                return phoneNum;
            }
        }
        return "";
    }
    /**
     * Only creates the request object, passing this activity in both constructor arguments;
     * onCreate calls it before anything else touches presenter.
     */
    private void stopLocation(){
        presenter =  new AwardFictitiousCallback(this, this);
    }
    @Bind(R.id.tv__crwodfunding_awardfictitious_status_status_send_fail)
    TextView AwardFictitioussendFail;
    /**
     * Fills every bound view from period and sets up the four-step timeline; with no product set,
     * the image, name and award time stay as the layout left them.
     */
    final void getLooper() {

        if(period.getProduct()!=null){
            // When the image fails to load, the default icon is shown.
            Glide.with(this).load(period.getProduct().getBigImg()).error(com.telderex.mallapp.R.drawable.ic_common_default_icon).into(mIvCrwodfundingAwardstatusProductimg);
            mtvCrwodfundingAwardfictitiousStatusProductname.setText(period.getProduct().getProductName());
            mTvCrwodfundingAwardstatusAwardtime.setText(DateUtil.format(period.getAwardingTime(), "yyyy.MM.dd  HH:mm"));
        }

        mTvCrwodfundingAwardstatusPeriodid.setText(String.format("期号：%s", period.getPeriodId()));
        // Hidden by default; only steps 1 and 2 show the confirm and modify buttons again.
        mLlCrwodfundingAwardstatusAddressBtn.setVisibility(View.GONE);
        // In state 0 a known recharge mobile is shown as plain text; with none, a placeholder text
        // is set and the input row is shown. Either way the address text stays hidden.
        if(addressState==0) {
            if (period.getRechargeMobile()!=null&&!StringUtils.isEmpty(period.getRechargeMobile())) {
                mTvCrwodfundingAwardstatusReceiverName.setText(period.getRechargeMobile());
              mtvCrwodfundingAwardfictitiousStatusReceiverNamephone.setVisibility(View.GONE);
                mTvCrwodfundingAwardstatusReceiverName.setVisibility(View.VISIBLE);
                mTvCrwodfundingAwardstatusReceiverAddress.setVisibility(View.GONE);
            } else {
                mTvCrwodfundingAwardstatusReceiverName.setText("请输入手机号码");
                mtvCrwodfundingAwardfictitiousStatusReceiverNamephone.setVisibility(View.VISIBLE);
                mTvCrwodfundingAwardstatusReceiverName.setVisibility(View.GONE);
                mTvCrwodfundingAwardstatusReceiverAddress.setVisibility(View.GONE);

            }
        }
        // The send label shows the server's delivery message, and a fixed waiting text when the
        // message is empty.
        if (!StringUtils.isEmpty(period.getDeliveryMessage())) {
            mTvCrwodfundingAwardstatusStatusSend.setText(period.getDeliveryMessage());
        } else {
            mTvCrwodfundingAwardstatusStatusSend.setText("等待充值");
        }
        // Cleared first, so only step 3 shows the error message.
        AwardFictitioussendFail.setText(null);
        // For each step the earlier circles are disabled and unselected, the current one is
        // enabled and selected, and the later ones are enabled but unselected; the current label
        // is red, earlier labels black and later ones gray.
        switch (period.getOrderStep()) {
            case 1:
                mTvCrwodfundingAwardstatusStatusGetaward.setTextColor(getResources().getColor(R.color.color_common_textred));
                mTvCrwodfundingAwardstatusStatusConfirmaddress.setTextColor(getResources().getColor(R.color.color_common_textgray));
                mTvCrwodfundingAwardstatusStatusSend.setTextColor(getResources().getColor(R.color.color_common_textgray));
                mTvCrwodfundingAwardstatusStatusConfirm.setTextColor(getResources().getColor(R.color.color_common_textgray));
            // Reached for step 2 and also for step 1, whose case has no break and so runs on into
            // this one.
            case 2:
                mCircleCrwodfundingAwardstatusGetaward.setEnabled(false);
                mCircleCrwodfundingAwardstatusGetaward.setSelected(false);
                mCircleCrwodfundingAwardstatusConfirmaddress.setEnabled(true);
                mCircleCrwodfundingAwardstatusConfirmaddress.setSelected(true);
                mCircleCrwodfundingAwardstatusStatusSend.setEnabled(true);
                mCircleCrwodfundingAwardstatusStatusSend.setSelected(false);
                mCircleCrwodfundingAwardstatusStatusConfirm.setEnabled(true);
                mCircleCrwodfundingAwardstatusStatusConfirm.setSelected(false);
                mLlCrwodfundingAwardstatusAddressBtn.setVisibility(View.VISIBLE);
                mTvCrwodfundingAwardstatusStatusGetaward.setTextColor(getResources().getColor(R.color.color_common_textblack));
                mTvCrwodfundingAwardstatusStatusConfirmaddress.setTextColor(getResources().getColor(R.color.color_common_textred));
                mTvCrwodfundingAwardstatusStatusSend.setTextColor(getResources().getColor(R.color.color_common_textgray));
                mTvCrwodfundingAwardstatusStatusConfirm.setTextColor(getResources().getColor(R.color.color_common_textgray));
                break;
            // At step 3 the send step is current, and the period's error message is shown under
            // it.
            case 3:
                mCircleCrwodfundingAwardstatusGetaward.setEnabled(false);
                mCircleCrwodfundingAwardstatusGetaward.setSelected(false);
                mCircleCrwodfundingAwardstatusConfirmaddress.setEnabled(false);
                mCircleCrwodfundingAwardstatusConfirmaddress.setSelected(false);
                mCircleCrwodfundingAwardstatusStatusSend.setEnabled(true);
                mCircleCrwodfundingAwardstatusStatusSend.setSelected(true);
                mCircleCrwodfundingAwardstatusStatusConfirm.setEnabled(true);
                mCircleCrwodfundingAwardstatusStatusConfirm.setSelected(false);
                mTvCrwodfundingAwardstatusStatusGetaward.setTextColor(getResources().getColor(R.color.color_common_textblack));
                mTvCrwodfundingAwardstatusStatusConfirmaddress.setTextColor(getResources().getColor(R.color.color_common_textblack));
                mTvCrwodfundingAwardstatusStatusSend.setTextColor(getResources().getColor(R.color.color_common_textred));
                mTvCrwodfundingAwardstatusStatusConfirm.setTextColor(getResources().getColor(R.color.color_common_textgray));
                AwardFictitioussendFail.setText(period.getErrorMessage());

                break;
            // Step 4 makes the final circle current; values outside 1 to 4 leave the circles and
            // label colours as the layout set them.
            case 4:
                mCircleCrwodfundingAwardstatusGetaward.setEnabled(false);
                mCircleCrwodfundingAwardstatusGetaward.setSelected(false);
                mCircleCrwodfundingAwardstatusConfirmaddress.setEnabled(false);
                mCircleCrwodfundingAwardstatusConfirmaddress.setSelected(false);
                mCircleCrwodfundingAwardstatusStatusSend.setEnabled(false);
                mCircleCrwodfundingAwardstatusStatusSend.setSelected(false);
                mCircleCrwodfundingAwardstatusStatusConfirm.setEnabled(true);
                mCircleCrwodfundingAwardstatusStatusConfirm.setSelected(true);
                mTvCrwodfundingAwardstatusStatusGetaward.setTextColor(getResources().getColor(R.color.color_common_textblack));
                mTvCrwodfundingAwardstatusStatusConfirmaddress.setTextColor(getResources().getColor(R.color.color_common_textblack));
                mTvCrwodfundingAwardstatusStatusSend.setTextColor(getResources().getColor(R.color.color_common_textblack));
                mTvCrwodfundingAwardstatusStatusConfirm.setTextColor(getResources().getColor(R.color.color_common_textred));
                break;
            default:
                break;
        }

    }






    @Override
    public String getActionBarTitle() {
        // The base activity uses this as the action bar title.
        return "奖品状态";
    }



}

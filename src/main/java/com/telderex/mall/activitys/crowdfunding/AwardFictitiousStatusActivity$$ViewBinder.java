package com.telderex.mall.activitys.crowdfunding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

/**
 * ##自动生成-DO NOT EDIT!!-##
 */
public class AwardFictitiousStatusActivity$$ViewBinder<T extends com.telderex.mall.activitys.crowdfunding.AwardFictitiousStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder,final T target,Object source) {
      View v;
      v = finder.castView((View) finder.findRequiredView(source, R.id.iv_crwodfunding_awardfictitious_status_productimg, "field 'mIvCrwodfundingAwardstatusProductimg'"), R.id.iv_crwodfunding_awardfictitious_status_productimg, "field 'mIvCrwodfundingAwardstatusProductimg'");
      target.mIvCrwodfundingAwardstatusProductimg = (ImageView) v;
      v = finder.castView((View) finder.findRequiredView(source, R.id.tv_crwodfunding_awardfictitious_status_productname, "field 'mtvCrwodfundingAwardfictitiousStatusProductname'"), R.id.tv_crwodfunding_awardfictitious_status_productname, "field 'mtvCrwodfundingAwardfictitiousStatusProductname'");
      target.mtvCrwodfundingAwardfictitiousStatusProductname = (TextView) v;
      v = finder.castView((View) finder.findRequiredView(source, R.id.tv_crwodfunding_awardfictitious_fictitious_status_periodid, "field 'mTvCrwodfundingAwardstatusPeriodid'"), R.id.tv_crwodfunding_awardfictitious_fictitious_status_periodid, "field 'mTvCrwodfundingAwardstatusPeriodid'");
      target.mTvCrwodfundingAwardstatusPeriodid = (TextView) v;
      v = finder.findRequiredView(source, R.id.view_crowdfunding_awardfictitious_status_line, "field 'mViewCrowdfundingAwardstatusLine'");
      target.mViewCrowdfundingAwardstatusLine = v;
      v = finder.findRequiredView(source, R.id.circle_crwodfunding_awardfictitious_status_getaward, "field 'mCircleCrwodfundingAwardstatusGetaward'");
      target.mCircleCrwodfundingAwardstatusGetaward = v;
      v = finder.castView((View) finder.findRequiredView(source, R.id.tv_crwodfunding_awardfictitious_status_awardtime, "field 'mTvCrwodfundingAwardstatusAwardtime'"), R.id.tv_crwodfunding_awardfictitious_status_awardtime, "field 'mTvCrwodfundingAwardstatusAwardtime'");
      target.mTvCrwodfundingAwardstatusAwardtime = (TextView) v;
      v = finder.findRequiredView(source, R.id.circle_crwodfunding_awardfictitious_status_confirmaddress, "field 'mCircleCrwodfundingAwardstatusConfirmaddress'");
      target.mCircleCrwodfundingAwardstatusConfirmaddress = v;
      v = finder.castView((View) finder.findRequiredView(source, R.id.ll_crwodfunding_awardfictitious_status_address, "field 'mLlCrwodfundingAwardstatusAddress'"), R.id.ll_crwodfunding_awardfictitious_status_address, "field 'mLlCrwodfundingAwardstatusAddress'");
      target.mLlCrwodfundingAwardstatusAddress = (LinearLayout) v;
      v = finder.castView((View) finder.findRequiredView(source, R.id.ll_crwodfunding_awardfictitious_status_address_btn, "field 'mLlCrwodfundingAwardstatusAddressBtn'"), R.id.ll_crwodfunding_awardfictitious_status_address_btn, "field 'mLlCrwodfundingAwardstatusAddressBtn'");
      target.mLlCrwodfundingAwardstatusAddressBtn = (LinearLayout) v;
      v = finder.castView((View) finder.findRequiredView(source, R.id.tv_crwodfunding_awardfictitious_status_confirmaddress_btn, "field 'mTvCrwodfundingAwardstatusConfirmaddressBtn'"), R.id.tv_crwodfunding_awardfictitious_status_confirmaddress_btn, "field 'mTvCrwodfundingAwardstatusConfirmaddressBtn'");
      target.mTvCrwodfundingAwardstatusConfirmaddressBtn = (TextView) v;
      v = finder.castView((View) finder.findRequiredView(source, R.id.tv_crwodfunding_awardfictitious_status_modifyaddress_btn, "field 'mTvCrwodfundingAwardstatusModifyaddressBtn'"), R.id.tv_crwodfunding_awardfictitious_status_modifyaddress_btn, "field 'mTvCrwodfundingAwardstatusModifyaddressBtn'");
      target.mTvCrwodfundingAwardstatusModifyaddressBtn = (TextView) v;
      v = finder.findRequiredView(source, R.id.circle_crwodfunding_awardfictitious_status_status_send, "field 'mCircleCrwodfundingAwardstatusStatusSend'");
      target.mCircleCrwodfundingAwardstatusStatusSend = v;
      v = finder.findRequiredView(source, R.id.circle_crwodfunding_awardfictitious_status_status_confirm, "field 'mCircleCrwodfundingAwardstatusStatusConfirm'");
      target.mCircleCrwodfundingAwardstatusStatusConfirm = v;
      v = finder.castView((View) finder.findRequiredView(source, R.id.tv_crwodfunding_awardfictitious_status_receiver_name, "field 'mTvCrwodfundingAwardstatusReceiverName'"), R.id.tv_crwodfunding_awardfictitious_status_receiver_name, "field 'mTvCrwodfundingAwardstatusReceiverName'");
      target.mTvCrwodfundingAwardstatusReceiverName = (TextView) v;
      v = finder.castView((View) finder.findRequiredView(source, R.id.tv_crwodfunding_awardfictitious_status_receiver_address, "field 'mTvCrwodfundingAwardstatusReceiverAddress'"), R.id.tv_crwodfunding_awardfictitious_status_receiver_address, "field 'mTvCrwodfundingAwardstatusReceiverAddress'");
      target.mTvCrwodfundingAwardstatusReceiverAddress = (TextView) v;
      v = finder.castView((View) finder.findRequiredView(source, R.id.tv__crwodfunding_awardfictitious_status_status_getaward, "field 'mTvCrwodfundingAwardstatusStatusGetaward'"), R.id.tv__crwodfunding_awardfictitious_status_status_getaward, "field 'mTvCrwodfundingAwardstatusStatusGetaward'");
      target.mTvCrwodfundingAwardstatusStatusGetaward = (TextView) v;
      v = finder.castView((View) finder.findRequiredView(source, R.id.tv__crwodfunding_awardfictitious_status_status_confirmaddress, "field 'mTvCrwodfundingAwardstatusStatusConfirmaddress'"), R.id.tv__crwodfunding_awardfictitious_status_status_confirmaddress, "field 'mTvCrwodfundingAwardstatusStatusConfirmaddress'");
      target.mTvCrwodfundingAwardstatusStatusConfirmaddress = (TextView) v;
      v = finder.castView((View) finder.findRequiredView(source, R.id.tv__crwodfunding_awardfictitious_status_status_send, "field 'mTvCrwodfundingAwardstatusStatusSend'"), R.id.tv__crwodfunding_awardfictitious_status_status_send, "field 'mTvCrwodfundingAwardstatusStatusSend'");
      target.mTvCrwodfundingAwardstatusStatusSend = (TextView) v;
      v = finder.castView((View) finder.findRequiredView(source, R.id.tv__crwodfunding_awardfictitious_status_status_confirm, "field 'mTvCrwodfundingAwardstatusStatusConfirm'"), R.id.tv__crwodfunding_awardfictitious_status_status_confirm, "field 'mTvCrwodfundingAwardstatusStatusConfirm'");
      target.mTvCrwodfundingAwardstatusStatusConfirm = (TextView) v;
      v = finder.castView((View) finder.findRequiredView(source, R.id.tv_crwodfunding_awardfictitious_status_receiver_name_edit, "field 'mtCrwodfundingAwardfictitioustatuseceiveramedit'"), R.id.tv_crwodfunding_awardfictitious_status_receiver_name_edit, "field 'mtCrwodfundingAwardfictitioustatuseceiveramedit'");
      target.mtCrwodfundingAwardfictitioustatuseceiveramedit = (TextView) v;
      v = finder.castView((View) finder.findRequiredView(source, R.id.tv_crwodfunding_awardfictitious_status_receiver_namephone, "field 'mtvCrwodfundingAwardfictitiousStatusReceiverNamephone'"), R.id.tv_crwodfunding_awardfictitious_status_receiver_namephone, "field 'mtvCrwodfundingAwardfictitiousStatusReceiverNamephone'");
      target.mtvCrwodfundingAwardfictitiousStatusReceiverNamephone = (LinearLayout) v;
      v = finder.castView((View) finder.findRequiredView(source, R.id.tv__crwodfunding_awardfictitious_status_status_send_fail, "field 'AwardFictitioussendFail'"), R.id.tv__crwodfunding_awardfictitious_status_status_send_fail, "field 'AwardFictitioussendFail'");
      target.AwardFictitioussendFail = (TextView) v;
  }

  @Override public void unbind(T target) {
      target.mIvCrwodfundingAwardstatusProductimg = null;
      target.mtvCrwodfundingAwardfictitiousStatusProductname = null;
      target.mTvCrwodfundingAwardstatusPeriodid = null;
      target.mViewCrowdfundingAwardstatusLine = null;
      target.mCircleCrwodfundingAwardstatusGetaward = null;
      target.mTvCrwodfundingAwardstatusAwardtime = null;
      target.mCircleCrwodfundingAwardstatusConfirmaddress = null;
      target.mLlCrwodfundingAwardstatusAddress = null;
      target.mLlCrwodfundingAwardstatusAddressBtn = null;
      target.mTvCrwodfundingAwardstatusConfirmaddressBtn = null;
      target.mTvCrwodfundingAwardstatusModifyaddressBtn = null;
      target.mCircleCrwodfundingAwardstatusStatusSend = null;
      target.mCircleCrwodfundingAwardstatusStatusConfirm = null;
      target.mTvCrwodfundingAwardstatusReceiverName = null;
      target.mTvCrwodfundingAwardstatusReceiverAddress = null;
      target.mTvCrwodfundingAwardstatusStatusGetaward = null;
      target.mTvCrwodfundingAwardstatusStatusConfirmaddress = null;
      target.mTvCrwodfundingAwardstatusStatusSend = null;
      target.mTvCrwodfundingAwardstatusStatusConfirm = null;
      target.mtCrwodfundingAwardfictitioustatuseceiveramedit = null;
      target.mtvCrwodfundingAwardfictitiousStatusReceiverNamephone = null;
      target.AwardFictitioussendFail = null;
  }
}

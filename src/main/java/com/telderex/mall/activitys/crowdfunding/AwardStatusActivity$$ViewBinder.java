/*
 * Connects the views of an AwardStatusActivity layout to that activity's fields, and later
 * releases them. bind walks a fixed list of view ids and looks each one up in the given source
 * through the ButterKnife finder. It stores each view in the matching field of the target, casting
 * it to the field's type where that type is narrower than View. unbind sets each of those same
 * fields back to null. bind must run after the layout is set and before the activity reads any of
 * these fields. After unbind they are null again.
 */
package com.telderex.mall.activitys.crowdfunding;

import android.view.View;

import butterknife.ButterKnife;

import com.telderex.mallapp.R;

/**
 * Typed on T, so it binds AwardStatusActivity or any subclass. Every field it writes must stay
 * non-private in that class, because it assigns them directly from this package.
 */
public class AwardStatusActivity$$ViewBinder<T extends AwardStatusActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * source is where the views are searched; for ButterKnife.bind(activity) it is the activity
	 * itself, and finder decides how the lookup is done. Each step reuses the local view, so the
	 * order of lookups has no effect on the result. A view id missing from the layout makes
	 * findRequiredView fail with an error that names the quoted field, which stops the remaining
	 * bindings.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// castView converts the found View to the ImageView type of the field. If the layout's
		// widget class does not fit the field type, the call fails here, and the quoted text is
		// what the error message shows.
		view = finder.findRequiredView(source, R.id.iv_crwodfunding_awardstatus_productimg, "field 'mIvCrwodfundingAwardstatusProductimg'");
		target.mIvCrwodfundingAwardstatusProductimg = finder.castView(view, R.id.iv_crwodfunding_awardstatus_productimg, "field 'mIvCrwodfundingAwardstatusProductimg'");
		view = finder.findRequiredView(source, R.id.tv_crwodfunding_awardstatus_productname, "field 'mTvCrwodfundingAwardstatusProductname'");
		target.mTvCrwodfundingAwardstatusProductname = finder.castView(view, R.id.tv_crwodfunding_awardstatus_productname, "field 'mTvCrwodfundingAwardstatusProductname'");
		view = finder.findRequiredView(source, R.id.tv_crwodfunding_awardstatus_periodid, "field 'mTvCrwodfundingAwardstatusPeriodid'");
		target.mTvCrwodfundingAwardstatusPeriodid = finder.castView(view, R.id.tv_crwodfunding_awardstatus_periodid, "field 'mTvCrwodfundingAwardstatusPeriodid'");
		// This field is declared as plain View, so no cast step is needed and the found view is
		// assigned as is. The same holds for every circle field below.
		view = finder.findRequiredView(source, R.id.view_crowdfunding_awardstatus_line, "field 'mViewCrowdfundingAwardstatusLine'");
		target.mViewCrowdfundingAwardstatusLine = view;
		view = finder.findRequiredView(source, R.id.circle_crwodfunding_awardstatus_getaward, "field 'mCircleCrwodfundingAwardstatusGetaward'");
		target.mCircleCrwodfundingAwardstatusGetaward = view;
		view = finder.findRequiredView(source, R.id.tv_crwodfunding_awardstatus_awardtime, "field 'mTvCrwodfundingAwardstatusAwardtime'");
		target.mTvCrwodfundingAwardstatusAwardtime = finder.castView(view, R.id.tv_crwodfunding_awardstatus_awardtime, "field 'mTvCrwodfundingAwardstatusAwardtime'");
		view = finder.findRequiredView(source, R.id.circle_crwodfunding_awardstatus_confirmaddress, "field 'mCircleCrwodfundingAwardstatusConfirmaddress'");
		target.mCircleCrwodfundingAwardstatusConfirmaddress = view;
		// LinearLayout fields are cast the same way as the text and image fields, so the layout
		// element for this id must be a LinearLayout or a subclass of it.
		view = finder.findRequiredView(source, R.id.ll_crwodfunding_awardstatus_address, "field 'mLlCrwodfundingAwardstatusAddress'");
		target.mLlCrwodfundingAwardstatusAddress = finder.castView(view, R.id.ll_crwodfunding_awardstatus_address, "field 'mLlCrwodfundingAwardstatusAddress'");
		view = finder.findRequiredView(source, R.id.ll_crwodfunding_awardstatus_address_btn, "field 'mLlCrwodfundingAwardstatusAddressBtn'");
		target.mLlCrwodfundingAwardstatusAddressBtn = finder.castView(view, R.id.ll_crwodfunding_awardstatus_address_btn, "field 'mLlCrwodfundingAwardstatusAddressBtn'");
		view = finder.findRequiredView(source, R.id.tv_crwodfunding_awardstatus_confirmaddress_btn, "field 'mTvCrwodfundingAwardstatusConfirmaddressBtn'");
		target.mTvCrwodfundingAwardstatusConfirmaddressBtn = finder.castView(view, R.id.tv_crwodfunding_awardstatus_confirmaddress_btn, "field 'mTvCrwodfundingAwardstatusConfirmaddressBtn'");
		view = finder.findRequiredView(source, R.id.tv_crwodfunding_awardstatus_modifyaddress_btn, "field 'mTvCrwodfundingAwardstatusModifyaddressBtn'");
		target.mTvCrwodfundingAwardstatusModifyaddressBtn = finder.castView(view, R.id.tv_crwodfunding_awardstatus_modifyaddress_btn, "field 'mTvCrwodfundingAwardstatusModifyaddressBtn'");
		view = finder.findRequiredView(source, R.id.circle_crwodfunding_awardstatus_status_send, "field 'mCircleCrwodfundingAwardstatusStatusSend'");
		target.mCircleCrwodfundingAwardstatusStatusSend = view;
		view = finder.findRequiredView(source, R.id.tv_crwodfunding_awardstatus_delivery_company, "field 'mTvCrwodfundingAwardstatusDeliveryCompany'");
		target.mTvCrwodfundingAwardstatusDeliveryCompany = finder.castView(view, R.id.tv_crwodfunding_awardstatus_delivery_company, "field 'mTvCrwodfundingAwardstatusDeliveryCompany'");
		view = finder.findRequiredView(source, R.id.tv_crwodfunding_awardstatus_delivery_number, "field 'mTvCrwodfundingAwardstatusDeliveryNumber'");
		target.mTvCrwodfundingAwardstatusDeliveryNumber = finder.castView(view, R.id.tv_crwodfunding_awardstatus_delivery_number, "field 'mTvCrwodfundingAwardstatusDeliveryNumber'");
		// This view must exist in the layout even though the activity may hide it later. A view
		// set to GONE is still found by id.
		view = finder.findRequiredView(source, R.id.ll_crwodfunding_awardstatus_delivery, "field 'mLlCrwodfundingAwardstatusDelivery'");
		target.mLlCrwodfundingAwardstatusDelivery = finder.castView(view, R.id.ll_crwodfunding_awardstatus_delivery, "field 'mLlCrwodfundingAwardstatusDelivery'");
		view = finder.findRequiredView(source, R.id.circle_crwodfunding_awardstatus_status_confirm, "field 'mCircleCrwodfundingAwardstatusStatusConfirm'");
		target.mCircleCrwodfundingAwardstatusStatusConfirm = view;
		view = finder.findRequiredView(source, R.id.tv_crwodfunding_awardstatus_confirm_deliveried_btn, "field 'mTvCrwodfundingAwardstatusConfirmDeliveriedBtn'");
		target.mTvCrwodfundingAwardstatusConfirmDeliveriedBtn = finder.castView(view, R.id.tv_crwodfunding_awardstatus_confirm_deliveried_btn, "field 'mTvCrwodfundingAwardstatusConfirmDeliveriedBtn'");
		view = finder.findRequiredView(source, R.id.circle_crwodfunding_awardstatus_status_gotaward, "field 'mCircleCrwodfundingAwardstatusStatusGotaward'");
		target.mCircleCrwodfundingAwardstatusStatusGotaward = view;
		view = finder.findRequiredView(source, R.id.tv_crwodfunding_awardstatus_receiver_name, "field 'mTvCrwodfundingAwardstatusReceiverName'");
		target.mTvCrwodfundingAwardstatusReceiverName = finder.castView(view, R.id.tv_crwodfunding_awardstatus_receiver_name, "field 'mTvCrwodfundingAwardstatusReceiverName'");
		view = finder.findRequiredView(source, R.id.tv_crwodfunding_awardstatus_receiver_address, "field 'mTvCrwodfundingAwardstatusReceiverAddress'");
		target.mTvCrwodfundingAwardstatusReceiverAddress = finder.castView(view, R.id.tv_crwodfunding_awardstatus_receiver_address, "field 'mTvCrwodfundingAwardstatusReceiverAddress'");
		// Ids from here on have a double underscore after tv, but the field names do not. A rename
		// must change the R.id reference itself rather than derive it from the field name.
		view = finder.findRequiredView(source, R.id.tv__crwodfunding_awardstatus_status_getaward, "field 'mTvCrwodfundingAwardstatusStatusGetaward'");
		target.mTvCrwodfundingAwardstatusStatusGetaward = finder.castView(view, R.id.tv__crwodfunding_awardstatus_status_getaward, "field 'mTvCrwodfundingAwardstatusStatusGetaward'");
		view = finder.findRequiredView(source, R.id.tv__crwodfunding_awardstatus_status_confirmaddress, "field 'mTvCrwodfundingAwardstatusStatusConfirmaddress'");
		target.mTvCrwodfundingAwardstatusStatusConfirmaddress = finder.castView(view, R.id.tv__crwodfunding_awardstatus_status_confirmaddress, "field 'mTvCrwodfundingAwardstatusStatusConfirmaddress'");
		view = finder.findRequiredView(source, R.id.tv__crwodfunding_awardstatus_status_send, "field 'mTvCrwodfundingAwardstatusStatusSend'");
		target.mTvCrwodfundingAwardstatusStatusSend = finder.castView(view, R.id.tv__crwodfunding_awardstatus_status_send, "field 'mTvCrwodfundingAwardstatusStatusSend'");
		view = finder.findRequiredView(source, R.id.tv__crwodfunding_awardstatus_status_confirm, "field 'mTvCrwodfundingAwardstatusStatusConfirm'");
		target.mTvCrwodfundingAwardstatusStatusConfirm = finder.castView(view, R.id.tv__crwodfunding_awardstatus_status_confirm, "field 'mTvCrwodfundingAwardstatusStatusConfirm'");
		view = finder.findRequiredView(source, R.id.tv__crwodfunding_awardstatus_status_confirmed, "field 'mTvCrwodfundingAwardstatusStatusConfirmed'");
		target.mTvCrwodfundingAwardstatusStatusConfirmed = finder.castView(view, R.id.tv__crwodfunding_awardstatus_status_confirmed, "field 'mTvCrwodfundingAwardstatusStatusConfirmed'");
		view = finder.findRequiredView(source, R.id.tv__crwodfunding_awardstatus_status_send_status, "field 'mTvCrwodfundingAwardstatusStatusSendStatus'");
		target.mTvCrwodfundingAwardstatusStatusSendStatus = finder.castView(view, R.id.tv__crwodfunding_awardstatus_status_send_status, "field 'mTvCrwodfundingAwardstatusStatusSendStatus'");
		// The id ends in _share while the field ends in StatusShare. The pairing is fixed by this
		// line and the matching @Bind annotation, not by similar names.
		view = finder.findRequiredView(source, R.id.tv__crwodfunding_awardstatus_share, "field 'mTvCrwodfundingAwardstatusStatusShare'");
		target.mTvCrwodfundingAwardstatusStatusShare = finder.castView(view, R.id.tv__crwodfunding_awardstatus_share, "field 'mTvCrwodfundingAwardstatusStatusShare'");
	}

	/**
	 * Clears every field set in bind, in the same order, so the target no longer holds the views.
	 * Activity code that runs after this must not read them without a null check.
	 */
	@Override public void unbind(T target) {
		target.mIvCrwodfundingAwardstatusProductimg = null;
		target.mTvCrwodfundingAwardstatusProductname = null;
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
		target.mTvCrwodfundingAwardstatusDeliveryCompany = null;
		target.mTvCrwodfundingAwardstatusDeliveryNumber = null;
		target.mLlCrwodfundingAwardstatusDelivery = null;
		target.mCircleCrwodfundingAwardstatusStatusConfirm = null;
		target.mTvCrwodfundingAwardstatusConfirmDeliveriedBtn = null;
		target.mCircleCrwodfundingAwardstatusStatusGotaward = null;
		target.mTvCrwodfundingAwardstatusReceiverName = null;
		target.mTvCrwodfundingAwardstatusReceiverAddress = null;
		target.mTvCrwodfundingAwardstatusStatusGetaward = null;
		target.mTvCrwodfundingAwardstatusStatusConfirmaddress = null;
		target.mTvCrwodfundingAwardstatusStatusSend = null;
		target.mTvCrwodfundingAwardstatusStatusConfirm = null;
		target.mTvCrwodfundingAwardstatusStatusConfirmed = null;
		target.mTvCrwodfundingAwardstatusStatusSendStatus = null;
		// Last field cleared. A new binding needs a matching line both in bind and here, or that
		// field keeps its view after unbind.
		target.mTvCrwodfundingAwardstatusStatusShare = null;
	}
}

/*
 * Starts a manual payment for the entered amount, by WeChat or Alipay depending on payType. Both
 * paths require a positive amount and a chosen shop, then send the same order parameters through
 * their own loader. WeChat also requires its app to be installed.
 */
package com.telderex.mall.brand.activity;

import android.view.View;
import android.widget.Toast;

import com.yang.util.DialogUtils;

import java.math.BigDecimal;

class BrandManualPayClickListener implements View.OnClickListener {
	
	final BrandManualPayActivity activity;
	final String payType;
	
	BrandManualPayClickListener(BrandManualPayActivity activity,String payType){
		this.activity = activity;
		this.payType = payType;
	}

	@Override
	public void onClick(View v) {
		//避免编辑金额为空或是0
		if(activity.amount == null || activity.amount.compareTo(BigDecimal.ZERO)<=0){
			Toast.makeText(activity, "请输入有效的金额", Toast.LENGTH_SHORT).show();
			return;
		}
		// payType is compared against the literals weixin and alipay, so any other value passes
		// the amount check and then does nothing.
		if(payType.equals("weixin")){
			if(!activity.wxApi.isWXAppInstalled()){
				Toast.makeText(activity, "未安装微信,请选用其它支付方式", Toast.LENGTH_SHORT).show();
				return;
			}else{
				//下单请求
				if(activity.shop==null){
					DialogUtils.showMessage(activity, "请先选择门店", true);
					return;
				}
				// A shopId or deskId set on the activity takes priority over the picked shop or
				// desk, and with no desk at all null is sent. The amount is rounded half up to two
				// places, so 12.345 is sent as 12.35.
				activity.brandLoader.setPayParams(activity.entityId,
						activity.shopId!=null?activity.shopId:activity.shop.getShopId()+"", 
						activity.deskId!=null?activity.deskId:(activity.desk==null?null:activity.desk.getDeskId()+""),
						activity.amount.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()).execute();
			}
		}
		if(payType.equals("alipay")){
			if(activity.shop==null){
				DialogUtils.showMessage(activity, "请先选择门店", true);
				return;
			}
			activity.payLoader.setPayParams(activity.entityId,
					activity.shopId!=null?activity.shopId:activity.shop.getShopId()+"", 
					activity.deskId!=null?activity.deskId:(activity.desk==null?null:activity.desk.getDeskId()+""),
					activity.amount.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()).execute();
		}
	} 

}

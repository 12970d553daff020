/*
 * Handles banner item clicks for a CrowdfundingListAdapter BannerHolder. A recommend with an event
 * is opened through PushIntentHelper.openPushTarget. Otherwise a push intent is built from its
 * event type, entity id, target id and a link, and started if one is returned.
 */
package com.telderex.mall.adapters;

import android.content.Intent;
import android.view.View;

import com.telderex.mall.broadcast.PushIntentHelper;
import com.telderex.mall.domain.Recommend;
import com.telderex.mall.util.WebLauncher;
import com.telderex.mall.widget.CrowdCycleBaseViewPager;
import com.yang.util.StringUtils;

class RecommendClickListener implements CrowdCycleBaseViewPager.OnItemClickListener{
	final CrowdfundingListAdapter.BannerHolder holder;
	
	RecommendClickListener(CrowdfundingListAdapter.BannerHolder holder2){
		this.holder = holder2;
	}
	
	/**
	 * 广告被点击时, 执行相应的操作
	 */
	@Override
	public void onItemClick(Recommend recommend, int position,
			View clickedView) {
		//判断广告是否是可点击状态
		if (holder.viewPager.isInfiniteLoop()) {
			// 开始对点击事件进行处理
			// 现判断是否有 attache event, 如果有event信息, 就使用Event中的信息
			if (null != recommend) {
				if (recommend.getEvent() != null) {
					PushIntentHelper.openPushTarget(holder.activity, recommend.getEvent());
				} else {
					// 否则, 对点击事件进行分析, 根据Location, 业务id 等进行跳转, 形成Event, 执行跳转
					String location = recommend.getLocation();

					// Only a non-empty location goes through WebLauncher.buildUrl with an entityId
					// parameter; a null or empty one is passed on unchanged.
					String link = !StringUtils.isEmpty(location) ? WebLauncher.buildUrl(location, new RecommendParamMap(this, recommend)) : location;
					Intent intent = PushIntentHelper
							.createPushIntent(this.holder.activity, recommend
									.getEventType(), recommend.getEntityId(),
									recommend.getTargetId(), link);
					
					if (intent != null) {
						// Any exception from startActivity, such as no activity matching the
						// intent, is caught and dropped, so the click does nothing.
						try {
							this.holder.activity.startActivity(intent);
						} catch (Exception e) {

						}
					}
				}
			}
		}			
	}
}

/*
 * Plain holder for three strings describing a marketing activity: its own id, an entity id and a
 * display name. It has no logic beyond getters and setters.
 */
package com.telderex.mall.domain;

public class Marketing {
	private String marketingId;
	private String entityId;
	private String activityName;

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public void setMarketingId(String marketingId) {
		this.marketingId = marketingId;
	}

	public String getActivityName() {
		return activityName;
	}

	public String getEntityId() {
		return entityId;
	}

	public String getMarketingId() {
		return marketingId;
	}
}

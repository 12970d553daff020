/*
 * Read-only banner record. The class note says a tap uses event when it is set and otherwise
 * builds a target from eventType, entityId, targetId and location. This class only holds those
 * values.
 */
package com.telderex.mall.domain;

/**
 * A recommended item (banner) of a mall, brand or the crowdfunding list. A tap opens event when
 * it is set; otherwise eventType, entityId, targetId and location build the target.
 */
public class Recommend {
	private String img;
	private String title;
	private int recommendType;
	private int eventType;
	private String entityId;
	private String targetId;
	private String location;
	private NewPushMessage event;

	public String getImg() {
		return img;
	}

	public String getTitle() {
		return title;
	}

	public int getRecommendType() {
		return recommendType;
	}

	public int getEventType() {
		return eventType;
	}

	public String getEntityId() {
		return entityId;
	}

	public String getTargetId() {
		return targetId;
	}

	public String getLocation() {
		return location;
	}

	public NewPushMessage getEvent() {
		return event;
	}
}

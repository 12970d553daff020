/*
 * Read-only members' event record filled from replies. Times are kept as display strings. The
 * sign-up and sign-in settings and the limit are ints, and the service contacts are a list of
 * CustomServiceList. Only evalStatus has a setter, so the client can mark an event appraised in
 * place.
 */
package com.telderex.mall.domain;

import java.util.ArrayList;

/**
 * A members' event of a mall. status: 1 sign-up, 4 sign-up closed, 2 under way, else ended.
 * userStatus: 0 not signed up, 1 signed up, 3 signed in; evalStatus is 1 once appraised.
 */
public class VipActivity {
	private long activityId;
	private String name;
	private String pic;
	private String address;
	private String url;
	private String activityTime;
	private String closedTimeString;
	private String spaceDays;
	private int registration;
	private int signIn;
	private int limitCount;
	/**
	 * Values not named in the class note, such as 3, fall into the ended group.
	 */
	private int status;
	private int userStatus;
	private int evalStatus;
	/**
	 * Null when the reply omits it.
	 */
	private ArrayList<CustomServiceList> customServiceList;

	public long getActivityId() {
		return activityId;
	}

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}

	public String getAddress() {
		return address;
	}

	public String getUrl() {
		return url;
	}

	public String getActivityTime() {
		return activityTime;
	}

	public String getClosedTimeString() {
		return closedTimeString;
	}

	public String getSpaceDays() {
		return spaceDays;
	}

	public int getRegistration() {
		return registration;
	}

	public int getSignIn() {
		return signIn;
	}

	public int getLimitCount() {
		return limitCount;
	}

	public int getStatus() {
		return status;
	}

	public int getUserStatus() {
		return userStatus;
	}

	public int getEvalStatus() {
		return evalStatus;
	}

	/**
	 * Setting 1 marks the event appraised, per the class note. Any value is accepted.
	 */
	public void setEvalStatus(int evalStatus) {
		this.evalStatus = evalStatus;
	}

	public ArrayList<CustomServiceList> getCustomServiceList() {
		return customServiceList;
	}
}

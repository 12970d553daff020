/*
 * Holds a latitude and longitude pair and reports whether it is usable.
 */
package com.telderex.mall.domain;

public class LiuLianLocation {
	public double latitude; // 纬度
	public double longitude; // 经度

	/**
	 * The default latitude lies outside the range isValid accepts, so a location built with no
	 * arguments reports invalid until real values are set.
	 */
	public LiuLianLocation() {
		latitude = -181.0;
		longitude = -91.0;	}

	public LiuLianLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public boolean isValid() {
		if (latitude < -90.0 || latitude > 90.0 || longitude < -180.0 || longitude > 180.0) {
			return false;
		}
		// A point within 0.001 of 0,0 on both axes is also rejected.
		if (Math.abs(longitude) <= 0.001 && Math.abs(latitude) <= 0.001) {
			return false;
		}
		return true;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("LiuLianLocation{");
		sb.append("latitude=").append(latitude);
		sb.append(", longitude=").append(longitude);
		sb.append('}');
		return sb.toString();
	}
}

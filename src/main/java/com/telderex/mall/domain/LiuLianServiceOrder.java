/*
 * Holds one service order and converts it between JSON and fields. createFromJsonObj first maps
 * the object's string form with Gson. Only if Gson throws a syntax error does it rebuild the order
 * key by key, including the service list, user and waiter. toJsonObject writes back only the
 * scalar fields. The status code drives both label tables and the canEdit and isOrderArranged
 * checks.
 */
package com.telderex.mall.domain;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiuLianServiceOrder implements Serializable
{

	/**
	 * Maps a status code to its label. Codes 3 and 4 share one label and 7 and 8 share another.
	 * Code 5 has no entry, so get(5) returns null.
	 */
	public static final SparseArray<String> OrderStatusStr = new SparseArray<String>()
	{
		{
			put(1, "等待接单");
			put(2, "已接单");
			put(3, "安排完成");
			put(4, "安排完成");
			put(6, "客户取消");
			put(7, "服务员取消");
			put(8, "服务员取消");
		}
	};
	
	/**
	 * Comment-state labels keyed by the same status code: 3 and 7 read as awaiting a review, and 4
	 * and 8 as reviewed. Statuses 1, 2 and 6 have no entry and get null.
	 */
	public static final SparseArray<String> CommentStatusStr = new SparseArray<String>()
	{
		{
			put(3, "待评价");
			put(4, "已评价");
			put(7, "待评价");
			put(8, "已评价");
		}
	};
	
	/**
	 * True only for status 2 or 3, so status 1 or 4 gives false.
	 */
	public boolean canEdit(){
		return this.status == 2
				|| this.status == 3;
	}
	
	public boolean isOrderArranged(){
		return this.status == 3
				|| this.status == 4;
	}
	
	public static LiuLianServiceOrder createFromJsonObj(JSONObject obj)
	{
		LiuLianServiceOrder ret = null;
		Gson g = new Gson();

		try {
			ret = g.fromJson(obj.toString(), LiuLianServiceOrder.class);
			
			
			if (ret == null)
				return ret;
			
		} catch (JsonSyntaxException e2) {
			e2.printStackTrace();
			
			// Gson failed, fall back to reading the fields by hand
			try{
				// Fallback path, reached only when Gson throws JsonSyntaxException for this input.
				ret = new LiuLianServiceOrder();
				ret.appraiseDesc = obj.optString("appraiseDesc", null);
				ret.appraiseStar = obj.optInt("appraiseStar");
				ret.content = obj.optString("content", null);
				ret.gmtEnd = obj.optLong("gmtEnd");
				ret.gmtStart = obj.optLong("gmtStart");
				// Unlike the other scalar reads, orderId uses getLong. A missing or non-numeric
				// orderId throws, and the catch below turns the whole result into null, while the
				// other missing keys fall back to 0 or null.
				ret.orderId = obj.getLong("orderId");
				ret.staffId = obj.optLong("staffId");
				ret.status = obj.optInt("status");
				ret.userId = obj.optLong("userId");
				
				JSONArray serviceListStr = obj.optJSONArray("serviceList");
				// serviceList stays null, not empty, when the array is missing or has no elements.
				// Entries that parse to null are skipped.
				if (serviceListStr != null && serviceListStr.length() > 0){
					ret.serviceList = new ArrayList<LiuLianService>();
					for (int i = 0; i < serviceListStr.length(); i++)
					{
						LiuLianService m = LiuLianService.createFromJsonObj(serviceListStr.getJSONObject(i));
						if (m != null)
							ret.serviceList.add(m);
					}
				}
				
				ret.user = SimpleUserInfo.createFromJsonObj(obj.optJSONObject("user"));
				// The waiter is parsed from the key's string value, which optString makes empty
				// when the key is absent, while the user is parsed from a nested object.
				ret.waiter = Waiter.createFromJson(obj.optString("waiter"));
				
			}catch(JSONException e){
				ret = null;
			}
		}
		return ret;
	}
	
	/**
	 * user, waiter and serviceList are not written, so a round trip through createFromJsonObj
	 * loses them. A JSONException is only printed, and the partly filled object is still returned.
	 */
	public JSONObject toJsonObject(){
		JSONObject ret = new JSONObject();
		try {
			ret.put("appraiseDesc", this.appraiseDesc);
			ret.put("appraiseStar", this.appraiseStar);
			ret.put("content", this.content);
			ret.put("gmtEnd", this.gmtEnd);
			ret.put("gmtStart", this.gmtStart);
			ret.put("orderId", this.orderId);
			ret.put("staffId", this.getStaffId());
			ret.put("userId", this.userId);
			ret.put("status", this.status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	protected String appraiseDesc;
	protected int appraiseStar;
	protected String content;
	protected long gmtEnd;
	protected long gmtStart;
	protected long orderId;
	
	private long staffId;
	protected int status;
	protected SimpleUserInfo user;
	protected Waiter waiter;
	protected ArrayList<LiuLianService> serviceList;
	protected long userId;
	
	public String getAppraiseDesc() {
		return appraiseDesc;
	}
	public void setAppraiseDesc(String appraiseDesc) {
		this.appraiseDesc = appraiseDesc;
	}
	public int getAppraiseStar() {
		return appraiseStar;
	}
	public void setAppraiseStar(int appraiseStar) {
		this.appraiseStar = appraiseStar;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public long getGmtEnd() {
		return gmtEnd;
	}
	public void setGmtEnd(long gmtEnd) {
		this.gmtEnd = gmtEnd;
	}
	public long getGmtStart() {
		return gmtStart;
	}
	public void setGmtStart(long gmtStart) {
		this.gmtStart = gmtStart;
	}
	public long getOrderId() {
		return orderId;
	}
	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public SimpleUserInfo getUser() {
		return user;
	}
	public void setUser(SimpleUserInfo user) {
		this.user = user;
	}
	public ArrayList<LiuLianService> getServiceList() {
		return serviceList;
	}
	public void setServiceList(ArrayList<LiuLianService> serviceList) {
		this.serviceList = serviceList;
	}
	public long getStaffId() {
		return staffId;
	}
	public void setStaffId(long staffId) {
		this.staffId = staffId;
	}
	public Waiter getWaiter() {
		return waiter;
	}
	public void setWaiter(Waiter waiter) {
		this.waiter = waiter;
	}
	
}

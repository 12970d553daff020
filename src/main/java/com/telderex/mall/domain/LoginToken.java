/*
 * Builds a login token from a JSON object. A null object gives null, and a missing access_token
 * makes getString throw, which also yields null. The other three fields fall back to an empty
 * string or 0.
 */
package com.telderex.mall.domain;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginToken {
	public String access_token;
	public String refresh_token;
	public String token_type;
	public long expires_in;
	
	public static LoginToken createFromJsonObj(JSONObject obj){
		LoginToken ret = null;
		
		if (obj != null){
			ret = new LoginToken();
			try {
				ret.access_token = obj.getString("access_token");
				ret.refresh_token = obj.optString("refresh_token");
				ret.token_type = obj.optString("token_type");
				ret.expires_in = obj.optLong("expires_in");
			} catch (JSONException e) {
				e.printStackTrace();
				ret = null;
			}
		}
		return ret;
	}
}

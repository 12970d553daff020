/*
 * Contract for saving and loading state through a String map, identified by getKey().
 */
package com.telderex.mall.auth2;

import java.util.HashMap;

public interface DataCallback {

	public void save(HashMap<String, String> params);
	
	public void load(HashMap<String, String> params);
	
	public String getKey();
}

/*
 * Saves a delivery address: a name, mobile, address text and tacit value, plus an id when one is
 * given. setAddressParams must run before load. The reply is parsed as Address.
 */
package com.telderex.mall.request.address;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.Address;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;
import java.util.HashMap;

public abstract class AddressSaveRequest extends PagedRequest<Address> {
	
	
	private String userName;
	private String mobile;
	private String address;
	private long addressId;
	private int tacit;

	public AddressSaveRequest(ErrorHandler errorChecker) {
		super(true);
		this.errorChecker = errorChecker;
	}

	public AddressSaveRequest setAddressParams(String userName, String mobile,
			String address, long addressId, int tacit) {
		this.userName = userName;
		this.mobile = mobile;
		this.address = address;
		this.addressId = addressId;
		this.tacit = tacit;
		return this;
	}
	
	@Override
	public HashMap<String, String> buildParams() {
		HashMap<String, String> params = super.buildParams();
		// Null strings are sent as the text "null".
		params.put("userName", "" + userName);
		params.put("mobile", "" + mobile);
		params.put("address", "" + address);
		// An addressId of 0 or less leaves the key out, so only a positive id is sent.
		if(addressId > 0){
			params.put("addressId", ""+addressId);
		}
		params.put("tacit", "" + tacit);
		return params;
	}
	
	@Override
	public String getUrl() {
		return "https://front.mall.example/v1/address/alterAddress.html";
	}

	@Override
	public String getCacheKey() {
		// This key is passed to GsonRequest, though load turns caching off for every task.
		return "address";
	}

	@Override
	public Type getResultType() {
		return Address.class;
	}
}

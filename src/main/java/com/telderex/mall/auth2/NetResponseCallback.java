/*
 * Receives the events of one PagedRequest: success, an error with its NetError, each data item of
 * type T, and cancellation. Every handler returns a boolean to its caller.
 */
package com.telderex.mall.auth2;

import com.telderex.mall.domain.NetError;
import com.telderex.mall.request.PagedRequest;

public interface NetResponseCallback<T> {

	public boolean onSuccess(PagedRequest<T> request);
	
	public boolean onError(PagedRequest<T> request, NetError error);
	
	public boolean onData(PagedRequest<T> request, T data);
	
	public boolean onCancel(PagedRequest<T> request);
}

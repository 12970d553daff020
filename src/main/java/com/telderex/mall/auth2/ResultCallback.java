/*
 * Reports a result of type R on success or an error of type E on failure, and both methods return
 * a boolean.
 */
package com.telderex.mall.auth2;

public interface ResultCallback<R, E> {

	public boolean onSuccess(R result);
	
	public boolean onFailure(E err);
	
}

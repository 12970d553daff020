/*
 * Callback that tests a pair of results together and decides whether to reject an error.
 */
package com.telderex.mall.auth2;

public interface PairCallback<R1, R2, E> {

	public boolean matches(R1 result1, R2 result2);
	
	public boolean rejects(E err);
}

/*
 * Callback that tests index ranges, with or without a trigger of type R, accepts errors of type E,
 * and reports whether more items follow.
 */
package com.telderex.mall.auth2;

public interface ListCallback<R, E> {

	public boolean isInRange(int start, int end);
	
	public boolean isInRangeWith(int start, int end, R trigger);
	
	public boolean accept(E err);
	
	public boolean hasMore();
}

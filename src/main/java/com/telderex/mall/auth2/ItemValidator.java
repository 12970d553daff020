/*
 * Per-value checks for required, allowed, blocked and read-only states on a T.
 */
package com.telderex.mall.auth2;

public interface ItemValidator<T> {
	
	public boolean isRequired(T val);
	
	public boolean isAllowed(T val);
	
	public boolean isBlocked(T val);
	
	public boolean isReadOnly(T val);
}

/*
 * Abstract ListCallback that adds a dispatch() hook and leaves every range, error and paging check
 * to subclasses.
 */
package com.telderex.mall.auth2;

public abstract class BaseListCallback<R, E> implements ListCallback<R, E>{
	
	public abstract void dispatch();
}

/*
 * Abstract ResultCallback that adds an execute() hook and leaves both outcome handlers to
 * subclasses.
 */
package com.telderex.mall.auth2;

public abstract class BaseResultCallback<R, E> implements ResultCallback<R, E>{
	
	public abstract void execute();
}

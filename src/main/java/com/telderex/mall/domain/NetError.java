package com.telderex.mall.domain;

/**
 * Error from a network call. getCode and getSonCode are separate codes, and only the second comes
 * from the server.
 */
public abstract class NetError
{
	public abstract int getCode();

	public abstract String getInfo();

	/**
	 * @return Code For the Server Server端错误码
	 */
	public abstract int getSonCode();
}

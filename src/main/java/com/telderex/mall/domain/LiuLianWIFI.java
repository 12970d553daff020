/*
 * Holds a Wi-Fi name and password plus a retry counter starting at 0, beside a limit constant of
 * 3.
 */
package com.telderex.mall.domain;

public class LiuLianWIFI
{
	public static final int MAX_RETRY_COUNT = 3;
	
	public int retryCount = 0;
	
	public String wifiName;
	public String wifiPass;
}

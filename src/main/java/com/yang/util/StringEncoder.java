/*
 * Hashes a string with MD5 after encoding it in the given charset, or the platform default when
 * the charset is null or empty. The digest is then turned into lowercase hex, two characters per
 * byte.
 */
package com.yang.util;

import java.security.MessageDigest;

/**
 * MD5加密工具类
 */
public class StringEncoder {
	
	private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

	/**
	 * 将byte数组转换为表示16进制值的字符串， 如：byte[]{8,8}转换为String："0808"
	 * @param bytes
	 * @return
	 */
	private static String bytesToHex(byte[] bytes) {
		StringBuffer sb=new StringBuffer();
		for(int i=0;i<bytes.length;i++){
			sb.append(byteToHex(bytes[i]));
		}
		return sb.toString();
	}

	/**
	 * 将byte转换为一个长度为2的16进制字符串
	 * @param b
	 * @return
	 */
	private static String byteToHex(byte b) {
		int n=b;
		// Maps a signed byte to 0..255 so that both digits index the table. For example, -1
		// becomes 255, which gives d1=15 and d2=15, so "ff". A value of 8 gives "08".
		if(n<0){
			n+=256;
		}
		int d1=n/16;
		int d2=n%16;
		return HEX_DIGITS[d1]+HEX_DIGITS[d2];
	}

	/**
	 * MD5加密，返回16进制字符串
	 * @param origin 入参
	 * @param charset 编码方式
	 * @return
	 */
	public static String encode(String origin, String charset) {
		String resultString = null;
		try {
			resultString = new String(origin);
			MessageDigest md = MessageDigest.getInstance("MD5");
			if (charset == null || "".equals(charset))
				resultString = bytesToHex(md.digest(resultString.getBytes()));
			else
				resultString = bytesToHex(md.digest(resultString.getBytes(charset)));
		} catch (Exception exception) {
			// An unknown charset or a null origin surfaces as IllegalArgumentException instead of
			// returning null.
			throw new IllegalArgumentException("MD5 encode failed for charset: " + charset, exception);
		}
		return resultString;
	}
	
}

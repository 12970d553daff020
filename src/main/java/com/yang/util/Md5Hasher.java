/*
 * Computes the MD5 digest of a byte array and returns it as 32 lowercase hex characters, or null
 * if the digest cannot be obtained, since the exception is swallowed.
 */
package com.yang.util;

import java.security.MessageDigest;

public class Md5Hasher {
	
	private Md5Hasher(){}
	
	/**
	 * 获取指定源的MD5值（摘要）
	 * @param src
	 * @return
	 */
	public static final String toMd5Hex(byte[] src) {
        final char[] hexChars = { '0', '1', '2', '3', '4', '5', '6', '7', '8',   
                '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        
        String hex = null;  
        try {  
            MessageDigest md = MessageDigest.getInstance("MD5");  
            md.update(src);  
            byte[] resultBytes = md.digest();  
  
            int len = resultBytes.length;  
            char[] resultHex = new char[len * 2];  
            int i = 0;  
            int j = 0;  
            while (i < len) {  
                byte v = resultBytes[i];  
                // The >>> operator binds tighter than &, so the high nibble is shifted down and
                // then masked, which discards sign-extension bits. A byte of -1 (0xff) yields
                // "ff".
                resultHex[j++] = hexChars[v >>> 4 & 0xf];  
                resultHex[j++] = hexChars[v & 0xf];  
                i++;  
            }  
  
            hex = new String(resultHex);  
        } catch (Exception e) {  
            // ignored  
        }  
  
        return hex;  
    }  
}

/*
 * Signs a uuid and an extra string by Base64-encoding their concatenation, passing it through
 * StringEncoder.encode and upper-casing the result. Empty input or any exception returns null.
 */
package com.telderex.mall.util;

import com.yang.util.LogUtil;
import com.yang.util.StringEncoder;
import com.yang.util.StringUtils;

import org.apache.commons.codec.binary.Base64;

/**
 * 对url进行签名的算法
 *
 */
public class UrlSigner {
    /**
     * 签名算法
     *
     * @return 任一参数为空或出错时返回null
     */
    public static String sign(String uuid, String additional) {
        try {
            if (!StringUtils.isEmpty(uuid) && !StringUtils.isEmpty(additional)) {
                byte[] src = new String(uuid + additional).getBytes("UTF-8");
                // commons-codec encodeBase64 emits one line with no breaks, so the encoder
                // receives a single string.
                byte[] base64src = Base64.encodeBase64(src);
                String basedstr = new String(base64src, "UTF-8");
                LogUtil.log("based str = ", basedstr);
                return StringEncoder.encode(basedstr, "utf-8").toUpperCase();
            }
        } catch (Exception e) {
            LogUtil.log(e.getMessage(), e);
        }
        return null;
    }
}

/*
 * Rounds half away from zero on the value's decimal form, so negatives mirror positives:
 * round(-12.345, 2) gives -12.35.
 */
package com.telderex.mall.util;

import java.math.BigDecimal;

/**
 * 金额计算
 */
public class AmountUtil {

	private AmountUtil() {
	}

	/**
	 * 四舍五入保留 scale 位小数，如 round(12.345, 2) = 12.35
	 */
	public static double round(double value, int scale) {
		// BigDecimal.valueOf uses the double's shortest decimal form, so 1.005 rounds to 1.01.
		return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}

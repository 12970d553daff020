/*
 * Splits the raw string on ';' and pulls each known key's braced value into a field, leaving null
 * any key that is absent or malformed. The constructor runs parse once, and the getters only read
 * its output.
 */
package com.telderex.mall.pay.alipay;

/**
 * Reads the string the Alipay client returns from a payment,
 * "resultStatus={9000};memo={...};result={...}". resultStatus "9000" means paid, "8000" still
 * being confirmed; memo is the reason shown to the user when it failed.
 */
public class AliPayResult {
	private final String rawResult;
	private String resultStatus;
	private String result;
	private String memo;

	public AliPayResult(String rawResult) {
		this.rawResult = rawResult;
		parse();
	}

	public void parse() {
		resultStatus = null;
		result = null;
		memo = null;
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			// resultStatus is tested before result because "resultStatus={9000}" also starts with
			// "result"; in the other order it would reach valueOf with key "result", fail the
			// "result={" prefix and overwrite result with null.
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part, "resultStatus");
			} else if (part.startsWith("result")) {
				result = valueOf(part, "result");
			} else if (part.startsWith("memo")) {
				memo = valueOf(part, "memo");
			}
		}
	}

	public void parseResult() {
		parse();
	}

	private static String valueOf(String part, String key) {
		String prefix = key + "={";
		int end = part.lastIndexOf("}");
		// Takes the text up to the last '}', so "memo={}" has prefix length 6 and end 6 and yields
		// an empty string, while "memo=x" has end -1 and yields null.
		if (!part.startsWith(prefix) || end < prefix.length()) {
			return null;
		}
		return part.substring(prefix.length(), end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}

	public String getMemo() {
		return memo;
	}
}

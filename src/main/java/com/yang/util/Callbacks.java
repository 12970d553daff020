/*
 * Holds only the nested success-or-failure ResultCallback interface.
 */
package com.yang.util;

/**
 * 通用回调接口
 */
public class Callbacks {

	private Callbacks() {}

	/**
	 * 成功或失败的结果回调
	 */
	public static interface ResultCallback {
		void onSuccess(Object data);
		void onFailure(Object data);
	}

}

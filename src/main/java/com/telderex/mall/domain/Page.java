/*
 * Paging position whose current page and page total both start at 1.
 */
package com.telderex.mall.domain;

public class Page
{
	public int toPage = 1;// 第几页

	public int totalPage = 1;// 总页数
}

/*
 * Points at the coin exchange record endpoint and reads the reply as one TelderexCoinChange. The
 * constructor takes no ErrorHandler, so errorChecker is not assigned here.
 */
package com.telderex.mall.api.redenvelope;

import com.telderex.mall.domain.TelderexCoinChange;
import com.telderex.mall.request.PagedRequest;

import java.lang.reflect.Type;

/**
 * Request for the coin exchange record list, read as TelderexCoinChange.
 */
public abstract class CoinExchangeRecordRequest
		extends PagedRequest<TelderexCoinChange> {

	public CoinExchangeRecordRequest() {
		super(true);
	}

	@Override
	public String getUrl() {
		return "https://front.telderex.com/v1/telderex/getCoinExchangeRecordList.html";
	}

	@Override
	public Type getResultType() {
		return TelderexCoinChange.class;
	}
}

/*
 * Acts on session error codes from replies. Code 2005 clears the client token, and codes 2008 and
 * 2010 log out through TokenManager. Both methods apply the same rule, one to a JsonRetDo and one
 * to a NetError, and return true only when they acted. A null input or any other code returns
 * false.
 */
package com.telderex.mall.request;

import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.domain.JsonRetDo;
import com.telderex.mall.domain.NetError;

final class SessionErrorChecker implements ErrorHandler {
	@Override
	public <T> boolean checkJsonRetDo(JsonRetDo<T> jrd) {
		boolean consumed = false;
		if (jrd != null) {
			int errCode = jrd.getCode();
			if (errCode == 2005) {
				TokenManager.getInstance().clearClientToken();
				consumed = true;
			} else if (errCode == 2008 || errCode == 2010) {
				// The cast picks the logout overload that takes a ResultCallback, passing none.
				TokenManager.getInstance().logout((ResultCallback) null);
				consumed = true;
			}
		}
		return consumed;
	}

	@Override
	public <E extends NetError> boolean handleError(E error) {
		boolean consumed = false;
		if (error != null) {
			int errCode = error.getCode();
			if (errCode == 2005) {
				TokenManager.getInstance().clearClientToken();
				consumed = true;
			} else if (errCode == 2008 || errCode == 2010) {
				TokenManager.getInstance().logout((ResultCallback) null);
				consumed = true;
			}
		}
		return consumed;
	}
}

/*
 * Captures the generic type ArrayList of ScoreBill for Gson, keeping a reference to the request
 * that created it.
 */
package com.telderex.mall.net.request.scores;

import com.telderex.mall.domain.ScoreBill;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ScoreBillTypeToken extends TypeToken<ArrayList<ScoreBill>> {
	final ScoreBillRequest scoreBillRequest;

	ScoreBillTypeToken(ScoreBillRequest scoreBillRequest) {
		this.scoreBillRequest = scoreBillRequest;
	}
}

/*
 * Normalises the amount typed on BuyScoreActivity on every change, then converts it to a
 * BigDecimal. It cuts the text to two decimal places, turns a lone "." into "0." and cuts a
 * leading zero that is not followed by a point back to "0". The parsed value, or null when it
 * cannot be parsed, goes into the activity's inputMoney, and updateAmountViews is then called.
 */
package com.telderex.mall.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import java.math.BigDecimal;

class MoneyInputWatcher implements TextWatcher {

    final BuyScoreActivity activity;

    MoneyInputWatcher(BuyScoreActivity buyScoreActivity) {
        activity = buyScoreActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: in "12.345" the point is at index 2 and 6 - 1 - 2 = 3 digits follow, 3 > 2, so
        // the text is cut to the first 2 + 3 = 5 characters, "12.34".
        if ((s.toString().contains("."))
                && (s.length() - 1 - s.toString().indexOf(".")) > 2) {
            s = s.toString().subSequence(0,
                    s.toString().indexOf(".") + 3);
            activity.mEditBuyScoreInputMoney.setText(s);
            activity.mEditBuyScoreInputMoney.setSelection(s.length());
        }

        // A lone "." becomes "0.", with the cursor placed after the point.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            activity.mEditBuyScoreInputMoney.setText(s);
            activity.mEditBuyScoreInputMoney.setSelection(2);
        }

        // Example: "05" is replaced by "0", while "0.5" is kept because its second character is
        // the point.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                activity.mEditBuyScoreInputMoney.setText(s.subSequence(
                        0, 1));
                activity.mEditBuyScoreInputMoney.setSelection(1);
            }
        }

        try {
            // Parses the field's current text rather than s, since the steps above may have
            // rewritten it; an empty field fails to parse and leaves inputMoney null.
            activity.inputMoney = new BigDecimal(activity.mEditBuyScoreInputMoney.getText().toString());
            if (activity.inputMoney.compareTo(BigDecimal.ZERO) > 0){
                Log.d("BuyScoreActivity", "大于0," + activity.inputMoney.toString() + "," + activity.inputMoney.doubleValue());
            }else {
                Log.d("BuyScoreActivity", "小于0," + activity.inputMoney.toString() + "," + activity.inputMoney.doubleValue());
            }
        } catch (NumberFormatException e) {
            Log.d("BuyScoreActivity", "无法格式化" + activity.mEditBuyScoreInputMoney.getText()
                    .toString());
            activity.inputMoney = null;
        }
        activity.updateAmountViews();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

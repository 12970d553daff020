/*
 * Keeps the amount field of BrandManualPayActivity in a money format on every edit and mirrors the
 * parsed value into activity.amount. Each fix rewrites the field with setText and places the
 * cursor. The later checks then run on the rewritten text.
 */
package com.telderex.mall.brand.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;

class PriceInputWatcher implements TextWatcher {
    final BrandManualPayActivity activity;

    PriceInputWatcher(BrandManualPayActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
            // Cuts the text to two decimals: "12.345" has 3 digits after the dot at index 2, so it
            // becomes "12.34".
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    activity.inputEdit.setText(s);
                    activity.inputEdit.setSelection(s.length());
                }
            }
            // Only text that is exactly "." after trimming gets the prefix, giving "0." with the
            // cursor after the dot.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                activity.inputEdit.setText(s);
                activity.inputEdit.setSelection(2);
            }

            // A leading zero must be followed by a dot: "05" is reduced to "0", while "0.5" is
            // kept.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    activity.inputEdit.setText(s.subSequence(0, 1));
                    activity.inputEdit.setSelection(1);
                }
            }
            try {
                // Reads the field again because setText above may have changed it; unparsable text
                // such as "" means no amount.
                activity.amount = new BigDecimal(activity.inputEdit.getText().toString());
                activity.amount.compareTo(BigDecimal.ZERO);
            } catch (NumberFormatException e) {
                activity.amount = null;
            }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Caps the comment box at 50 characters, updates the counter on every change and clears input made
 * only of whitespace. The counter shows the trimmed length, e.g. " ab " shows (2/50), while the
 * cap uses the raw length.
 */
package com.telderex.mall.brand.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {
    final BrandCommentActivity activity;

    CommentTextWatcher(BrandCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //输入数量的限制
        activity.limitView.setText(String.format("(%d/%d)",s.toString().trim().length(),50));
        //输入数量的强制限制 超出的部分不显示
        if (s.length()>50){
            // setText fires onTextChanged again with the 50-character text, which passes both
            // checks, so the truncation does not repeat; pasting 60 characters keeps the first 50
            // with the cursor at the end.
            activity.inputView.setText(s.subSequence(0,50));
            activity.inputView.setSelection(50);
        }

        //只输入了空白字符时清空
        if (s.length()>0 && s.toString().trim().length()<=0){
            // Clearing fires onTextChanged again with an empty string, so the counter ends at
            // (0/50).
            activity.inputView.setText(null);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

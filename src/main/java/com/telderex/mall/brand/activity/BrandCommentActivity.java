/*
 * Lets the user write a comment on a brand and posts it through an AppraiseRequest. onCreate binds
 * the views, attaches a text watcher to the input and creates the publisher. The action bar's
 * right button checks the trimmed text length and then either sends the comment or shows an error
 * on the field. Back sets RESULT_CANCELED, and onDestroy cancels any request still running.
 */
package com.telderex.mall.brand.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telderex.mall.BaseActivity;
import com.telderex.mall.api.appraise.AppraiseRequest;
import com.telderex.mallapp.R;

public class BrandCommentActivity extends BaseActivity {
    EditText inputView;
    TextView limitView;

    private AppraiseRequest commentPublisher;

    @Override protected boolean shouldFinishOnError() {
        return true;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_comment);
        // stopLocation looks up inputView and limitView, so it has to run before the next line
        // uses inputView; otherwise that call throws a NullPointerException.
        stopLocation();
        inputView.addTextChangedListener(new CommentTextWatcher(this));
        commentPublisher = new BrandCommentPostCallback(this, this);
    }

    private void stopLocation() {
        inputView = (EditText) findViewById(R.id.edit_brand_comment_input);
        limitView = (TextView) findViewById(R.id.tv_brand_comment_limit);
    }

    @Override public void onClick(View v) {
        super.onClick(v);

    }

    @Override public String getActionBarTitle() {
        return "发表留言";
    }

    @Override public int getRightTextColor() {
        return getResources().getColor(R.color.color_common_darkred);
    }

    @Override public String getRightText() {
        return "完成";
    }

    @Override public void onBackBtnClicked(View v) {
        setResult(Activity.RESULT_CANCELED);
        super.onBackBtnClicked(v);
    }

    @Override public void onRightBtnClicked(View v) {
        String content = inputView.getText().toString().trim();
        // The trimmed length must be 10 to 50 inclusive. For example, 9 characters are rejected
        // and 50 are accepted. entityId is sent as a string, together with -1L as the third
        // parameter.
        if (content.toString().length() >= 10 && content.toString().length() <= 50) {
            commentPublisher.setParams(entityId + "", content, -1L).refresh();
        } else {

            inputView.requestFocus();
            inputView.setError("最少10个字，最多50字哦");
            // The field is refilled with the trimmed text, and the cursor is put after its last
            // character so the user can keep typing.
            inputView.setText(content);
            inputView.setSelection(inputView.getText().length());
        }
    }

    @Override protected void onDestroy() {
        // commentPublisher is created in onCreate, so it is non-null here; cancelling stops a post
        // that is still running once the screen is gone.
        commentPublisher.cancel();
        super.onDestroy();
    }
}

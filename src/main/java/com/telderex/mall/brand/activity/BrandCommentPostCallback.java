/*
 * Handles the request that posts a comment. A progress dialog shows when the request starts, and
 * an error replaces it with a message dialog. On success it shows a short toast, reports RESULT_OK
 * and closes the comment screen.
 */
package com.telderex.mall.brand.activity;

import android.app.Activity;
import android.widget.Toast;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.appraise.AppraiseRequest;
import com.telderex.mall.domain.BaseNetError;
import com.yang.util.DialogUtils;

class BrandCommentPostCallback extends AppraiseRequest{
    final BrandCommentActivity activity;
    BrandCommentPostCallback(BrandCommentActivity activity,ErrorHandler handler){
    	super(handler);
    	this.activity = activity;
    }

    @Override
    public boolean onStart() {
        DialogUtils.showProgress(activity, "正在发布评论");
        return super.onStart();
    }

    @Override
    protected boolean handleError(BaseNetError error) {
        DialogUtils.showMessage(activity, error.getInfo(),true);
        return false;
    }
    @Override
    protected boolean handleData(String data) {
        //notify UI
    	DialogUtils.dismissDialog(activity);
        Toast.makeText(activity.getApplicationContext(),"发布成功",Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the screen that started this one for a result, as BrandCommentLauncher
        // does with code 123, that the comment was posted.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return false;
    }
}

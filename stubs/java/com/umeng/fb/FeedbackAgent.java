/*
 * Stand-in for Umeng's FeedbackAgent (the Umeng feedback SDK is not served by Maven Central).
 * There is no feedback service, so opening the conversation only tells the user so.
 */
package com.umeng.fb;

import android.content.Context;
import android.widget.Toast;

public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        Toast.makeText(context, "意见反馈暂不可用", Toast.LENGTH_SHORT).show();
    }
}

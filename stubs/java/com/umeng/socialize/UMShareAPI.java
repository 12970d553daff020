// Stand-in for Umeng social's UMShareAPI (the Umeng social SDK is not served by Maven Central).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** No share client is ever started, so there is no result of its to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

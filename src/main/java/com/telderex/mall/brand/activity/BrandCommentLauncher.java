/*
 * Opens the comment screen for the page's entity when run, putting the entity id in the intent and
 * starting it for a result under request code 123.
 */
package com.telderex.mall.brand.activity;

import android.content.Intent;

class BrandCommentLauncher implements Runnable {
    final BrandMessageActivity activity;

    BrandCommentLauncher(BrandMessageActivity activity) {
    	this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, BrandCommentActivity.class);
        intent.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", activity.entityId);
        activity.startActivityForResult(intent, 123);
    }
}

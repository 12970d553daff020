/*
 * Handles the nearest-entity lookup for LocatingActivity. On error it stops locating, and on
 * success it opens EntityMainPageActivity for the found entity.
 */
package com.telderex.mall.activitys;

import android.content.Intent;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.NewEntity;
import com.telderex.mall.net.entity.NearestEntityRequest;

/*package*/ class LocatingCallback extends NearestEntityRequest {
    final LocatingActivity activity;

    /*package*/ LocatingCallback(LocatingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean handleError(BaseNetError netError) {
        //failed
        activity.stopLocation();
        return false;
    }

    @Override
    protected boolean handleData(NewEntity entity) {
        Intent intent = new Intent(activity, EntityMainPageActivity.class);
        // The entity travels as an intent extra, and this key string must match the one used to
        // read it back.
        intent.putExtra("INTENT_KEY_CURRENT_ENTITY", entity);
        activity.startActivity(intent);
        // Finishing removes the locating screen, so going back from the entity page does not
        // return to it.
        activity.finish();
        return false;
    }
}

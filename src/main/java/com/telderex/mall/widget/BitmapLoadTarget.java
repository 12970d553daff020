/*
 * Glide target that scales each loaded bitmap to the board's icon height, keeping its aspect
 * ratio. It stores the result in the board's bitmap cache under the item's image key, then calls
 * postInvalidate so the board redraws even when the load completes off the UI thread.
 */
package com.telderex.mall.widget;

import android.graphics.Bitmap;

import com.telderex.mall.domain.LuckyRewardItem;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.yang.util.ScreenUtil;

class BitmapLoadTarget extends SimpleTarget {
    final LuckeyBoard board;
    final LuckyRewardItem item;
    BitmapLoadTarget(LuckeyBoard board, LuckyRewardItem item) {
        this.board=board;
        this.item=item;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        drawItemBitmap((Bitmap) resource, glideAnimation);
    }

    public void drawItemBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        Bitmap img=resource;
        float baseHeight=board.iconSize* ScreenUtil.getDensity(board.getContext());
        // The width is scaled by the same factor as the height. For example, iconSize 40 at
        // density 2 gives a height of 80, so a 200x100 source becomes 160x80.
        Bitmap newImg=Bitmap.createScaledBitmap(img,(int)(resource.getWidth()*(baseHeight/resource.getHeight())),(int)baseHeight,true);

        board.bitmapCache.put(item.img,newImg);
        board.postInvalidate();
    }
}

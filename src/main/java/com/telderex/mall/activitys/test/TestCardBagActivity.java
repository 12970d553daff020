/*
 * Test screen of ten overlapping card images in a FrameLayout inside a ScrollView, whose positions
 * follow the scroll. onCreate sizes the cards from the screen width, then stacks them: the first
 * at 0, the second one card lower, and each later card half a card below the previous one. It adds
 * the cards to the container, then starts a ScrollSyncRunnable thread. That thread posts
 * ScrollPositionUpdater to the main thread, which moves the card under the current scroll.
 */
package com.telderex.mall.activitys.test;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telderex.mall.constant.ApiUrls;
import com.telderex.mallapp.R;
import com.yang.util.ScreenUtil;

/**
 * 测试折叠滚动
 */
@SuppressLint("NewApi")
public class TestCardBagActivity extends Activity {

    ScrollView scrollView;
    FrameLayout cardContainer;

    Handler handler;

    /**
     * Card height in pixels; ScrollPositionUpdater divides scrollY by half of it, so it must be
     * set before the sync thread starts.
     */
    int itemHeight;


    /**
     * Looks up the action bar's back button, title and right text views; it must run after
     * setContentView.
     */
    private void initActionBar() {

        backButton = (ImageButton) findViewById(R.id.id_common_actionbar_back);
        titleView = (TextView) findViewById(R.id.id_common_actionbar_title);
        rightView = (TextView) findViewById(R.id.id_common_actionbar_right);
    }

    private TextView rightView;
    private ImageButton backButton;

    private TextView titleView;


    /**
     * Only calls ApiUrls.initCacheDir with this activity.
     */
    void applyWindowStyle() {

        ApiUrls.initCacheDir(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_mycardbag);

        applyWindowStyle();

        initActionBar();

        initViews();

        // Scales a 640 by 400 card to the screen width: a 1080-pixel-wide screen gives
        // 1080/640*400 = 675 pixels.
        itemHeight = (int) ((float) ScreenUtil.getScreenWidth(getApplicationContext()) / 640F * 400);

        for (int i = 0; i < 10; i++) {
            // Inflated with no parent, the view normally has no layout params, so the null check
            // below creates them before the height is fixed.
            View v = LayoutInflater.from(this).inflate(R.layout.item_mycardbag_card, null);
            // The cast requires the item layout's root view to be an ImageView.
            ImageView cardImageView = (ImageView) v;
            cardImageView.setImageResource(R.drawable.ic_common_default_avatar);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            lp.height = itemHeight;
            // i = 0 sits at 0, i = 1 at itemHeight, and each later card half an item below the one
            // before, matching the resting top that ScrollPositionUpdater computes.
            lp.topMargin = (int) (itemHeight / 2F * i + (i == 0 ? 0 : itemHeight / 2F));

            v.setLayoutParams(lp);


            cardContainer.addView(v);

        }

        // Started last, once itemHeight is set and all ten children exist, because each posted
        // update reads both.
        new Thread(new ScrollSyncRunnable(this)).start();

    }


    private void initViews() {
        scrollView = (ScrollView) findViewById(R.id.scrollview_mycardbag);
        cardContainer = (FrameLayout) findViewById(R.id.fr_mycardbag_list);

    }


}

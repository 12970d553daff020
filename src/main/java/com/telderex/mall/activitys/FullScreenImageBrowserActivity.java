/*
 * Shows a list of images full screen in a swipeable pager. onCreate reads the Imageable list from
 * the intent extra and hands it to ImagePagerAdapter. For each page, the adapter inflates a layout
 * with a PhotoView and loads the item's url into it with Glide, showing a default icon when
 * loading fails. A runnable posted to the pager adjusts its top margin. Umeng analytics is told
 * about each resume and pause.
 */
package com.telderex.mall.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.telderex.mall.widget.MyViewPager;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import uk.co.senab.photoview.PhotoView;

public class FullScreenImageBrowserActivity extends android.app.Activity {
    public static final String INTENT_EXTRA_KEY_IMAGEABLES = "INTENT_EXTRA_KEY_IMAGEABLES";

    MyViewPager viewPager;

    private ArrayList<Imageable> imageables;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_imagebrowser);
        // Translucent navigation needs API 19, the same level as KITKAT.
        if(android.os.Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        if (getIntent() != null) {
            // The list must have been put in as a Serializable ArrayList, for example of
            // UrlImageable. A missing extra leaves imageables null, and the pager shows zero
            // pages.
            imageables = (ArrayList<Imageable>)getIntent().getSerializableExtra(FullScreenImageBrowserActivity.INTENT_EXTRA_KEY_IMAGEABLES);
        }
        initViewPager();
    }

    private void initViewPager() {
        viewPager = (MyViewPager) findViewById(R.id.viewpager_fullscreen_imagebrowser);
        viewPager.setAdapter(new ImagePagerAdapter(this, imageables));
        // Posted, so the margin change runs from the pager's message queue after the current work
        // on the main thread, not during onCreate.
        viewPager.post(new LayoutTopMarginRunnable(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public interface Imageable {
        String getUrl();
    }

    /**
     * Serializable, so a list of these can travel as the intent extra.
     */
    public static class UrlImageable implements Imageable, Serializable {
        String url;
        public UrlImageable(String url) {
            this.url = url;
        }

        @Override
        public String getUrl() {
            return url;
        }
    }

    static class ImagePagerAdapter extends PagerAdapter {
        private HashMap<Integer, View> viewCache = new HashMap<>();
        private Activity activity;
        private ArrayList<Imageable> imageables;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createItemView(container, position);
        }

        public ImagePagerAdapter(Activity activity, ArrayList<Imageable> imageables) {
           this.activity = activity;
           this.imageables = imageables;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, so the pager never asks for an item.
            return imageables == null ? 0 : imageables.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity is enough to
            // match them.
            return view == object;
        }

        /**
         * Reuses a view stored for this position if there is one, and otherwise inflates a new
         * page. The image is loaded again each time, and the page is added to the container at
         * full size.
         */
        public View createItemView(ViewGroup container, int position) {
            View imageLayout = viewCache.get(position);
            if (imageLayout == null) {
                imageLayout = LayoutInflater.from(activity).inflate(R.layout.item_fullscreen_imagebrowser, null);
            }
            PhotoView photoView = (PhotoView)imageLayout.findViewById(R.id.photoview_item_fullscreen_image);
            Imageable imageable = imageables.get(position);

            Glide.with(activity).load(imageable.getUrl())
                    .error(R.drawable.ic_common_default_icon).into(photoView);

            container.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view, so removing it takes the page out of the pager.
            container.removeView((View) object);
        }
    }
}

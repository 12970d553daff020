/*
 * Shows up to nine image URLs in a grid of three inflated rows of three ImageViews, loading each
 * image with Glide over a placeholder. The number of visible rows follows the image count, capped
 * by maxRows. onMeasure makes every cell square and tags it with its index. A click goes to the
 * listener set with setOnImageClickListener if there is one, and otherwise opens
 * FullScreenImageBrowserActivity with every URL.
 */
package com.telderex.mall.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telderex.mall.activitys.FullScreenImageBrowserActivity;
import com.telderex.mallapp.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CommonImageGrid extends LinearLayout implements View.OnClickListener {
    private View root;
    private LinearLayout[] lineLayouts = new LinearLayout[3];
    /**
     * The cell in row r and column c is imageViews[r * 3 + c], so tags and positions run from 0 to
     * 8 in reading order.
     */
    private ImageView[] imageViews = new ImageView[9];
    /**
     * Read from attribute index 0 with a default of 3 and raised to at least 1; it caps how many
     * rows may show.
     */
    private int maxRows = 3;
    private int maxColumns = 3;
    private ArrayList<String> imageUrls;
    AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Without attributes, applyAttributes is not called, so maxRows stays 3 and the rows keep
     * their inflated visibility until setImages sets it.
     */
    public CommonImageGrid(Context context) {
        super(context);
        initViews();
    }

    public CommonImageGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CommonImageGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
        applyAttributes(context, attrs);
    }

    @TargetApi(21)
    public CommonImageGrid(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
        applyAttributes(context, attrs);
    }

    /**
     * Reads indexes 0 and 1 of the CommonImageGrid styleable, then shows rows 2 and 3 only as far
     * as maxRows allows. Example: maxRows 2 shows row 2 and hides row 3; a value of 0 becomes 1
     * and leaves both hidden.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonImageGrid);
            maxRows = a.getInt(0, 3);
            maxColumns = a.getInt(1, 3);

            maxRows = maxRows > 1 ? maxRows : 1;

            a.recycle();
        }

        //default
        lineLayouts[1].setVisibility(View.GONE);
        lineLayouts[2].setVisibility(View.GONE);

        if (maxRows >= 2 && maxRows < 3) {
            lineLayouts[1].setVisibility(View.VISIBLE);
        } else if (maxRows >= 3) {
            lineLayouts[1].setVisibility(View.VISIBLE);
            lineLayouts[2].setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each cell's height is set to its measured width, making it square, and setLayoutParams
        // requests another layout. Tags and click listeners are set on every measure, so cells
        // only respond to clicks after the first measure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int index = 0;
        for (ImageView view : imageViews) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = view.getMeasuredWidth();
            view.setLayoutParams(params);

            view.setTag(R.integer.tag_common, new Integer(index++));
            view.setOnClickListener(this);
        }
    }

    /**
     * Every row reuses the same three cell IDs, so each lookup runs inside its own row to find the
     * right ImageView.
     */
    private void initViews() {
        root = LayoutInflater.from(getContext()).inflate(R.layout.view_common_image_grid, this, true);
        lineLayouts[0] = (LinearLayout) root.findViewById(R.id.ll_common_image_grid_line1);
        lineLayouts[1] = (LinearLayout) root.findViewById(R.id.ll_common_image_grid_line2);
        lineLayouts[2] = (LinearLayout) root.findViewById(R.id.ll_common_image_grid_line3);

        for (int i = 0; i < lineLayouts.length; i++) {
            for (int j = 0; j < 3; j++) {
                imageViews[i * 3] = (ImageView) lineLayouts[i].findViewById(R.id.iv_common_image_grid_image1);
                imageViews[i * 3 + 1] = (ImageView) lineLayouts[i].findViewById(R.id.iv_common_image_grid_image2);
                imageViews[i * 3 + 2] = (ImageView) lineLayouts[i].findViewById(R.id.iv_common_image_grid_image3);
            }
        }
    }

    public void setImages(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
        // A null or empty list hides the inflated content; otherwise all rows are hidden first and
        // then chosen again.
        if (null != this.imageUrls && this.imageUrls.size() > 0) {

            root.setVisibility(VISIBLE);

            //hide lines
            lineLayouts[0].setVisibility(View.GONE);
            lineLayouts[1].setVisibility(View.GONE);
            lineLayouts[2].setVisibility(View.GONE);

            // Rows are shown by image count, limited by maxRows. Example: 5 images with maxRows 1
            // show only the first row.
            if (this.imageUrls.size() <= 3 || maxRows < 2) {//show images count <= 3
                lineLayouts[0].setVisibility(View.VISIBLE);
            } else if (this.imageUrls.size() <= 6 || maxRows < 3) {//show 6
                lineLayouts[0].setVisibility(View.VISIBLE);
                lineLayouts[1].setVisibility(View.VISIBLE);
            } else {
                lineLayouts[0].setVisibility(View.VISIBLE);
                lineLayouts[1].setVisibility(View.VISIBLE);
                lineLayouts[2].setVisibility(View.VISIBLE);
            }

            // Only nine cells exist, so URLs past the ninth are ignored, and images in hidden rows
            // are still loaded. Cells past the count become INVISIBLE, not GONE, so they keep
            // their space in the row. Example: 5 URLs with maxRows 3 show rows 1 and 2; cells 0 to
            // 4 load images and cells 5 to 8 are invisible.
            for (int i = 0; i < imageViews.length; i++) {
                if (i < this.imageUrls.size()) {
                    imageViews[i].setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(this.imageUrls.get(i)).asBitmap().
                            placeholder(R.drawable.ic_common_default_icon)
                            .into(imageViews[i]);
                } else {
                    imageViews[i].setVisibility(View.INVISIBLE);
                }
            }
        } else {
            root.setVisibility(GONE);
        }
    }

    /**
     * Once a listener is set, clicks go only to it and the full-screen browser no longer opens.
     */
    public void setOnImageClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag(R.integer.tag_common);
        // Only cells tagged in onMeasure pass this check; the listener receives a null parent, the
        // cell, its index as position and 0 as id.
        if (null != tag && tag instanceof Integer) {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(null, v, (Integer) tag, 0L);
            } else {
                Intent intent = new Intent(getContext(), FullScreenImageBrowserActivity.class);
                // With no URLs the browser still opens, just without the
                // INTENT_EXTRA_KEY_IMAGEABLES extra; the tapped index is never put in the intent.
                if (null != imageUrls && imageUrls.size() > 0) {
                    ArrayList<FullScreenImageBrowserActivity.UrlImageable> imageableList = new ArrayList<>();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        imageableList.add(new FullScreenImageBrowserActivity.UrlImageable(imageUrls.get(i)));
                    }
                    intent.putExtra("INTENT_EXTRA_KEY_IMAGEABLES", imageableList);
                }
                getContext().startActivity(intent);
            }
        }
    }
}

/*
 * Cycles a list of notices through one child TextView, animating each notice in from below.
 * setTextArray starts the cycle. With fewer than two notices it shows the first one, or nothing,
 * without animation; otherwise it posts ScrollUpTask after duration ms. ScrollUpTask,
 * ScrollDownTask and their listeners share the index, textList, textHeight and duration fields.
 * onFinishInflate must run before setTextArray, because textView is taken from the first child.
 */
package com.telderex.mall.widget;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telderex.mall.domain.BrandNotice;
import com.telderex.mallapp.R;

import java.util.ArrayList;

public class AutoScrollTextView extends LinearLayout {
    /**
     * Routes message arg1 values 1 and 2 to scrollUp and scrollDown.
     */
    Handler handler = new ScrollHandler(this);
    /**
     * Index of the next notice to show. ScrollUpListener wraps it modulo the list size before each
     * lookup.
     */
    int index = 0;
    int duration = 1000;
    TextView textView;
    ArrayList<BrandNotice> textList;
    private Context context;
    /**
     * Refreshed on every layout pass, and ScrollUpTask uses it as the start offset of the
     * animation.
     */
    int textHeight;
    Runnable scrollDownTask = new ScrollDownTask(this);
    Runnable scrollUpTask = new ScrollUpTask(this);

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Reads attribute index 0 of the scrollText styleable and falls back to 500 ms when it is
        // absent, replacing the field's default of 1000.
        this.duration = context.obtainStyledAttributes(attrs, R.styleable.scrollText).getInteger(0, 500);
    }

    public ArrayList<BrandNotice> getTextArray() {
        return this.textList;
    }

    public void setTextArray(ArrayList<BrandNotice> textList) {
        this.textList = textList;
        // textList must be non-null. An empty list shows an empty string.
        if (this.textList.size() < 2) {
            this.textView.setText(Html.fromHtml(this.textList.size() <= 0 ? "" : this.textList.get(0).getContent()));
            this.textView.setOnClickListener(new NoticeClickListener(this, textList));
            return;
        }
        // The first animation starts after duration ms, so a duration of 500 delays the first
        // notice by half a second.
        this.handler.postDelayed(this.scrollUpTask, (long) this.duration);
    }

    final void onItemClick(ArrayList<BrandNotice> textList, int index) {

    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.textView = (TextView) getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.textHeight = this.textView.getHeight();
    }

    protected void scrollUp() {
        post(this.scrollUpTask);
    }

    protected void scrollDown() {
        post(this.scrollDownTask);
    }

}

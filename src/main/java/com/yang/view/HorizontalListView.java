/*
 * Shows adapter items side by side in a horizontally scrolling strip and creates views only for
 * items overlapping the visible width. A GestureDetector's listener moves nextX on drags and
 * starts the Scroller on flings, and each change requests layout. onLayout turns currentX - nextX
 * into a shift dx, moves children pushed off either edge into removedViewQueue, fills both sides
 * from the adapter with queued views reused as convertView, and then places every child from
 * displayOffset. leftViewIndex, rightViewIndex and displayOffset must change together with every
 * add and remove.
 */
package com.yang.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 横向滚动的列表：只为可见的条目创建View，移出屏幕的View回收复用，支持拖动和惯性滑动
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private final AdapterObserver dataObserver = new AdapterObserver(this);
    /** 第一个子View左边那个条目的位置 */
    private int leftViewIndex = -1;
    /** 最后一个子View右边那个条目的位置 */
    private int rightViewIndex = 0;
    /**
     * Scroll position already laid out, in pixels; nextX is the position the next layout should
     * show.
     */
    private int currentX;
    private int nextX;
    /**
     * Upper bound for scrolling; until the last item is attached only the bound at 0 applies.
     */
    private int maxX = Integer.MAX_VALUE;
    /**
     * Left edge of the first child relative to the padding; negative while attached items extend
     * past the left edge.
     */
    private int displayOffset = 0;
    private Scroller scroller;
    private final Queue<View> removedViewQueue = new LinkedList<View>();
    private View pressedChild;
    private final Rect touchFrame = new Rect();

    GestureDetector gestureDetector;
    /**
     * Read and cleared in onLayout, which then lays out again from the old scroll position.
     */
    boolean dataChanged = false;
    boolean lowDataNotified = false;

    public HorizontalListView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
        setOnTouchListener(new TouchForwarder(this));
        initView();
    }

    private void initView() {
        leftViewIndex = -1;
        rightViewIndex = 0;
        displayOffset = 0;
        currentX = 0;
        nextX = 0;
        maxX = Integer.MAX_VALUE;
    }

    /**
     * 清空所有子View，从头开始布局
     */
    void reset() {
        initView();
        removeAllViewsInLayout();
        requestLayout();
    }

    /**
     * 取消按下状态的子View
     */
    void clearPressedChild() {
        if (pressedChild != null) {
            pressedChild.setPressed(false);
            refreshDrawableState();
            pressedChild = null;
        }
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is detached first so its later changes no longer reach this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        reset();
    }

    @Override
    public View getSelectedView() {
        // No selection is kept: this always returns null, and setSelection does nothing.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 高度不固定时，以第一个条目的高度为列表高度
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && adapter != null && adapter.getCount() > 0) {
            // The measuring view is queued again so the first fill can reuse it. A 120 px item
            // with 8 px top and bottom padding gives 136, capped at the spec size under AT_MOST.
            View child = adapter.getView(0, removedViewQueue.poll(), this);
            if (child.getLayoutParams() == null) {
                child.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            removedViewQueue.offer(child);
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            // 数据变化后保持原来的滚动位置重新布局
            int oldCurrentX = currentX;
            initView();
            removeAllViewsInLayout();
            nextX = oldCurrentX;
            dataChanged = false;
        }
        if (scroller.computeScrollOffset()) {
            nextX = scroller.getCurrX();
        }
        // Clamping also stops the fling, so it cannot keep pushing past either end.
        if (nextX <= 0) {
            nextX = 0;
            scroller.forceFinished(true);
        }
        if (nextX >= maxX) {
            nextX = maxX;
            scroller.forceFinished(true);
        }

        // A positive dx moves content right, toward item 0; currentX 100 and nextX 140 give -40,
        // which shifts every child 40 px left.
        int dx = currentX - nextX;
        // Removal runs first so that recycled views are already queued when new items are created;
        // all three steps add dx to the edges from before the shift.
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        currentX = nextX;

        // The scroller is read only in onLayout, so a fling advances only through further layout
        // passes; while the fling is unfinished, a RequestLayoutRunnable is posted to the view.
        if (!scroller.isFinished()) {
            post(new RequestLayoutRunnable(this));
        }
    }

    private void addAndMeasureChild(View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        // A child without params takes its own width and the full height, and is measured to at
        // most the view's width and the height inside the padding.
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
    }

    private void fillList(int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);

        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, int dx) {
        while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
            View child = adapter.getView(rightViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();

            if (rightViewIndex == adapter.getCount() - 1) {
                // Once the last item is attached, scrolling may go until its right edge meets the
                // view's right edge. With currentX 0, items totaling 1000 px and a 400 px view,
                // maxX is 600; narrower content gives 0.
                maxX = Math.max(currentX + rightEdge - getWidth(), 0);
            }
            rightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, int dx) {
        while (leftEdge + dx > 0 && leftViewIndex >= 0) {
            View child = adapter.getView(leftViewIndex, removedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            leftViewIndex--;
            // Each item added on the left moves the layout start left by its width, so the
            // existing children keep their places.
            displayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(int dx) {
        View child = getChildAt(0);
        while (child != null && child.getRight() + dx <= 0) {
            // The offset grows by the removed width so the remaining children stay in place;
            // removal on the right needs no offset change because layout runs from the left.
            displayOffset += child.getMeasuredWidth();
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            leftViewIndex++;
            child = getChildAt(0);
        }

        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removedViewQueue.offer(child);
            removeViewInLayout(child);
            rightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(int dx) {
        if (getChildCount() > 0) {
            displayOffset += dx;
            int left = displayOffset + getPaddingLeft();
            int top = getPaddingTop();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, top, left + childWidth, top + child.getMeasuredHeight());
                left += childWidth;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // Cleared after super, so the gesture detector has already seen the up or cancel.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            clearPressedChild();
        }
        return handled;
    }

    /**
     * 触摸点下的子View序号，没有时为-1
     */
    private int childIndexAt(MotionEvent e) {
        // Hit rects are in this view's coordinates, the same space as the event's x and y.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).getHitRect(touchFrame);
            if (touchFrame.contains((int) e.getX(), (int) e.getY())) {
                return i;
            }
        }
        return -1;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            scroller.forceFinished(true);
            int index = childIndexAt(e);
            if (index >= 0) {
                pressedChild = getChildAt(index);
                pressedChild.setPressed(true);
                refreshDrawableState();
            }
            // Stops any fling, and returning true lets the detector go on to report scroll and
            // fling for this gesture.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            clearPressedChild();
            // distanceX is positive when the finger moves left, which raises nextX and moves
            // content left; onLayout applies the bounds.
            nextX += (int) distanceX;
            requestLayout();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            clearPressedChild();
            // Velocity is negated because a rightward swipe must lower x; the fling stays between
            // 0 and maxX.
            scroller.fling(nextX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
            requestLayout();
            return true;
        }
    }
}

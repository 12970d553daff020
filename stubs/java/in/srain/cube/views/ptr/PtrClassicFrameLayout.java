/*
 * Stand-in for the app's fork of ultra-ptr's PtrClassicFrameLayout (the fork is not published).
 * The fork adds setMyOnScrollListener with a nested listener that the app's code knows only by its
 * shrunk name a_2; everything else is ultra-ptr 1.0.11's PtrFrameLayout with its classic header.
 * build-res.sh leaves the library's own PtrClassicFrameLayout out of the class path.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    /** Told the header's pull offset, in pixels, whenever it moves. */
    public interface a_2 {
        void a(int offset, int headerHeight);
    }

    private a_2 scrollListener;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
        addPtrUIHandler(new OffsetHandler());
    }

    public void setMyOnScrollListener(a_2 listener) {
        scrollListener = listener;
    }

    private class OffsetHandler implements PtrUIHandler {
        @Override
        public void onUIReset(PtrFrameLayout frame) {
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
            if (scrollListener != null) {
                scrollListener.a(indicator.getCurrentPosY(), indicator.getHeaderHeight());
            }
        }
    }
}

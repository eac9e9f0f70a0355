package com.brisario.teacher.Myview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports its vertical offset to one OnScrollListener, which screens use to
 * fade in a title bar once the page has moved. Lists inside it turn their own nested scrolling
 * off so that this view does the scrolling.
 */
public class MyScrollView extends NestedScrollView {

    private OnScrollListener onScrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the listener; null stops the reports.
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Scrolls to the top or bottom edge like fullScroll, e.g. View.FOCUS_DOWN (130) shows the end
     * of the content.
     */
    public boolean scrollInDirection(int direction) {
        return fullScroll(direction);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        /**
         * scrollY is the new vertical offset in pixels, 0 at the top.
         */
        void onScroll(int scrollY);
    }
}

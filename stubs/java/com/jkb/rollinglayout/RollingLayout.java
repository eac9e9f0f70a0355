// Stands in for RollingLayout (com.jkb.rollinglayout, not served by any registry): a view that shows one
// row of its adapter at a time and, after startRolling(), keeps sliding to the next row (the old row leaves
// to the left as the new one comes in from the right) - each slide takes the rolling each-time, with the
// rolling pause-time between slides - wrapping to the first row after the last. A tap on the shown row
// tells the OnRollingItemClickListener.
package com.jkb.rollinglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

public class RollingLayout extends FrameLayout {

    public interface OnRollingItemClickListener {
        void onItemClick(View view, ViewGroup parent, int position);
    }

    private BaseAdapter adapter;
    private int rollingEachTime = 500;
    private int rollingPauseTime = 2000;
    private int position;
    private boolean rolling;
    private View currentView;
    private OnRollingItemClickListener onRollingItemClickListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            position = 0;
            showCurrent();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            rollToNext();
        }
    };

    public RollingLayout(Context context) {
        super(context);
    }

    public RollingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        position = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        showCurrent();
    }

    /**
     * Duration of one slide, in milliseconds.
     */
    public void setRollingEachTime(int rollingEachTime) {
        this.rollingEachTime = Math.max(0, rollingEachTime);
    }

    /**
     * Time a row stays still before the next slide, in milliseconds.
     */
    public void setRollingPauseTime(int rollingPauseTime) {
        this.rollingPauseTime = Math.max(0, rollingPauseTime);
    }

    public void setOnRollingItemClickListener(OnRollingItemClickListener onRollingItemClickListener) {
        this.onRollingItemClickListener = onRollingItemClickListener;
    }

    public void startRolling() {
        removeCallbacks(rollTask);
        rolling = true;
        postDelayed(rollTask, rollingPauseTime);
    }

    private void showCurrent() {
        removeAllViews();
        currentView = null;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        if (position >= adapter.getCount()) {
            position = 0;
        }
        currentView = makeRow(position);
        addView(currentView);
    }

    private View makeRow(final int rowPosition) {
        View row = adapter.getView(rowPosition, null, this);
        row.setOnClickListener(v -> {
            if (onRollingItemClickListener != null) {
                onRollingItemClickListener.onItemClick(v, RollingLayout.this, rowPosition);
            }
        });
        return row;
    }

    private void rollToNext() {
        if (!rolling || adapter == null || adapter.getCount() < 2 || currentView == null) {
            return;
        }
        final View oldView = currentView;
        position = (position + 1) % adapter.getCount();
        final View newView = makeRow(position);
        addView(newView);
        currentView = newView;
        float width = getWidth();
        newView.setTranslationX(width);
        newView.animate().translationX(0).setDuration(rollingEachTime).start();
        oldView.animate().translationX(-width).setDuration(rollingEachTime)
                .withEndAction(() -> removeView(oldView)).start();
        postDelayed(rollTask, rollingEachTime + rollingPauseTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rolling) {
            removeCallbacks(rollTask);
            postDelayed(rollTask, rollingPauseTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(rollTask);
        super.onDetachedFromWindow();
    }
}

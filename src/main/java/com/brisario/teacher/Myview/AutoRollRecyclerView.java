package com.brisario.teacher.Myview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that scrolls itself slowly and without end once start() is called, for the
 * class's achievement ticker (its adapter reports a huge count and wraps positions). stop()
 * halts it; it also halts when the view leaves the window.
 */
public class AutoRollRecyclerView extends RecyclerView {
    /**
     * Pixels moved per frame.
     */
    private static final int STEP = 2;
    private static final long FRAME_DELAY = 16;
    private boolean running;

    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(STEP, STEP);
                postDelayed(this, FRAME_DELAY);
            }
        }
    };

    public AutoRollRecyclerView(Context context) {
        super(context);
    }

    public AutoRollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start() {
        if (running) {
            stop();
        }
        running = true;
        postDelayed(rollTask, FRAME_DELAY);
    }

    public void stop() {
        running = false;
        removeCallbacks(rollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}

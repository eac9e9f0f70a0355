// Stands in for the load-more variant of Ultra-Pull-To-Refresh (package in.srain.cube.views.ptr) that the app
// was written against; no registry serves it (the served ultra-ptr 1.0.11 only pulls down). A frame around one
// content view (a list): pulled down at the content's top it calls the handler's onRefreshBegin; scrolled to
// the content's end, or pulled up there, it calls onLoadMore of a PtrDefaultHandler2. Either runs once
// until refreshComplete().
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {

    private PtrHandler mPtrHandler;
    private boolean mBusy;
    private float mDownY;
    private final int mTriggerDistance;
    private final View.OnScrollChangeListener mScrollListener = new View.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View content, int x, int y, int oldX, int oldY) {
            // Only a content scrolled away from its top has been scrolled to its end.
            if (content.canScrollVertically(-1)) {
                tryLoadMore();
            }
        }
    };

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTriggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public boolean isRefreshing() {
        return mBusy;
    }

    /** Ends the refresh or load-more under way, so the next pull or scroll to the end starts another. */
    public void refreshComplete() {
        mBusy = false;
    }

    /** Starts a refresh as if pulled down. */
    public void autoRefresh() {
        if (!mBusy && mPtrHandler != null) {
            mBusy = true;
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private void tryLoadMore() {
        View content = getContentView();
        if (!mBusy && mPtrHandler instanceof PtrDefaultHandler2 && content != null
                && ((PtrDefaultHandler2) mPtrHandler).checkCanDoLoadMore(this, content, null)) {
            mBusy = true;
            ((PtrDefaultHandler2) mPtrHandler).onLoadMore(this);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == getContentView()) {
            child.setOnScrollChangeListener(mScrollListener);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && getContentView() != null) {
            float dy = e.getY() - mDownY;
            if (dy > mTriggerDistance && !mBusy && mPtrHandler != null
                    && mPtrHandler.checkCanDoRefresh(this, getContentView(), null)) {
                autoRefresh();
            } else if (dy < -mTriggerDistance) {
                tryLoadMore();
            }
        }
        return super.dispatchTouchEvent(e);
    }
}

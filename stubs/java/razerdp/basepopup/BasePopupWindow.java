// Stands in for BasePopup 2.x (razerdp.basepopup.BasePopupWindow; only 3.x is served, with another API):
// a full-window PopupWindow over a dimmed (setBackgroundColor) backdrop holding the content view that
// onCreateContentView() builds in the constructor. showPopupWindow() places the content in the window by
// the popup gravity; showPopupWindow(anchor) places it beside the anchor (RIGHT = to its right, BOTTOM =
// below it, CENTER_* = centred on it). A tap outside the content or Back dismisses it.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Context context;
    private final PopupWindow popupWindow;
    private final Backdrop backdrop;
    private final View contentView;
    private int popupGravity = Gravity.CENTER;
    private View anchorView;
    private OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this.context = context;
        backdrop = new Backdrop(context);
        backdrop.setBackgroundColor(Color.parseColor("#8f000000"));
        contentView = onCreateContentView();
        if (contentView != null) {
            ViewGroup.LayoutParams lp = contentView.getLayoutParams();
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT);
            backdrop.addView(contentView, flp);
        }
        popupWindow = new PopupWindow(backdrop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setClippingEnabled(false);
        popupWindow.setOnDismissListener(() -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
    }

    public abstract View onCreateContentView();

    public View inflateLayout(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    /**
     * Colour of the backdrop behind the content; 0 leaves the screen undimmed.
     */
    public BasePopupWindow setBackgroundColor(int color) {
        backdrop.setBackgroundColor(color);
        return this;
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        this.popupGravity = popupGravity;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void showPopupWindow() {
        show(null);
    }

    public void showPopupWindow(View anchorView) {
        show(anchorView);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void show(View anchor) {
        Activity activity = findActivity(context);
        View parent = anchor != null ? anchor.getRootView()
                : activity != null ? activity.getWindow().getDecorView() : null;
        if (parent == null || (activity != null && activity.isFinishing())) {
            return;
        }
        anchorView = anchor;
        backdrop.requestLayout();
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Fills the window; lays the content out by the popup gravity, relative to the anchor when
     * there is one, and dismisses on a tap outside the content.
     */
    private class Backdrop extends FrameLayout {
        private final int[] location = new int[2];
        private final Rect hit = new Rect();

        Backdrop(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            if (contentView == null || contentView.getVisibility() == GONE) {
                return;
            }
            int w = contentView.getMeasuredWidth();
            int h = contentView.getMeasuredHeight();
            int width = right - left;
            int height = bottom - top;
            int horizontal = popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = popupGravity & Gravity.VERTICAL_GRAVITY_MASK;
            int x;
            int y;
            if (anchorView != null) {
                getLocationOnScreen(location);
                int ox = location[0];
                int oy = location[1];
                anchorView.getLocationOnScreen(location);
                int aLeft = location[0] - ox;
                int aTop = location[1] - oy;
                int aRight = aLeft + anchorView.getWidth();
                int aBottom = aTop + anchorView.getHeight();
                switch (horizontal) {
                    case Gravity.LEFT:
                        x = aLeft - w;
                        break;
                    case Gravity.RIGHT:
                        x = aRight;
                        break;
                    case Gravity.CENTER_HORIZONTAL:
                        x = (aLeft + aRight - w) / 2;
                        break;
                    default:
                        x = aLeft;
                        break;
                }
                switch (vertical) {
                    case Gravity.TOP:
                        y = aTop - h;
                        break;
                    case Gravity.CENTER_VERTICAL:
                        y = (aTop + aBottom - h) / 2;
                        break;
                    default:
                        y = aBottom;
                        break;
                }
            } else {
                switch (horizontal) {
                    case Gravity.LEFT:
                        x = 0;
                        break;
                    case Gravity.RIGHT:
                        x = width - w;
                        break;
                    default:
                        x = (width - w) / 2;
                        break;
                }
                switch (vertical) {
                    case Gravity.TOP:
                        y = 0;
                        break;
                    case Gravity.BOTTOM:
                        y = height - h;
                        break;
                    default:
                        y = (height - h) / 2;
                        break;
                }
            }
            x = Math.max(0, Math.min(x, width - w));
            y = Math.max(0, Math.min(y, height - h));
            contentView.layout(x, y, x + w, y + h);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && contentView != null) {
                contentView.getHitRect(hit);
                if (!hit.contains((int) event.getX(), (int) event.getY())) {
                    dismiss();
                }
            }
            return true;
        }
    }
}

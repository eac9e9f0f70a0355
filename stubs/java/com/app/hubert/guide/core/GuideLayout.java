// Stands in for NewbieGuide 2.x (com.app.hubert.guide, not served by any registry):
// the full-screen layer of one guide page: it dims the screen, cuts the highlight holes, draws their
// decorations, holds the guide layouts, and on a tap runs a highlight's click listener or dismisses the page.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;

@SuppressLint("ViewConstructor")
public class GuideLayout extends FrameLayout {

    public static final int DEFAULT_BACKGROUND_COLOR = 0xb2000000;

    private final GuidePage guidePage;
    private final Paint mPaint;
    private final int touchSlop;
    private OnGuideLayoutDismissListener listener;
    private boolean guidesAdded;
    private float downX;
    private float downY;

    public interface OnGuideLayoutDismissListener {
        void onGuideLayoutDismiss(GuideLayout guideLayout);
    }

    public GuideLayout(Context context, GuidePage page) {
        super(context);
        this.guidePage = page;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setWillNotDraw(false);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guidePage.isEverywhereCancelable()) {
                    remove();
                }
            }
        });
    }

    public void setOnGuideLayoutDismissListener(OnGuideLayoutDismissListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!guidesAdded && getWidth() > 0) {
            // The guide layouts are placed from the highlight rects, known once this layer has its size.
            guidesAdded = true;
            post(new Runnable() {
                @Override
                public void run() {
                    addRelativeGuides();
                }
            });
        }
    }

    private void addRelativeGuides() {
        for (HighLight highLight : guidePage.getHighLights()) {
            HighlightOptions options = highLight.getOptions();
            if (options != null && options.relativeGuide != null) {
                addView(options.relativeGuide.getGuideLayout(this));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        int color = guidePage.getBackgroundColor();
        canvas.drawColor(color == 0 ? DEFAULT_BACKGROUND_COLOR : color);
        for (HighLight highLight : guidePage.getHighLights()) {
            RectF rectF = highLight.getRectF(this);
            switch (highLight.getShape()) {
                case CIRCLE:
                    canvas.drawCircle(rectF.centerX(), rectF.centerY(),
                            Math.max(rectF.width(), rectF.height()) / 2, mPaint);
                    break;
                case OVAL:
                    canvas.drawOval(rectF, mPaint);
                    break;
                case ROUND_RECTANGLE:
                    canvas.drawRoundRect(rectF, highLight.getRound(), highLight.getRound(), mPaint);
                    break;
                case RECTANGLE:
                default:
                    canvas.drawRect(rectF, mPaint);
                    break;
            }
        }
        canvas.restoreToCount(layer);
        for (HighLight highLight : guidePage.getHighLights()) {
            HighlightOptions options = highLight.getOptions();
            if (options != null && options.onHighlightDrewListener != null) {
                options.onHighlightDrewListener.onHighlightDrew(canvas, highLight.getRectF(this));
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                if (Math.abs(upX - downX) < touchSlop && Math.abs(upY - downY) < touchSlop) {
                    for (HighLight highLight : guidePage.getHighLights()) {
                        if (highLight.getRectF(this).contains(upX, upY)) {
                            HighlightOptions options = highLight.getOptions();
                            if (options != null && options.onClickListener != null) {
                                options.onClickListener.onClick(this);
                                return true;
                            }
                        }
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Takes this page away and lets the controller show the next one or end the guide. */
    private void remove() {
        // The page is taken away at once, while NewbieGuide can first play a page's exit animation
        // before it removes the layer.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onGuideLayoutDismiss(this);
        }
    }
}

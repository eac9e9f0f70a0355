/*
 * Holds one boolean, checked, that both drawing and the listener read. A tap goes through the
 * view's own click listener to toggle, then to setChecked. setChecked is the single place that
 * changes the state, asks for a redraw and calls the listener. onDraw derives the track colour and
 * the thumb's side from checked alone, and sizes everything from the padded height.
 */
package com.brisario.teacher.Myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch of the account-binding screen: a rounded track with a round thumb, green and
 * thumb right when on. A tap toggles it. The listener hears every change of state, whether from a
 * tap or from setChecked; setChecked with the state it already has changes nothing and reports
 * nothing.
 */
public class SwitchButton extends View {

    private static final int COLOR_ON = Color.parseColor("#51D367");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");
    private static final int COLOR_THUMB = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The switch clicks itself. Calling setOnClickListener again from outside replaces this
        // listener, and taps would then stop toggling.
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // The state is stored before the listener runs, so isChecked inside the callback already
        // returns the new value.
        invalidate();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The preferred size is 51 x 31 dp plus padding, unless the measure spec sets otherwise.
        int width = resolveSize((int) (51 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (31 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // When the padding leaves no room, nothing is drawn.
        if (right <= left || height <= 0) {
            return;
        }
        // A corner radius of half the height makes both ends of the track full semicircles.
        float radius = height / 2f;
        trackRect.set(left, top, right, bottom);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(trackRect, radius, radius, paint);

        // The thumb is inset by 8% of the height. At 62px high: radius 31, inset 4.96, so the
        // thumb radius is 26.04.
        float inset = height * 0.08f;
        float thumbRadius = radius - inset;
        // The thumb's centre sits one radius in from the end of the track, so it lines up with the
        // centre of that rounded end.
        float cx = checked ? right - radius : left + radius;
        paint.setColor(COLOR_THUMB);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}

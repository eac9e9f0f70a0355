/*
 * Draws a horizontal progress bar with its percentage as text at the progress point: a reached
 * line to the left of the text, the text, and an unreached line to its right, all centred
 * vertically. The two-argument constructor chains to the three-argument one. That constructor sets
 * dp/sp defaults, lets layout attributes override them, then configures the shared paint.
 * onMeasure must run before onDraw, because it stores drawWidth, the width minus horizontal
 * padding that onDraw scales progress against. The one paint is reused for the text and both
 * lines, so each draw step sets its own colour and stroke width first.
 */
package com.brisario.teacher.Myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import com.brisario.teacher.R;

/**
 * 类描述：ProgressBar自定义控件
 */
public class HorizontalProgressBarWithNumber extends ProgressBar {
    /**
     * 进度条值的字体颜色
     */
    public int textColor;
    /**
     * 进度条字体的大小
     */
    public int textSize;
    /**
     *
     * 进度条字体和进度条之间的间距
     */
    public int textOffset;
    /**
     * 画笔工具
     */
    public Paint paint = new Paint();
    /**
     * 已到达的进度条高度
     */
    public int reachedBarHeight;
    /**
     * 已到达的进度条颜色
     */
    public int reachedBarColor;
    /**
     * 未到达的进度条颜色
     */
    public int unreachedBarColor;
    /**
     * 未到达的进度条高度
     */
    public int unreachedBarHeight;
    /**
     * Starts true and is set false in initAttrs when the visibility attribute holds any value
     * other than VISIBLE; onDraw then skips the text but still leaves its gap between the two
     * lines.
     */
    public boolean textVisible;
    /**
     * 调整控件宽度用于显示字体和加载进度条
     */
    public int drawWidth;
    /**
     * 进度文字的默认颜色
     */
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#f99e00");
    /**
     *未到达的话 默认就是灰色
    * */
    private static final int DEFAULT_UNREACHED_COLOR = 0xffd3d6da;
    /**
     * 到达的话 默认就是当前的颜色
     * */
    private static final int DEFAULT_REACHED_COLOR = DEFAULT_TEXT_COLOR;
    /**
     * 字在进度条左右都有间距
     * */
    private static final int DEFAULT_TEXT_OFFSET = 10;
    /**
     * 字体的默认大小
     * */
    private static final int DEFAULT_TEXT_SIZE = 10;
    /**
     *进度条的默认高度
     * */
    private static final int DEFAULT_REACHED_BAR_HEIGHT = 2;
    /**
     * 进度条的默认高度
     * */
    private static final int DEFAULT_UNREACHED_BAR_HEIGHT = 2;
    /**
     * 文字可见状态对应的属性值
     * */
    public static final int VISIBLE  = 0x00000000;

    /**
     * Layout inflation path; passing defStyleAttr 0 means no theme default style is looked up.
     */
    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * 从布局属性中获取一系列控件的样式属性,并设置给当前控件
     * */
    private void initAttrs(AttributeSet attrs) {
        // Each fallback is the value the constructor has already set, so attributes missing from
        // the layout keep the dp/sp defaults; the typed array is recycled at the end.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBarWithNumber);
        textColor = typedArray.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_text_color, DEFAULT_TEXT_COLOR);
        textSize = (int) typedArray.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_size, textSize);
        // Falls back to textColor as just read, so a layout that only sets the text colour paints
        // the reached line in that colour too.
        reachedBarColor = typedArray.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_reached_color,textColor);
        unreachedBarColor = typedArray.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color, DEFAULT_UNREACHED_COLOR);
        reachedBarHeight = (int) typedArray.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height, reachedBarHeight);
        unreachedBarHeight = (int) typedArray.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height, unreachedBarHeight);
        textOffset = (int) typedArray.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_offset,textOffset);
        // Only the value VISIBLE (0) keeps the text shown, and nothing here sets the flag back to
        // true.
        int textVisible3 = typedArray.getInt(R.styleable.HorizontalProgressBarWithNumber_progress_text_visibility, VISIBLE);
        if (textVisible3 != VISIBLE)
            textVisible = false;
        typedArray.recycle();
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /**
         * 对默认值进行处理
         * */
        textColor = DEFAULT_TEXT_COLOR;
        // Text size uses sp so it follows the user's font scale, while offsets and bar heights use
        // dp.
        textSize = spToPx(DEFAULT_TEXT_SIZE);
        textOffset = dpToPx(DEFAULT_TEXT_OFFSET);
        reachedBarHeight = dpToPx(DEFAULT_REACHED_BAR_HEIGHT);
        reachedBarColor = DEFAULT_REACHED_COLOR;
        unreachedBarColor = DEFAULT_UNREACHED_COLOR;
        unreachedBarHeight = dpToPx(DEFAULT_UNREACHED_BAR_HEIGHT);
        textVisible = true;

        // Must come after the defaults above, since initAttrs uses them as its fallbacks.
        initAttrs(attrs);
        // Set once here; onDraw later overwrites the colour for each part it draws.
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
     /**
      * 绘制进度条和进度文字
      * */
    @Override
    public synchronized void onDraw(Canvas canvas) {
        // The matching restore at the end undoes the translate, leaving the canvas as it was
        // received.
        canvas.save();
        /**
         * translate()方法可以使画布,也就是手机屏幕,沿着X轴和Y轴平移
         * 沿着X轴平移的是getPaddingLeft(),向下平移的是(getHeight() / 2)
         * */
        canvas.translate(getPaddingLeft(), getHeight() / 2);
        /**
         * 控制是否超出自定义的宽
         * */
        boolean noNeedUnReached = false;
        // draw reached bar
        float radio = getProgress() * 1.0F / getMax();//当前的值和最大值之间取比值
        // Example: drawWidth 400, progress 40 and max 100 give radio 0.4 and progressPosX 160,
        // where the text starts.
        float progressPosX = (int)(drawWidth*radio);
        String text = getProgress() + "%";
        float textWidth = paint.measureText(text);
        // 文字垂直居中所需的偏移
        float textHeight = (paint.descent() + paint.ascent()) / 2;
        // Keeps the text inside the bar: at progress 100 with text 30 wide, 400 + 30 exceeds 400,
        // so the text starts at 370 and the unreached line is dropped because the text now ends at
        // drawWidth.
        if(progressPosX + textWidth > drawWidth){
            progressPosX = drawWidth - textWidth;
            noNeedUnReached = true;
        }
        /**画左边的加载进度条
         * 填充文字 = 40%==>0.4 已到达的进度条
         * */
        float endX = progressPosX - textOffset/2;
        // textOffset/2 is integer division, so with textOffset 20 the reached line ends 10 before
        // the text, at 150 in the example; at progress 0 endX is negative and no reached line is
        // drawn.
        if(endX > 0){ //为防止没有数值 的时候 反而会显示一点点
            paint.setColor(reachedBarColor);
            paint.setStrokeWidth(reachedBarHeight);
            canvas.drawLine(0, 0, endX, 0, paint);
        }
        // draw progress
        if (textVisible) {
            paint.setColor(textColor);
            // Since ascent is negative, a baseline at -textHeight puts the middle of the text on y
            // = 0, the bar's line after the translate.
            canvas.drawText(text, progressPosX, -textHeight, paint);
        }

        // draw unreached bar
        if(!noNeedUnReached){ //防止满值的时候 也显示未到达的进度条
            // Starts half the offset past the text's right edge: 160 + 10 + 30 = 200 in the
            // example, running to drawWidth at 400.
            float start = progressPosX + textOffset/2 + textWidth;
            paint.setColor(unreachedBarColor);
            paint.setStrokeWidth(unreachedBarHeight);
            canvas.drawLine(start, 0, drawWidth, 0, paint);
        }
        canvas.restore();
    }
    /**
     * 用于控制控件的宽高
     * */
    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec in every mode, so wrap_content gets whatever width the
        // parent offers; only the height is computed.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),measureHeight(heightMeasureSpec));
        // Stored for onDraw; until the first measure it is 0.
        drawWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
    }

    private int measureHeight(int measureSpec) {
        // MODE:EXACTLY、AT_MOST、UNSPECIFIED
        int mode = View.MeasureSpec.getMode(measureSpec);
        //父容器指定的宽/高
        int size = View.MeasureSpec.getSize(measureSpec);
        // EXACTLY returns the spec size unchanged. Otherwise the wanted height is vertical padding
        // plus the larger of the two bar heights and the text height (descent minus ascent).
        // AT_MOST caps that at the parent's limit, and UNSPECIFIED takes it as is.
        if (mode != View.MeasureSpec.EXACTLY) { // wrap_content
            float textHeight = (paint.descent()-paint.ascent());
            int finalHeight = (int) (getPaddingTop() + getPaddingBottom() + Math.max(Math.max(reachedBarHeight,  unreachedBarHeight), Math.abs(textHeight)));
            if(mode == View.MeasureSpec.AT_MOST){
                size = Math.min(finalHeight,size);
            }else{
                size = finalHeight;
            }
        }
        return size;
    }
}

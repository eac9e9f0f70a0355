/*
 * Stand-in for SimpleSlidingTabLayout of FlycoTabLayout (com.flyco.tablayout; the class is missing from
 * the served io.github.h07000223:flycoTabLayout:3.0.0, whose listener.OnTabSelectListener it uses).
 * Written from the app's callers: a horizontally scrolling row of title tabs set with setTitles,
 * with no ViewPager; the current tab is drawn in the selected colour with an indicator under it;
 * tapping another tab selects it and calls onTabSelect, tapping the current one calls onTabReselect;
 * setCurrentTab selects without calling the listener. Layouts may use the tl_* attributes of the
 * served SlidingTabLayout styleable for colours, sizes and indicator.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SimpleSlidingTabLayout extends HorizontalScrollView {

    private static final int TEXT_BOLD_WHEN_SELECT = 1;
    private static final int TEXT_BOLD_BOTH = 2;

    private final LinearLayout tabsContainer;
    private String[] titles = new String[0];
    private int currentTab;
    private OnTabSelectListener listener;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();

    private final int indicatorColor;
    private final float indicatorHeight;
    private final float indicatorWidth;
    private final float indicatorCornerRadius;
    private final int underlineColor;
    private final float underlineHeight;
    private final float tabPadding;
    private final boolean tabSpaceEqual;
    private final float textSizePx;
    private final int textSelectColor;
    private final int textUnselectColor;
    private final int textBold;

    public SimpleSlidingTabLayout(Context context) {
        this(context, null);
    }

    public SimpleSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setClipChildren(false);
        setHorizontalScrollBarEnabled(false);

        // Only these tl_* attributes are read; others of the styleable, such as the divider,
        // indicator style and gravity, tab width and all-caps text, are ignored, unlike the
        // library's SlidingTabLayout, which applies them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        indicatorColor = a.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, Color.parseColor("#FFBA00"));
        indicatorHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height, dp(2));
        indicatorWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_width, -1);
        indicatorCornerRadius = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_radius, 0);
        underlineColor = a.getColor(R.styleable.SlidingTabLayout_tl_underline_color, Color.TRANSPARENT);
        underlineHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_underline_height, 0);
        tabPadding = a.getDimension(R.styleable.SlidingTabLayout_tl_tab_padding, dp(12));
        tabSpaceEqual = a.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, false);
        textSizePx = a.getDimension(R.styleable.SlidingTabLayout_tl_textsize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textSelectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, Color.parseColor("#333333"));
        textUnselectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, Color.parseColor("#999999"));
        textBold = a.getInt(R.styleable.SlidingTabLayout_tl_textBold, 0);
        a.recycle();

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTitles(String[] titles) {
        this.titles = titles != null ? titles.clone() : new String[0];
        tabsContainer.removeAllViews();
        for (int i = 0; i < this.titles.length; i++) {
            tabsContainer.addView(createTab(i), tabLayoutParams());
        }
        if (currentTab >= this.titles.length) {
            currentTab = 0;
        }
        updateTabStyles();
        scrollToCurrentTab();
    }

    public void setCurrentTab(int currentTab) {
        if (currentTab < 0 || currentTab >= titles.length) {
            return;
        }
        this.currentTab = currentTab;
        updateTabStyles();
        scrollToCurrentTab();
    }

    private View createTab(final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(titles[position]);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        int padding = Math.round(tabPadding);
        tab.setPadding(padding, 0, padding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != currentTab) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        if (tabSpaceEqual) {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            boolean bold = textBold == TEXT_BOLD_BOTH || (textBold == TEXT_BOLD_WHEN_SELECT && selected);
            tab.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setSelected(selected);
        }
        invalidate();
    }

    private void scrollToCurrentTab() {
        post(new Runnable() {
            @Override
            public void run() {
                View tab = tabsContainer.getChildAt(currentTab);
                if (tab == null) {
                    return;
                }
                int target = tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2;
                smoothScrollTo(Math.max(0, target), 0);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (underlineHeight > 0) {
            underlinePaint.setColor(underlineColor);
            canvas.drawRect(getScrollX(), height - underlineHeight, getScrollX() + getWidth(), height, underlinePaint);
        }
        // The indicator jumps straight to the current tab on redraw, whereas the library's
        // SlidingTabLayout slides it along with its ViewPager's scroll offset.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || indicatorHeight <= 0) {
            return;
        }
        float left = tabsContainer.getLeft() + tab.getLeft();
        float right = tabsContainer.getLeft() + tab.getRight();
        if (indicatorWidth >= 0) {
            float center = (left + right) / 2f;
            left = center - indicatorWidth / 2f;
            right = center + indicatorWidth / 2f;
        }
        indicatorPaint.setColor(indicatorColor);
        indicatorRect.set(left, height - indicatorHeight, right, height);
        canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}

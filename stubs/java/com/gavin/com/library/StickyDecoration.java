/*
 * Stand-in for Gavin-ZYX StickyDecoration (com.gavin.com.library; the callers use a 1.x fork with
 * setDivideMargin / setAlignLeft and more; not served by any registry here). Written from the callers:
 * an ItemDecoration that leaves room above the first item of each group (GroupListener names the
 * groups) and draws a header there (background, text with side margin, typeface), keeps the current
 * group's header stuck at the top while sticky (pushed up by the next group's header), draws a
 * divider between items of the same group, and reports taps on a header to OnGroupClickListener.
 * alignLeft false puts the header text at the right side margin instead of the left one.
 * setLastGroupFillHeight pads the last item so that the last group, header included, is at least
 * the given height: a list scrolled to the last group's first item can then show it at the top.
 */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.GroupListener;
import com.gavin.com.library.listener.OnGroupClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lays out and draws the headers in three passes. getItemOffsets reserves groupHeight above each
 * group's first item and divideHeight above the others, onDraw paints the dividers into that gap,
 * and onDrawOver paints the headers on top while recording each header's rectangle and group
 * position. The tap detector is attached to a RecyclerView on its first onDrawOver and reads those
 * lists as they stood after the last frame. It checks the last-drawn header first, since that one
 * lies on top.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {

    public static class Builder {

        private final GroupListener groupListener;
        private int groupBackground = Color.parseColor("#48BDFF");
        private int groupHeight = 120;
        private int groupTextColor = Color.WHITE;
        private int groupTextSize = 50;
        private int textSideMargin = 10;
        private Typeface typeface;
        private int divideColor = Color.parseColor("#CCCCCC");
        private int divideHeight;
        private int divideMargin;
        private boolean alignLeft = true;
        private boolean sticky = true;
        private OnGroupClickListener onGroupClickListener;

        private Builder(GroupListener groupListener) {
            this.groupListener = groupListener;
        }

        public static Builder init(GroupListener groupListener) {
            return new Builder(groupListener);
        }

        public Builder setGroupBackground(int color) {
            this.groupBackground = color;
            return this;
        }

        public Builder setGroupHeight(int px) {
            this.groupHeight = px;
            return this;
        }

        public Builder setGroupTextColor(int color) {
            this.groupTextColor = color;
            return this;
        }

        public Builder setGroupTextSize(int px) {
            this.groupTextSize = px;
            return this;
        }

        public Builder setTextSideMargin(int px) {
            this.textSideMargin = px;
            return this;
        }

        public Builder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder setDivideColor(int color) {
            this.divideColor = color;
            return this;
        }

        public Builder setDivideHeight(int px) {
            this.divideHeight = px;
            return this;
        }

        public Builder setDivideMargin(int px) {
            this.divideMargin = px;
            return this;
        }

        public Builder setAlignLeft(boolean alignLeft) {
            this.alignLeft = alignLeft;
            return this;
        }

        public Builder setSticky(boolean sticky) {
            this.sticky = sticky;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            this.onGroupClickListener = listener;
            return this;
        }

        public StickyDecoration build() {
            return new StickyDecoration(this);
        }
    }

    private final GroupListener groupListener;
    private final int groupBackground;
    private final int groupHeight;
    private final int textSideMargin;
    private final int divideHeight;
    private final int divideMargin;
    private final boolean alignLeft;
    private final boolean sticky;
    private final OnGroupClickListener onGroupClickListener;

    private final Paint backgroundPaint = new Paint();
    private final Paint dividePaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<Rect> headerRects = new ArrayList<>();
    private final List<Integer> headerPositions = new ArrayList<>();
    private final Map<RecyclerView, Boolean> clickAttached = new WeakHashMap<>();
    private final SparseIntArray itemHeights = new SparseIntArray();

    private int fillHeight;
    private int lastGroupCount;

    private StickyDecoration(Builder builder) {
        this.groupListener = builder.groupListener;
        this.groupBackground = builder.groupBackground;
        this.groupHeight = builder.groupHeight;
        this.textSideMargin = builder.textSideMargin;
        this.divideHeight = builder.divideHeight;
        this.divideMargin = builder.divideMargin;
        this.alignLeft = builder.alignLeft;
        this.sticky = builder.sticky;
        this.onGroupClickListener = builder.onGroupClickListener;
        backgroundPaint.setColor(groupBackground);
        dividePaint.setColor(builder.divideColor);
        textPaint.setColor(builder.groupTextColor);
        textPaint.setTextSize(builder.groupTextSize);
        if (builder.typeface != null) {
            textPaint.setTypeface(builder.typeface);
        }
    }

    public void setLastGroupFillHeight(int height, int lastGroupCount) {
        this.fillHeight = height;
        this.lastGroupCount = lastGroupCount;
    }

    private String groupName(int position) {
        return position < 0 || groupListener == null ? null : groupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = groupName(position);
        if (name == null) {
            return false;
        }
        return position == 0 || !name.equals(groupName(position - 1));
    }

    private int firstPositionOfGroup(int position) {
        String name = groupName(position);
        int first = position;
        while (first > 0 && name != null && name.equals(groupName(first - 1))) {
            first--;
        }
        return first;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (isFirstInGroup(position)) {
            outRect.top = groupHeight;
        } else if (groupName(position) != null && position > 0) {
            outRect.top = divideHeight;
        }
        int itemCount = state.getItemCount();
        if (fillHeight > 0 && lastGroupCount > 0 && position == itemCount - 1) {
            outRect.bottom = lastGroupPadding(view, parent, itemCount);
        }
    }

    private int lastGroupPadding(View lastView, RecyclerView parent, int itemCount) {
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        lastView.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        itemHeights.put(itemCount - 1, lastView.getMeasuredHeight());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && position < itemCount - 1 && child.getHeight() > 0) {
                itemHeights.put(position, child.getHeight());
            }
        }
        int used = 0;
        for (int position = Math.max(0, itemCount - lastGroupCount); position < itemCount; position++) {
            used += itemHeights.get(position, 0);
            if (isFirstInGroup(position)) {
                used += groupHeight;
            } else if (groupName(position) != null && position > 0) {
                used += divideHeight;
            }
        }
        return Math.max(0, fillHeight - used);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divideHeight <= 0) {
            return;
        }
        int left = parent.getPaddingLeft() + divideMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - divideMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > 0 && groupName(position) != null && !isFirstInGroup(position)) {
                int bottom = child.getTop();
                c.drawRect(left, bottom - divideHeight, right, bottom, dividePaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        attachClickListener(parent);
        headerRects.clear();
        headerPositions.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int stickyTop = parent.getPaddingTop();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = groupName(position);
            if (name == null) {
                continue;
            }
            if (i == 0 && sticky) {
                int top = Math.max(stickyTop, child.getTop() - groupHeight);
                String next = groupName(position + 1);
                if (next != null && !next.equals(name) && child.getBottom() < top + groupHeight) {
                    top = child.getBottom() - groupHeight;
                }
                drawHeader(c, name, left, top, right, firstPositionOfGroup(position));
            } else if (isFirstInGroup(position)) {
                drawHeader(c, name, left, child.getTop() - groupHeight, right, position);
            }
        }
    }

    private void drawHeader(Canvas c, String name, int left, int top, int right, int groupPosition) {
        Rect rect = new Rect(left, top, right, top + groupHeight);
        c.drawRect(rect, backgroundPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = top + groupHeight / 2f - (fm.ascent + fm.descent) / 2f;
        float x = alignLeft ? left + textSideMargin : right - textSideMargin - textPaint.measureText(name);
        c.drawText(name, x, baseline, textPaint);
        headerRects.add(rect);
        headerPositions.add(groupPosition);
    }

    private void attachClickListener(RecyclerView parent) {
        if (onGroupClickListener == null || clickAttached.containsKey(parent)) {
            return;
        }
        clickAttached.put(parent, Boolean.TRUE);
        final GestureDetector detector = new GestureDetector(parent.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        for (int i = headerRects.size() - 1; i >= 0; i--) {
                            if (headerRects.get(i).contains((int) e.getX(), (int) e.getY())) {
                                onGroupClickListener.onClick(headerPositions.get(i), View.NO_ID);
                                return true;
                            }
                        }
                        return false;
                    }
                });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }
}

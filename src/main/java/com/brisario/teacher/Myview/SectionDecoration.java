package com.brisario.teacher.Myview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Section headers for a list whose items carry a section name (getSectionName). An item starts a
 * section when its name differs from the previous item's. The rows of a section's first line get
 * room above them, and the header view from the HeaderViewProvider (asked with the section's
 * first position) is drawn across the list's width in that room. Without a provider nothing is
 * added.
 */
public abstract class SectionDecoration extends RecyclerView.ItemDecoration {

    private HeaderViewProvider headerViewProvider;
    private final Map<Integer, View> headers = new HashMap<>();

    public abstract String getSectionName(int position);

    public void setHeaderViewProvider(HeaderViewProvider headerViewProvider) {
        this.headerViewProvider = headerViewProvider;
        headers.clear();
    }

    /**
     * True when position lies on the first line of its section; in a plain list, when it starts
     * the section.
     */
    protected boolean isFirstLineOfSection(int position) {
        return isSectionStart(position);
    }

    protected boolean isSectionStart(int position) {
        if (position == 0) {
            return true;
        }
        String name = getSectionName(position);
        String previous = getSectionName(position - 1);
        return name == null ? previous != null : !name.equals(previous);
    }

    /**
     * First position of the section that position belongs to.
     */
    protected int sectionStart(int position) {
        int start = position;
        while (start > 0 && !isSectionStart(start)) {
            start--;
        }
        return start;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (headerViewProvider == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        if (isFirstLineOfSection(position)) {
            outRect.top = header(parent, sectionStart(position)).getMeasuredHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (headerViewProvider == null) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !isSectionStart(position)) {
                continue;
            }
            View header = header(parent, position);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getTop() - params.topMargin - header.getMeasuredHeight();
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * The header of the section starting at sectionStart, measured to the list's inner width and
     * kept until the provider is replaced.
     */
    private View header(RecyclerView parent, int sectionStart) {
        View header = headers.get(sectionStart);
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (header == null) {
            header = headerViewProvider.getHeaderView(sectionStart);
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            headers.put(sectionStart, header);
        }
        if (header.getMeasuredWidth() != width || header.isLayoutRequested()) {
            header.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return header;
    }

    public interface HeaderViewProvider {
        View getHeaderView(int position);
    }
}

package com.brisario.teacher.Myview;

/**
 * SectionDecoration for a grid of spanCount columns over itemCount items: the first spanCount
 * items of a section (its first row, when the section starts a row) get the room for the header.
 */
public abstract class GridSectionDecoration extends SectionDecoration {

    private final int itemCount;
    private final int spanCount;

    public GridSectionDecoration(int itemCount, int spanCount) {
        this.itemCount = itemCount;
        this.spanCount = spanCount;
    }

    @Override
    protected boolean isFirstLineOfSection(int position) {
        if (position >= itemCount) {
            return false;
        }
        return position - sectionStart(position) < spanCount;
    }
}

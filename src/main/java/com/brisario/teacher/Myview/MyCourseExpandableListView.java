package com.brisario.teacher.Myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Grouped lesson list of the course page. It can jump back to the lesson the user last opened
 * (scrollToChild / setSelectedGroupAndChild, the same jump under the two names its callers use).
 */
public class MyCourseExpandableListView extends ExpandableListView {

    public MyCourseExpandableListView(Context context) {
        super(context);
    }

    public MyCourseExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCourseExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Expands the group if needed and brings the child row to the top of the list. Positions
     * outside the adapter's range are ignored.
     */
    public void scrollToChild(int groupPosition, int childPosition) {
        if (getExpandableListAdapter() == null
                || groupPosition < 0 || groupPosition >= getExpandableListAdapter().getGroupCount()
                || childPosition < 0 || childPosition >= getExpandableListAdapter().getChildrenCount(groupPosition)) {
            return;
        }
        setSelectedChild(groupPosition, childPosition, true);
    }

    public void setSelectedGroupAndChild(int groupPosition, int childPosition) {
        scrollToChild(groupPosition, childPosition);
    }
}

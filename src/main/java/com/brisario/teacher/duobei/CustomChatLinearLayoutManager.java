/*
 * LinearLayoutManager whose three constructors forward unchanged to the base class. It differs
 * from the base class only in the layout pass, where an IndexOutOfBoundsException from the base
 * class is caught and printed instead of escaping.
 */
package com.brisario.teacher.duobei;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomChatLinearLayoutManager extends LinearLayoutManager {
    public CustomChatLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomChatLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomChatLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
    // Swallows IndexOutOfBoundsException thrown during layout instead of crashing
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only this exception type is caught; any other one still propagates, and the layout
            // pass that threw is left where it stopped.
            e.printStackTrace();
        }
    }

}

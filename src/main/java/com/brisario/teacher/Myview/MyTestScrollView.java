package com.brisario.teacher.Myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Vertical scroll container of a question page (practice, mock, analysis). The pages only post
 * scrollTo(0, 0) on it when a new question is bound; it adds nothing to ScrollView.
 */
public class MyTestScrollView extends ScrollView {

    public MyTestScrollView(Context context) {
        super(context);
    }

    public MyTestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTestScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

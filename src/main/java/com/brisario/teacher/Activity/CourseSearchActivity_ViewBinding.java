/*
 * Connects the course search screen's fields to its layout views. It also routes clicks on the
 * back icon, the clear icon and the search text to the activity's onViewClicked. The constructor
 * finds each view by id and casts it to the field type. For the three clickable views it also
 * keeps its own reference and attaches a debouncing click listener. unbind() nulls the activity's
 * fields, detaches those listeners and drops the kept references, and it throws if the binding was
 * already cleared.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseSearchActivity_ViewBinding implements Unbinder {
    private CourseSearchActivity target;
    /**
     * These references are kept apart from the activity's fields so that unbind can still detach
     * the listeners after it has nulled those fields.
     */
    private View viewIvBack;
    private View viewIvClearInput;
    private View viewTvCourseSearch;

    @UiThread
    public CourseSearchActivity_ViewBinding(CourseSearchActivity courseSearchActivity) {
        // The decor view serves as the root, so any id in the window can be found.
        this(courseSearchActivity, courseSearchActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseSearchActivity courseSearchActivity = this.target;
        // A second call fails because the first call already nulled target.
        if (courseSearchActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        courseSearchActivity.ivBack = null;
        courseSearchActivity.mEtSearch = null;
        courseSearchActivity.mIvClearInput = null;
        courseSearchActivity.mTvCourseSearch = null;
        courseSearchActivity.mRecyclerViewRecommend = null;
        courseSearchActivity.mRecyclerViewSearch = null;
        courseSearchActivity.mSmartRefreshLayout = null;
        courseSearchActivity.mLlRecommend = null;
        courseSearchActivity.mTvTotalCount = null;
        // Detaching the listeners removes the path from these views back to the activity's
        // onViewClicked.
        this.viewIvBack.setOnClickListener(null);
        this.viewIvBack = null;
        this.viewIvClearInput.setOnClickListener(null);
        this.viewIvClearInput = null;
        this.viewTvCourseSearch.setOnClickListener(null);
        this.viewTvCourseSearch = null;
    }

    @UiThread
    public CourseSearchActivity_ViewBinding(final CourseSearchActivity courseSearchActivity, View view) {
        this.target = courseSearchActivity;
        // The description names both the field and the click method, so the error for a missing
        // view says which binding needed it.
        View backView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        courseSearchActivity.ivBack = Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.viewIvBack = backView;
        // The DebouncingOnClickListener from ButterKnife passes on a click and ignores further
        // clicks that arrive in quick succession, then forwards to the shared onViewClicked.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseSearchActivity.onViewClicked(view2);
            }
        });
        // The edit text has no click binding, so it is only looked up and cast.
        courseSearchActivity.mEtSearch = Utils.findRequiredViewAsType(view, R.id.et_course_search, "field 'mEtSearch'", EditText.class);
        View clearInputView = Utils.findRequiredView(view, R.id.iv_clear_input, "field 'mIvClearInput' and method 'onViewClicked'");
        courseSearchActivity.mIvClearInput = Utils.castView(clearInputView, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
        this.viewIvClearInput = clearInputView;
        clearInputView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseSearchActivity.onViewClicked(view2);
            }
        });
        View searchView = Utils.findRequiredView(view, R.id.tv_course_search, "field 'mTvCourseSearch' and method 'onViewClicked'");
        courseSearchActivity.mTvCourseSearch = Utils.castView(searchView, R.id.tv_course_search, "field 'mTvCourseSearch'", TextView.class);
        this.viewTvCourseSearch = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                courseSearchActivity.onViewClicked(view2);
            }
        });
        courseSearchActivity.mRecyclerViewRecommend = Utils.findRequiredViewAsType(view, R.id.recyclerView_course_recommend, "field 'mRecyclerViewRecommend'", RecyclerView.class);
        courseSearchActivity.mRecyclerViewSearch = Utils.findRequiredViewAsType(view, R.id.recyclerView_course_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
        courseSearchActivity.mSmartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout_course_search, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        courseSearchActivity.mLlRecommend = Utils.findRequiredViewAsType(view, R.id.ll_recommend, "field 'mLlRecommend'", LinearLayout.class);
        courseSearchActivity.mTvTotalCount = Utils.findRequiredViewAsType(view, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    }
}

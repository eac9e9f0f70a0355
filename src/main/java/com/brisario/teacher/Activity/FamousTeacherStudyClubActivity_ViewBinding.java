/*
 * Connects FamousTeacherStudyClubActivity to its layout. The constructor finds each required view
 * id inside the given root and fills the activity's bound fields. Clicks on both the back image
 * and the more text go to the single onViewClicked handler, which tells them apart by view id.
 * unbind clears those fields and both click listeners, and it may be called only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FamousTeacherStudyClubActivity_ViewBinding implements Unbinder {
  private FamousTeacherStudyClubActivity target;

  private View backView;

  private View moreView;

  @UiThread
  public FamousTeacherStudyClubActivity_ViewBinding(FamousTeacherStudyClubActivity target) {
    // The decor view is the root here, so this must run after setContentView; onCreate binds right
    // after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamousTeacherStudyClubActivity_ViewBinding(final FamousTeacherStudyClubActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'mTvTitle'", TextView.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    // The local view variable is reused for tv_more, which gets its own listener instance that
    // also calls onViewClicked with the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvTeachers = Utils.findRequiredViewAsType(source, R.id.rv_teachers, "field 'mRvTeachers'", RecyclerView.class);
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_courses, "field 'mRvCourse'", RecyclerView.class);
    target.mTvFamousCourse = Utils.findRequiredViewAsType(source, R.id.tv_famous_course, "field 'mTvFamousCourse'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_famous_teacher, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousTeacherStudyClubActivity target = this.target;
    // Nulling target first makes any later unbind call fail here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvTop = null;
    target.mTvMore = null;
    target.mRvTeachers = null;
    target.mRvCourse = null;
    target.mTvFamousCourse = null;
    target.mSmartRefreshLayout = null;

    // Both listeners hold the target captured in the constructor, so removing them drops the
    // views' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}

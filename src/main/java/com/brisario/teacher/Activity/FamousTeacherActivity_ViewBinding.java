/*
 * Connects a FamousTeacherActivity to its layout. The constructor finds each required view by id
 * in the given root, stores it in the activity's fields and sends back-button clicks to
 * onViewClicked. unbind undoes this by nulling those fields and removing the click listener.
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
import com.youth.banner.Banner;

public class FamousTeacherActivity_ViewBinding implements Unbinder {
  private FamousTeacherActivity target;

  private View backView;

  @UiThread
  public FamousTeacherActivity_ViewBinding(FamousTeacherActivity target) {
    // This constructor uses the window's decor view as the root, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamousTeacherActivity_ViewBinding(final FamousTeacherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that error.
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
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mRvTeachers = Utils.findRequiredViewAsType(source, R.id.rv_teachers, "field 'mRvTeachers'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout_famous_teacher, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousTeacherActivity target = this.target;
    // target was nulled by the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.banner = null;
    target.mRvTeachers = null;
    target.mSmartRefreshLayout = null;

    // backView is kept only so this listener can be removed. The anonymous listener captures
    // target, so removing it drops the view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Wires TestPaperActivity's view fields to views found by id and attaches click handlers to the
 * back icon and the teacher-analysis text. Both handlers pass the clicked view to the same
 * target.onViewClicked, so that method must tell them apart by the view it receives. The two
 * clickable views are also kept in fields of this class, so that unbind can remove their listeners
 * after nulling the activity's fields. unbind may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestPaperActivity_ViewBinding implements Unbinder {
  private TestPaperActivity target;

  /**
   * Held only so that unbind can detach the back icon's listener.
   */
  private View ivBackView;

  private View teacherAnalyView;

  @UiThread
  public TestPaperActivity_ViewBinding(TestPaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestPaperActivity_ViewBinding(final TestPaperActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType,
    // because the raw view is also needed for the listener and for the ivBackView field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has processed the first
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    // The field named swipeRefreshLayout is bound to the view with id normal_view.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ll_jiexi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi, "field 'll_jiexi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_teacher_analy, "field 'tvTeacherAnaly' and method 'onViewClicked'");
    target.tvTeacherAnaly = Utils.castView(view, R.id.tv_teacher_analy, "field 'tvTeacherAnaly'", TextView.class);
    teacherAnalyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAnanlyseTime = Utils.findRequiredViewAsType(source, R.id.tv_analyse_time, "field 'tvAnanlyseTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestPaperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.line = null;
    target.topLinearLayout = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
    target.ll_jiexi = null;
    target.tvTeacherAnaly = null;
    target.tvAnanlyseTime = null;
    target.tvNum = null;

    // Listeners are removed through the views this binding kept, since the activity's fields were
    // already set to null above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    teacherAnalyView.setOnClickListener(null);
    teacherAnalyView = null;
  }
}

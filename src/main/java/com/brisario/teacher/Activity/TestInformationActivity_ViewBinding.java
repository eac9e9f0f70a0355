/*
 * Connects the views of the TestInformationActivity layout to that activity's fields, and clears
 * them again in unbind. The constructor finds each required view by id under a root view and casts
 * it to the field's type. A missing id or a wrong widget type makes the lookup fail with an
 * exception that names the field from the quoted description. The activity reference is kept only
 * so that unbind can null the same fields once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class TestInformationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and null afterwards.
   */
  private TestInformationActivity target;

  @UiThread
  public TestInformationActivity_ViewBinding(TestInformationActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestInformationActivity_ViewBinding(TestInformationActivity target, View source) {
    this.target = target;

    // The quoted description only appears in the exception raised when a lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.rvListTop = Utils.findRequiredViewAsType(source, R.id.rv_list_top, "field 'rvListTop'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvProvinceName = Utils.findRequiredViewAsType(source, R.id.tv_provinceName, "field 'tvProvinceName'", TextView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.ivConsultation = Utils.findRequiredViewAsType(source, R.id.iv_consultation, "field 'ivConsultation'", ImageView.class);
    target.rlProvinceNameScreen = Utils.findRequiredViewAsType(source, R.id.rl_provinceName_screen, "field 'rlProvinceNameScreen'", RelativeLayout.class);
    // tflType, tflStatus and tflNum must each be a TagFlowLayout from the flow layout library
    // under their ids.
    target.tflType = Utils.findRequiredViewAsType(source, R.id.tfl_type, "field 'tflType'", TagFlowLayout.class);
    target.tflStatus = Utils.findRequiredViewAsType(source, R.id.tfl_status, "field 'tflStatus'", TagFlowLayout.class);
    target.tflNum = Utils.findRequiredViewAsType(source, R.id.tfl_num, "field 'tflNum'", TagFlowLayout.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // llSelect is bound as a RelativeLayout, so the widget under ll_select must be one, whatever
    // the field name suggests.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    // vOut is bound as a plain View with no cast, so any widget type under v_out is accepted.
    target.vOut = Utils.findRequiredView(source, R.id.v_out, "field 'vOut'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TestInformationActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so the activity is released even if a later step
    // fails.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no views after
    // unbind.
    target.ivBack = null;
    target.tvTitile = null;
    target.tvLeftTitle = null;
    target.rvListTop = null;
    target.rvList = null;
    target.tvProvinceName = null;
    target.tvScreen = null;
    target.ivConsultation = null;
    target.rlProvinceNameScreen = null;
    target.tflType = null;
    target.tflStatus = null;
    target.tflNum = null;
    target.tvReset = null;
    target.tvOk = null;
    target.tvNum = null;
    target.llSelect = null;
    target.tvType = null;
    target.tvEmpty = null;
    target.tvGuide = null;
    target.rlGuide = null;
    target.vOut = null;
  }
}

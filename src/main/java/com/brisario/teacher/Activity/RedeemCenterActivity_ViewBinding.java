/*
 * Connects RedeemCenterActivity to its layout. Each bound field of the activity is looked up by
 * resource id under a root view and cast to its widget type. Five of those views also get click
 * listeners, and all of them forward to the activity's single onClick method. The clickable views
 * are kept in this object so unbind can detach their listeners. The activity's content must
 * already be in place when the constructor runs, and unbind may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RedeemCenterActivity_ViewBinding implements Unbinder {
  private RedeemCenterActivity target;

  /**
   * References to the clickable views, held only so unbind can remove their listeners; the
   * activity's own fields are cleared separately.
   */
  private View ivBackView;

  private View btnConfirmView;

  private View llAddressContentView;

  private View tvAddAddressView;

  private View btnConfirmOpenCourseView;

  @UiThread
  public RedeemCenterActivity_ViewBinding(RedeemCenterActivity target) {
    // Uses the window's decor view as the search root, so every required id must be somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemCenterActivity_ViewBinding(final RedeemCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent. A layout without iv_back therefore fails here, at bind time, rather than later with
    // a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws with the same description if
    // it is some other type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread has run
    // its re-enable step. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.etRedeemCode = Utils.findRequiredViewAsType(source, R.id.et_redeem_code, "field 'etRedeemCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSpecification = Utils.findRequiredViewAsType(source, R.id.rv_specification, "field 'rvSpecification'", RecyclerView.class);
    // The field llAddressArea is bound to the id ll_address, so field names and ids do not always
    // match. A rename on either side must keep the pair in step with the activity's declarations.
    target.llAddressArea = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddressArea'", LinearLayout.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_content, "field 'llAddressContent' and method 'onClick'");
    target.llAddressContent = Utils.castView(view, R.id.ll_address_content, "field 'llAddressContent'", LinearLayout.class);
    llAddressContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_content, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onClick'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_open_courses, "field 'btnConfirmOpenCourse' and method 'onClick'");
    target.btnConfirmOpenCourse = Utils.castView(view, R.id.btn_confirm_open_courses, "field 'btnConfirmOpenCourse'", Button.class);
    btnConfirmOpenCourseView = view;
    // All five listeners call the same target.onClick, so that method has to tell the sources
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRedeemCode = Utils.findRequiredViewAsType(source, R.id.ll_redeem_code, "field 'llRedeemCode'", LinearLayout.class);
    target.llChoiceSpecifications = Utils.findRequiredViewAsType(source, R.id.ll_choice_specifications, "field 'llChoiceSpecifications'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local and nulling the field first means a second unbind call hits the
    // null check and throws.
    RedeemCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.etRedeemCode = null;
    target.btnConfirm = null;
    target.rvSpecification = null;
    target.llAddressArea = null;
    target.tvNamePhone = null;
    target.llAddressContent = null;
    target.tvAddress = null;
    target.tvAddAddress = null;
    target.btnConfirmOpenCourse = null;
    target.llRedeemCode = null;
    target.llChoiceSpecifications = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener objects once unbinding is done.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llAddressContentView.setOnClickListener(null);
    llAddressContentView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    btnConfirmOpenCourseView.setOnClickListener(null);
    btnConfirmOpenCourseView = null;
  }
}

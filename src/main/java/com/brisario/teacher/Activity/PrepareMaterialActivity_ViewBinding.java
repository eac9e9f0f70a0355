/*
 * Connects PrepareMaterialActivity's public view fields to views in its layout and routes clicks
 * on the back button and the three tab rows to onViewClicked. The constructor looks up each id
 * under a root view, assigns the fields, and keeps the four clickable views so unbind can detach
 * their listeners. unbind then nulls every field and may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrepareMaterialActivity_ViewBinding implements Unbinder {
  private PrepareMaterialActivity target;

  private View ivBackView;

  private View consultLayout;

  private View materialLayout;

  private View cargoLayout;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs, or the lookups fail.
   */
  @UiThread
  public PrepareMaterialActivity_ViewBinding(PrepareMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepareMaterialActivity_ViewBinding(final PrepareMaterialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error quoting this description when the id is absent. iv_back is
    // looked up once and used both as the ImageView field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener is a DebouncingOnClickListener forwarding to the same onViewClicked, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvConsultIndicatior = Utils.findRequiredViewAsType(source, R.id.tv_consult_indicator, "field 'tvConsultIndicatior'", TextView.class);
    target.tvMaterialIndicatior = Utils.findRequiredViewAsType(source, R.id.tv_material_indicator, "field 'tvMaterialIndicatior'", TextView.class);
    target.tvCargoIndicatior = Utils.findRequiredViewAsType(source, R.id.tv_cargo_indicator, "field 'tvCargoIndicatior'", TextView.class);
    target.ivCargo = Utils.findRequiredViewAsType(source, R.id.iv_cargo, "field 'ivCargo'", ImageView.class);
    target.tvConsult = Utils.findRequiredViewAsType(source, R.id.tv_consult, "field 'tvConsult'", TextView.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    target.tvCargo = Utils.findRequiredViewAsType(source, R.id.tv_cargo, "field 'tvCargo'", TextView.class);
    // The three tab rows get click listeners only, with no field. Their views are kept in this
    // object so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.rl_consult, "method 'onViewClicked'");
    consultLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_material, "method 'onViewClicked'");
    materialLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cargo, "method 'onViewClicked'");
    cargoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareMaterialActivity target = this.target;
    // target is cleared before any field is touched, so a second call finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.line = null;
    target.topLinearLayout = null;
    target.vp = null;
    target.tvConsultIndicatior = null;
    target.tvMaterialIndicatior = null;
    target.tvCargoIndicatior = null;
    target.ivCargo = null;
    target.tvConsult = null;
    target.tvMaterial = null;
    target.tvCargo = null;

    // Listeners are removed before the references are dropped, so these views stop holding
    // callbacks that capture the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    consultLayout.setOnClickListener(null);
    consultLayout = null;
    materialLayout.setOnClickListener(null);
    materialLayout = null;
    cargoLayout.setOnClickListener(null);
    cargoLayout = null;
  }
}

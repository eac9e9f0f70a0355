/*
 * Binds the activity's view fields and click handlers in the ButterKnife style, and undoes that
 * binding in unbind. The constructor finds each required view under the search root, casts it and
 * assigns it to the activity's public field. For the six clickable views it also attaches a
 * debouncing listener that forwards to the activity's onClick. Those six views are kept here so
 * unbind can detach their listeners after clearing the activity's fields.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 补费确认页面
 */
public class SupplementaryConfirmFeeActivity_ViewBinding implements Unbinder {
   /**
    * The bound activity. It is null after unbind, which is how a second unbind call is detected.
    */
   private SupplementaryConfirmFeeActivity activity;

   /**
    * These six references exist only so unbind can remove the listeners. tvTypeListener and
    * tvClassListener have no matching activity field.
    */
   private View ivBackListener;
   private View tvTypeContentListener;
   private View tvClassNameListener;
   private View tvPayConfirmListener;
   private View tvTypeListener;
   private View tvClassListener;

   @UiThread
   public SupplementaryConfirmFeeActivity_ViewBinding(SupplementaryConfirmFeeActivity target) {
      // Uses the window's decor view as the search root, so every id looked up below must be in
      // the activity's own layout.
      this(target, target.getWindow().getDecorView());
   }

   /**
    * 绑定视图
    *
    * @param target 目标活动
    * @param source 视图查找源
    */
   @UiThread
   public SupplementaryConfirmFeeActivity_ViewBinding(final SupplementaryConfirmFeeActivity target, View source) {
      activity = target;

      // Each findRequiredView call below throws when its id is missing from the layout, using the
      // description string that names the field and method bound to that id.
      View view;

      // 返回按钮
      view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
      target.ivBack = Utils.castView(
              view, R.id.iv_back, "field 'ivBack'",
              ImageView.class);
      ivBackListener = view;
      // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to
      // onClick. This works on top of the activity's own antiShake check.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });

      target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);

      // 补费类型文本
      view = Utils.findRequiredView(source, R.id.tv_type_content, "field 'tvTypeContent' and method 'onClick'");
      target.tvTypeContent = Utils.castView(
              view, R.id.tv_type_content,
              "field 'tvTypeContent'", TextView.class);
      tvTypeContentListener = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });

      // 课程名称文本
      view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName' and method 'onClick'");
      target.tvClassName = Utils.castView(
              view, R.id.tv_class_name,
              "field 'tvClassName'", TextView.class);
      tvClassNameListener = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });

      target.groupClassName = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupClassName'", Group.class);
      target.etPriceContent = Utils.findRequiredViewAsType(source, R.id.et_price_content, "field 'etPriceContent'", EditText.class);
      target.etRemarksContent = Utils.findRequiredViewAsType(source, R.id.et_remarks_content, "field 'etRemarksContent'", EditText.class);
      target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
      target.rbWxpay = Utils.findRequiredViewAsType(source, R.id.rb_wxpay, "field 'rbWxpay'", RadioButton.class);
      target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rgPayType'", RadioGroup.class);
      target.tvPriceDisplay = Utils.findRequiredViewAsType(source, R.id.tv_price_display, "field 'tvPriceDisplay'", TextView.class);

      // 支付确认按钮
      view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tvPayConfirm' and method 'onClick'");
      target.tvPayConfirm = Utils.castView(
              view, R.id.tv_pay_confirm,
              "field 'tvPayConfirm'", TextView.class);
      tvPayConfirmListener = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });

      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'mBottomSheet'", LinearLayout.class);
      target.groupPrice = Utils.findRequiredViewAsType(source, R.id.group_price, "field 'groupPrice'", Group.class);
      // tv_type and tv_class are only click targets. onClick sends them to the same sheets as
      // tv_type_content and tv_class_name.
      view = Utils.findRequiredView(source, R.id.tv_type, "method 'onClick'");
      tvTypeListener = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });

      view = Utils.findRequiredView(source, R.id.tv_class, "method 'onClick'");
      tvClassListener = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      SupplementaryConfirmFeeActivity target = activity;
      // A second call throws here instead of working on references that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Cleared first so that any later call hits the check above. All fifteen bound fields are
      // then set to null, and the six clickable views lose their listeners, so none of them calls
      // back into the activity.
      activity = null;

      // 释放视图引用
      target.ivBack = null;
      target.tvTitile = null;
      target.tvTypeContent = null;
      target.tvClassName = null;
      target.groupClassName = null;
      target.etPriceContent = null;
      target.etRemarksContent = null;
      target.rbAlipay = null;
      target.rbWxpay = null;
      target.rgPayType = null;
      target.tvPriceDisplay = null;
      target.tvPayConfirm = null;
      target.recyclerView = null;
      target.mBottomSheet = null;
      target.groupPrice = null;

      // 取消点击监听器
      ivBackListener.setOnClickListener(null);
      ivBackListener = null;
      tvTypeContentListener.setOnClickListener(null);
      tvTypeContentListener = null;
      tvClassNameListener.setOnClickListener(null);
      tvClassNameListener = null;
      tvPayConfirmListener.setOnClickListener(null);
      tvPayConfirmListener = null;
      tvTypeListener.setOnClickListener(null);
      tvTypeListener = null;
      tvClassListener.setOnClickListener(null);
      tvClassListener = null;
   }
}

/*
 * Binds the honey screen's views into HoneyActionActivity's fields by id. Clicks on the back
 * arrow, the rule text and the record row go to its single onViewClicked, which tells them apart
 * by view id. Lookups start from a source root and fail at once when a view is missing or not of
 * the field's type. Each clickable view is kept in its own field so unbind can detach its
 * listener. Unbind clears all of these and may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HoneyActionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state makes a repeated unbind throw.
   */
  private HoneyActionActivity target;

  private View ivBackView;

  private View tvRuleView;

  private View rlHoneyRecordView;

  @UiThread
  public HoneyActionActivity_ViewBinding(HoneyActionActivity target) {
    // Uses the decor view as the root, so call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HoneyActionActivity_ViewBinding(final HoneyActionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener captures target and passes on the view that was clicked, whose id
    // onViewClicked switches on; the debouncing base drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvHoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_honey_num, "field 'tvHoneyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_honey_record, "field 'rlHoneyRecord' and method 'onViewClicked'");
    target.rlHoneyRecord = Utils.castView(view, R.id.rl_honey_record, "field 'rlHoneyRecord'", RelativeLayout.class);
    rlHoneyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ivEditor = Utils.findRequiredViewAsType(source, R.id.iv_editor, "field 'ivEditor'", ImageView.class);
    target.rbAction = Utils.findRequiredViewAsType(source, R.id.rb_action, "field 'rbAction'", RadioButton.class);
    target.rbDes = Utils.findRequiredViewAsType(source, R.id.rb_des, "field 'rbDes'", RadioButton.class);
    // These two fields are plain Views, so no cast check is needed.
    target.vLine = Utils.findRequiredView(source, R.id.view_line, "field 'vLine'");
    target.vLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'vLine1'");
    target.ryList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'ryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoneyActionActivity target = this.target;
    // A second unbind fails here because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivTouxiang = null;
    target.tvNickname = null;
    target.tvHoneyNum = null;
    target.tvRule = null;
    target.rlHoneyRecord = null;
    target.ivEditor = null;
    target.rbAction = null;
    target.rbDes = null;
    target.vLine = null;
    target.vLine1 = null;
    target.ryList = null;

    // The listeners hold the activity through their closure; removing them lets the activity be
    // collected even if a view outlives it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    rlHoneyRecordView.setOnClickListener(null);
    rlHoneyRecordView = null;
  }
}

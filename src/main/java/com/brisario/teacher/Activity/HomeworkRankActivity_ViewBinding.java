/*
 * Binds the homework rank screen's views into the activity's fields and wires the back button's
 * clicks to the activity's onViewClicked. The constructors look up each view by id under a source
 * root and cast it to the field's type. A lookup fails at once if the view is missing or has
 * another type. The clicked view is kept so that unbind can detach its listener. Unbind may run
 * only once, and afterwards every view field of the activity is null.
 */
package com.brisario.teacher.Activity;

import android.view.View;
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

public class HomeworkRankActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private HomeworkRankActivity target;

  /**
   * Kept only so unbind can remove the click listener, whose closure holds the activity.
   */
  private View ivBackView;

  @UiThread
  public HomeworkRankActivity_ViewBinding(HomeworkRankActivity target) {
    // Searches from the window's decor view, so every view of the content layout is reachable;
    // call this after setContentView or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkRankActivity_ViewBinding(final HomeworkRankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession after the first, so one
    // fast double tap does not run the back handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
    target.ryList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'ryList'", RecyclerView.class);
    target.ivGold = Utils.findRequiredViewAsType(source, R.id.iv_gold, "field 'ivGold'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvScore1 = Utils.findRequiredViewAsType(source, R.id.tv_score1, "field 'tvScore1'", TextView.class);
    target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score2, "field 'tvScore2'", TextView.class);
    target.tvScore3 = Utils.findRequiredViewAsType(source, R.id.tv_score3, "field 'tvScore3'", TextView.class);
    target.linearLayout12 = Utils.findRequiredViewAsType(source, R.id.relativeLayout12, "field 'linearLayout12'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkRankActivity target = this.target;
    // A second call throws instead of passing silently, since the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is touched.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ryList = null;
    target.ivGold = null;
    target.tvRank = null;
    target.ivIcon = null;
    target.tvNickName = null;
    target.tvScore = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvScore1 = null;
    target.tvScore2 = null;
    target.tvScore3 = null;
    target.linearLayout12 = null;

    // Removing the listener breaks its reference to the activity, which would otherwise stay
    // reachable through the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

/*
 * Fills ChapterPaperNewActivity's back icon, title text and grid fields with views looked up by
 * id. Each lookup is required and throws when the view is absent or of the wrong type. unbind
 * nulls those fields again.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class ChapterPaperNewActivity_ViewBinding implements Unbinder {
  private ChapterPaperNewActivity target;

  @UiThread
  public ChapterPaperNewActivity_ViewBinding(ChapterPaperNewActivity target) {
    // The one-argument form searches the whole window decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterPaperNewActivity_ViewBinding(ChapterPaperNewActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterPaperNewActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.lvList = null;
  }
}

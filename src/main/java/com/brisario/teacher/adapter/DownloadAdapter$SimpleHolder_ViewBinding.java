/*
 * Butter Knife-style binder for the download row holder. Its constructor looks up each required
 * view in the row and stores it in the holder's public field. unbind clears those fields and can
 * run only once per binder.
 */
package com.brisario.teacher.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class DownloadAdapter$SimpleHolder_ViewBinding implements Unbinder {
  private DownloadAdapter.SimpleHolder holder;

  @UiThread
  public DownloadAdapter$SimpleHolder_ViewBinding(DownloadAdapter.SimpleHolder target,
      View source) {
    this.holder = target;

    // Each lookup needs the id present with the given view type; the quoted field name is the
    // label used in the error when it is missing or of the wrong class.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress'", ZzHorizontalProgressBar.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.fileSize, "field 'fileSize'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.subname = Utils.findRequiredViewAsType(source, R.id.subname, "field 'subname'", TextView.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.rb, "field 'mCheckBox'", CheckBox.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadAdapter.SimpleHolder target = this.holder;
    // The holder reference is dropped before the fields are cleared, so a second unbind reaches
    // this throw instead of clearing twice; subclasses must call this method because of
    // @CallSuper.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.progress = null;
    target.fileSize = null;
    target.name = null;
    target.subname = null;
    target.speed = null;
    target.ll = null;
    target.mCheckBox = null;
    target.rl_check = null;
  }
}

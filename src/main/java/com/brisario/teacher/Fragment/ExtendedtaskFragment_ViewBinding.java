package com.brisario.teacher.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.f_2;

public class ExtendedtaskFragment_ViewBinding implements Unbinder {
  private ExtendedtaskFragment target;

  @g1_2
  public ExtendedtaskFragment_ViewBinding(ExtendedtaskFragment target, View source) {
    this.target = target;

    // Each id here matches the @BindView annotation on the same field of the fragment.
    target.rlTop = f_2.f(source, R.id.top, "field 'rlTop'", RelativeLayout.class);
    target.rvList = f_2.f(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvAll = f_2.f(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvSee = f_2.f(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    target.tvCount = f_2.f(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvSpace = f_2.f(source, R.id.tv_space, "field 'tvSpace'", TextView.class);
    target.llBottom = f_2.f(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlRoot = f_2.f(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivTop = f_2.f(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.line = f_2.e(source, R.id.line, "field 'line'");
  }

  @Override
  @i_2
  public void unbind() {
    ExtendedtaskFragment target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets late callbacks, such as the delayed top-bar hide, detect a destroyed
    // view.
    target.rlTop = null;
    target.rvList = null;
    target.tvAll = null;
    target.tvSee = null;
    target.tvCount = null;
    target.tvSpace = null;
    target.llBottom = null;
    target.rlRoot = null;
    target.ivTop = null;
    target.line = null;
  }
}

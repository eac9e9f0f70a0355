/*
 * Connects each view field of DoubleOneShoppingActivity to the view with the matching id, and
 * clears those fields again. The one-argument constructor uses the activity's window decor view as
 * the root, so it has to run after setContentView, which is the order onCreate uses. The
 * two-argument constructor looks up every field in the given root. unbind drops the held target
 * first and then nulls every bound field, so it can run only once per binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class DoubleOneShoppingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private DoubleOneShoppingActivity target;

  @UiThread
  public DoubleOneShoppingActivity_ViewBinding(DoubleOneShoppingActivity target) {
    // Passes the decor view as the lookup root, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoubleOneShoppingActivity_ViewBinding(DoubleOneShoppingActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different class; the quoted field
    // name is used in that error. The ids here must match the BindView annotations on the
    // activity's fields.
    target.ivBack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.tv_left_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tv_left_title'", TextView.class);
    target.conponListView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_conpon_list, "field 'conponListView'", RecyclerView.class);
    target.tv_pay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_to_pay, "field 'tv_pay'", TextView.class);
    target.yi_you_hui_Layout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_you_hui_layout, "field 'yi_you_hui_Layout'", LinearLayout.class);
    target.tv_you_hui_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_price_you_hui, "field 'tv_you_hui_price'", TextView.class);
    target.tv_all_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_price_all, "field 'tv_all_price'", TextView.class);
    target.tv_student_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_goods_student_price, "field 'tv_student_price'", TextView.class);
    target.tv_hui_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_goods_hui_price, "field 'tv_hui_price'", TextView.class);
    target.tv_goods_price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_goods_price, "field 'tv_goods_price'", TextView.class);
    target.no_data_layout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_no_data, "field 'no_data_layout'", LinearLayout.class);
    target.tv_add_shopping = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_add_shopping, "field 'tv_add_shopping'", TextView.class);
    target.goods_layout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_shopping_goods_layout, "field 'goods_layout'", LinearLayout.class);
    target.tv_goods_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_shopping_title, "field 'tv_goods_title'", TextView.class);
    target.tv_goods_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_price_small = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_price_small, "field 'tv_goods_price_small'", TextView.class);
    target.tv_goods_people_join = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_num_people_join, "field 'tv_goods_people_join'", TextView.class);
    target.tv_goods_real_money = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_price_real, "field 'tv_goods_real_money'", TextView.class);
    target.tv_goods_ding_jin = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_to_ding_jin, "field 'tv_goods_ding_jin'", TextView.class);
    target.tv_goods_ding_jin_pay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_to_ding_jin_pay, "field 'tv_goods_ding_jin_pay'", TextView.class);
    target.iv_bing = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_double_one_bing_img, "field 'iv_bing'", ImageView.class);
    target.student_layout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_student_layout, "field 'student_layout'", RelativeLayout.class);
    target.detail_layout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.id_detail_layout, "field 'detail_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleOneShoppingActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer refers to the activity
    // even though the activity object is still used below.
    this.target = null;

    // Nulling each field drops the activity's references to its views. After this, any activity
    // code that reads these fields sees null.
    target.ivBack = null;
    target.tvTitile = null;
    target.tv_left_title = null;
    target.conponListView = null;
    target.tv_pay = null;
    target.yi_you_hui_Layout = null;
    target.tv_you_hui_price = null;
    target.tv_all_price = null;
    target.tv_student_price = null;
    target.tv_hui_price = null;
    target.tv_goods_price = null;
    target.no_data_layout = null;
    target.tv_add_shopping = null;
    target.goods_layout = null;
    target.tv_goods_title = null;
    target.tv_goods_name = null;
    target.tv_goods_price_small = null;
    target.tv_goods_people_join = null;
    target.tv_goods_real_money = null;
    target.tv_goods_ding_jin = null;
    target.tv_goods_ding_jin_pay = null;
    target.iv_bing = null;
    target.student_layout = null;
    target.detail_layout = null;
  }
}

/*
 * Binds the views of ArticleDetailsActivity for ButterKnife.bind by looking up each id in the
 * source view and assigning it, cast to the expected class, to the matching field of the activity.
 * It sets no click listeners, so unbind only has to drop the target and null the same twenty-eight
 * fields the constructor filled. If the layout lacks any of these ids, or holds one of a different
 * class, construction fails with an IllegalStateException from ButterKnife's Utils instead of
 * leaving a null field.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; its null state tells unbind the bindings are
   * gone.
   */
  private ArticleDetailsActivity target;

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailsActivity target = this.target;
    if (target == null) {
      // Calling unbind twice throws rather than nulling the fields again.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared first, and the field assignments below use the local copy.
    this.target = null;

    // Every field set in the constructor is nulled here so the activity stops holding its views
    // after unbind; a newly bound field needs a line in both places.
    target.ivBack = null;
    target.tv_titlename = null;
    target.ivPic = null;
    target.ivFavorit = null;
    target.ivGiveup = null;
    target.tvNickname = null;
    target.tvRemark = null;
    target.ivTop = null;
    target.webView = null;
    target.tvNum = null;
    target.tvDes = null;
    target.ivBotom = null;
    target.tvMessage = null;
    target.rlList = null;
    target.myScrollview = null;
    target.tvComment = null;
    target.llComment = null;
    target.tvCollection = null;
    target.llCollection = null;
    target.tvGiveup = null;
    target.tvEmpty = null;
    target.tvEdit = null;
    target.llGiveup = null;
    target.llShare = null;
    target.rlBotom = null;
    target.etInput = null;
    target.ivSend = null;
    target.rlInput = null;
  }

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target, View source) {
    this.target = target;

    // Each lookup passes its field's name for the message used when the view is missing or of
    // another class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivFavorit = Utils.findRequiredViewAsType(source, R.id.iv_favorit, "field 'ivFavorit'", ImageView.class);
    target.ivGiveup = Utils.findRequiredViewAsType(source, R.id.iv_giveup, "field 'ivGiveup'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    // The WebView, RecyclerView and MyScrollView fields are bound like the others; this class does
    // no setup on them.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivBotom = Utils.findRequiredViewAsType(source, R.id.iv_botom, "field 'ivBotom'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.myScrollview, "field 'myScrollview'", MyScrollView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.tvGiveup = Utils.findRequiredViewAsType(source, R.id.tv_giveup, "field 'tvGiveup'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.llGiveup = Utils.findRequiredViewAsType(source, R.id.ll_giveup, "field 'llGiveup'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // rl_botom is cast to LinearLayout, so the layout must declare that id as a LinearLayout or a
    // subclass of it.
    target.rlBotom = Utils.findRequiredViewAsType(source, R.id.rl_botom, "field 'rlBotom'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
    // Lookups run in declaration order; a failure on any id stops construction before later fields
    // are set.
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
  }
}

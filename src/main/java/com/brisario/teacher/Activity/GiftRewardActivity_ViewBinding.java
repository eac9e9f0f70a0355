/*
 * Binds GiftRewardActivity's views to its fields. These are six clickable flop roots with their
 * back, front and background images, plus thumbnails, titles, descriptions, counters and
 * containers. Every root sends the tapped view to the single method onViewClicked(View), so the
 * activity has to branch on the view it receives. The constructor looks up each id in one source
 * view and throws on a missing id or a wrong type. unbind sets every field to null, detaches the
 * six listeners and may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class GiftRewardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null is what makes a second unbind
   * throw.
   */
  private GiftRewardActivity target;

  /**
   * Each of the six flopRootNView fields keeps a root that received a listener. Once the target's
   * fields are cleared, unbind has no other way to reach those views.
   */
  private View flopRoot1View;

  private View flopRoot2View;

  private View flopRoot3View;

  private View flopRoot4View;

  private View flopRoot5View;

  private View flopRoot6View;

  @UiThread
  public GiftRewardActivity_ViewBinding(GiftRewardActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftRewardActivity_ViewBinding(final GiftRewardActivity target, View source) {
    // Stored first so unbind can reach the activity later. The listeners capture the final
    // parameter instead, so they keep calling the activity they were created for.
    this.target = target;

    // This one local is reused for each clickable root. The raw view is fetched, cast into its
    // field, saved for unbind, and given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. The quoted text is used
    // only in the exception message when the id is absent or the view has another type.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.flop1Back = Utils.findRequiredViewAsType(source, R.id.flop1_back, "field 'flop1Back'", RelativeLayout.class);
    target.flop1Front = Utils.findRequiredViewAsType(source, R.id.flop1_front, "field 'flop1Front'", RelativeLayout.class);
    // The root is fetched as a plain View because the same object becomes both the typed field and
    // the listener holder. The description names both uses, so a failure points to either one.
    view = Utils.findRequiredView(source, R.id.flop_root1, "field 'flopRoot1' and method 'onViewClicked'");
    target.flopRoot1 = Utils.castView(view, R.id.flop_root1, "field 'flopRoot1'", RelativeLayout.class);
    flopRoot1View = view;
    // A second tap that arrives before the debouncer's posted reset runs is dropped, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the root itself, lets the activity tell root 1 apart from roots 2 to 6,
        // which all call this same method.
        target.onViewClicked(p0);
      }
    });
    // Roots 2 to 6 repeat root 1's pattern with their own ids. Lookup order only decides which
    // missing id is reported first.
    target.flop2Back = Utils.findRequiredViewAsType(source, R.id.flop2_back, "field 'flop2Back'", RelativeLayout.class);
    target.flop2Front = Utils.findRequiredViewAsType(source, R.id.flop2_front, "field 'flop2Front'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.flop_root2, "field 'flopRoot2' and method 'onViewClicked'");
    target.flopRoot2 = Utils.castView(view, R.id.flop_root2, "field 'flopRoot2'", RelativeLayout.class);
    flopRoot2View = view;
    // Each root gets its own listener object. They differ only in the view they are attached to.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and front layouts get fields but no listener. Only the root reacts to taps.
    target.flop3Back = Utils.findRequiredViewAsType(source, R.id.flop3_back, "field 'flop3Back'", RelativeLayout.class);
    target.flop3Front = Utils.findRequiredViewAsType(source, R.id.flop3_front, "field 'flop3Front'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.flop_root3, "field 'flopRoot3' and method 'onViewClicked'");
    target.flopRoot3 = Utils.castView(view, R.id.flop_root3, "field 'flopRoot3'", RelativeLayout.class);
    flopRoot3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flop4Back = Utils.findRequiredViewAsType(source, R.id.flop4_back, "field 'flop4Back'", RelativeLayout.class);
    target.flop4Front = Utils.findRequiredViewAsType(source, R.id.flop4_front, "field 'flop4Front'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.flop_root4, "field 'flopRoot4' and method 'onViewClicked'");
    target.flopRoot4 = Utils.castView(view, R.id.flop_root4, "field 'flopRoot4'", RelativeLayout.class);
    flopRoot4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and front fields of root 5 are plain lookups. Unlike the root, they are not kept in
    // a flopRootNView field.
    target.flop5Back = Utils.findRequiredViewAsType(source, R.id.flop5_back, "field 'flop5Back'", RelativeLayout.class);
    target.flop5Front = Utils.findRequiredViewAsType(source, R.id.flop5_front, "field 'flop5Front'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.flop_root5, "field 'flopRoot5' and method 'onViewClicked'");
    target.flopRoot5 = Utils.castView(view, R.id.flop_root5, "field 'flopRoot5'", RelativeLayout.class);
    flopRoot5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last of the six roots. After it only views without listeners are bound, so
    // flopRoot1View to flopRoot6View are the whole set unbind must detach.
    target.flop6Back = Utils.findRequiredViewAsType(source, R.id.flop6_back, "field 'flop6Back'", RelativeLayout.class);
    target.flop6Front = Utils.findRequiredViewAsType(source, R.id.flop6_front, "field 'flop6Front'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.flop_root6, "field 'flopRoot6' and method 'onViewClicked'");
    target.flopRoot6 = Utils.castView(view, R.id.flop_root6, "field 'flopRoot6'", RelativeLayout.class);
    flopRoot6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views are only looked up and cast. unbind just sets them to null.
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llRoot1 = Utils.findRequiredViewAsType(source, R.id.ll_root1, "field 'llRoot1'", LinearLayout.class);
    // flop1_front1 is a separate id from flop1_front and gets its own field.
    target.flop1Front1 = Utils.findRequiredViewAsType(source, R.id.flop1_front1, "field 'flop1Front1'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // There are six thumb, title and description triples: the first has no suffix, the rest go
    // from 2 to 6. For example, iv_thumb3 goes into ivThumb3.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivThumb2 = Utils.findRequiredViewAsType(source, R.id.iv_thumb2, "field 'ivThumb2'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvDes2 = Utils.findRequiredViewAsType(source, R.id.tv_des2, "field 'tvDes2'", TextView.class);
    target.ivThumb3 = Utils.findRequiredViewAsType(source, R.id.iv_thumb3, "field 'ivThumb3'", ImageView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvDes3 = Utils.findRequiredViewAsType(source, R.id.tv_des3, "field 'tvDes3'", TextView.class);
    target.ivThumb4 = Utils.findRequiredViewAsType(source, R.id.iv_thumb4, "field 'ivThumb4'", ImageView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvDes4 = Utils.findRequiredViewAsType(source, R.id.tv_des4, "field 'tvDes4'", TextView.class);
    target.ivThumb5 = Utils.findRequiredViewAsType(source, R.id.iv_thumb5, "field 'ivThumb5'", ImageView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
    target.tvDes5 = Utils.findRequiredViewAsType(source, R.id.tv_des5, "field 'tvDes5'", TextView.class);
    target.ivThumb6 = Utils.findRequiredViewAsType(source, R.id.iv_thumb6, "field 'ivThumb6'", ImageView.class);
    target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tvTitle6'", TextView.class);
    target.tvDes6 = Utils.findRequiredViewAsType(source, R.id.tv_des6, "field 'tvDes6'", TextView.class);
    // There are three gain triples, using the same suffix scheme: none, then 2 and 3.
    target.ivThumbGain = Utils.findRequiredViewAsType(source, R.id.iv_thumb_gain, "field 'ivThumbGain'", ImageView.class);
    target.tvTitleGain = Utils.findRequiredViewAsType(source, R.id.tv_title_gain, "field 'tvTitleGain'", TextView.class);
    target.tvDesGain = Utils.findRequiredViewAsType(source, R.id.tv_des_gain, "field 'tvDesGain'", TextView.class);
    target.ivThumbGain2 = Utils.findRequiredViewAsType(source, R.id.iv_thumb_gain2, "field 'ivThumbGain2'", ImageView.class);
    target.tvTitleGain2 = Utils.findRequiredViewAsType(source, R.id.tv_title_gain2, "field 'tvTitleGain2'", TextView.class);
    target.tvDesGain2 = Utils.findRequiredViewAsType(source, R.id.tv_des_gain2, "field 'tvDesGain2'", TextView.class);
    target.ivThumbGain3 = Utils.findRequiredViewAsType(source, R.id.iv_thumb_gain3, "field 'ivThumbGain3'", ImageView.class);
    target.tvTitleGain3 = Utils.findRequiredViewAsType(source, R.id.tv_title_gain3, "field 'tvTitleGain3'", TextView.class);
    target.tvDesGain3 = Utils.findRequiredViewAsType(source, R.id.tv_des_gain3, "field 'tvDesGain3'", TextView.class);
    // The six background images are numbered like the roots but get no listener here.
    target.flopBg = Utils.findRequiredViewAsType(source, R.id.flop_bg, "field 'flopBg'", ImageView.class);
    target.flopBg2 = Utils.findRequiredViewAsType(source, R.id.flop_bg2, "field 'flopBg2'", ImageView.class);
    target.flopBg3 = Utils.findRequiredViewAsType(source, R.id.flop_bg3, "field 'flopBg3'", ImageView.class);
    target.flopBg4 = Utils.findRequiredViewAsType(source, R.id.flop_bg4, "field 'flopBg4'", ImageView.class);
    target.flopBg5 = Utils.findRequiredViewAsType(source, R.id.flop_bg5, "field 'flopBg5'", ImageView.class);
    target.flopBg6 = Utils.findRequiredViewAsType(source, R.id.flop_bg6, "field 'flopBg6'", ImageView.class);
    // ll_root is a separate id from ll_root1 and gets its own field.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    // tvNo and tvOk are bound only as TextViews. This binding sets no click handling on them.
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.llSuc = Utils.findRequiredViewAsType(source, R.id.ll_suc, "field 'llSuc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any view is touched, so a repeat call hits
    // the null check.
    GiftRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set to null here, dropping the activity's references
    // to its views.
    target.ivTitle = null;
    target.flop1Back = null;
    target.flop1Front = null;
    target.flopRoot1 = null;
    target.flop2Back = null;
    target.flop2Front = null;
    target.flopRoot2 = null;
    target.flop3Back = null;
    target.flop3Front = null;
    target.flopRoot3 = null;
    target.flop4Back = null;
    target.flop4Front = null;
    target.flopRoot4 = null;
    target.flop5Back = null;
    target.flop5Front = null;
    target.flopRoot5 = null;
    target.flop6Back = null;
    target.flop6Front = null;
    target.flopRoot6 = null;
    target.tvSign = null;
    target.rlRoot = null;
    target.tvNum = null;
    target.llRoot1 = null;
    target.flop1Front1 = null;
    target.tvAddress = null;
    target.ivThumb = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.ivThumb2 = null;
    target.tvTitle2 = null;
    target.tvDes2 = null;
    target.ivThumb3 = null;
    target.tvTitle3 = null;
    target.tvDes3 = null;
    target.ivThumb4 = null;
    target.tvTitle4 = null;
    target.tvDes4 = null;
    target.ivThumb5 = null;
    target.tvTitle5 = null;
    target.tvDes5 = null;
    target.ivThumb6 = null;
    target.tvTitle6 = null;
    target.tvDes6 = null;
    target.ivThumbGain = null;
    target.tvTitleGain = null;
    target.tvDesGain = null;
    target.ivThumbGain2 = null;
    target.tvTitleGain2 = null;
    target.tvDesGain2 = null;
    target.ivThumbGain3 = null;
    target.tvTitleGain3 = null;
    target.tvDesGain3 = null;
    target.flopBg = null;
    target.flopBg2 = null;
    target.flopBg3 = null;
    target.flopBg4 = null;
    target.flopBg5 = null;
    target.flopBg6 = null;
    target.llRoot = null;
    target.tvNo = null;
    target.tvOk = null;
    target.llSuc = null;

    // Listeners are removed through the saved views, not the target's fields, which are already
    // null. After this, taps no longer reach onViewClicked.
    flopRoot1View.setOnClickListener(null);
    flopRoot1View = null;
    flopRoot2View.setOnClickListener(null);
    flopRoot2View = null;
    flopRoot3View.setOnClickListener(null);
    flopRoot3View = null;
    flopRoot4View.setOnClickListener(null);
    flopRoot4View = null;
    flopRoot5View.setOnClickListener(null);
    flopRoot5View = null;
    flopRoot6View.setOnClickListener(null);
    flopRoot6View = null;
  }
}

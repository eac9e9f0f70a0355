/*
 * Connects the course ranking screen's fields to the views in its layout, and later disconnects
 * them. The two-argument constructor looks up each view by its resource id under a given root,
 * casts it to the field's declared type and stores it on the activity. The one-argument
 * constructor only supplies the window's decor view as that root. unbind() reverses the work by
 * nulling each field the constructor set, and it can succeed only once per binding instance.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brisario.teacher.R;

public class CourseRankActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills. It is set in the constructor and cleared in
     * unbind(), so a null value marks a binding that has already been unbound.
     */
    private CourseRankActivity target;

    /**
     * The decor view is used as the root so that any id in the activity's whole window can be
     * found, including the app bar and list areas.
     */
    @UiThread
    public CourseRankActivity_ViewBinding(CourseRankActivity courseRankActivity) {
        this(courseRankActivity, courseRankActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before the field is cleared, so the nulling below still
        // has an activity to write to.
        CourseRankActivity courseRankActivity = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (courseRankActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Each of the fields assigned in the constructor is cleared here, in the same order. A
        // field added to the lookups must also be added to this list, or its view outlives the
        // binding.
        courseRankActivity.ivBack = null;
        courseRankActivity.tvTitile = null;
        courseRankActivity.iv2 = null;
        courseRankActivity.iv1 = null;
        courseRankActivity.iv3 = null;
        courseRankActivity.rlTouxiang = null;
        courseRankActivity.tv2 = null;
        courseRankActivity.tvCarding2 = null;
        courseRankActivity.tvScore2 = null;
        courseRankActivity.tv1 = null;
        courseRankActivity.tvCarding1 = null;
        courseRankActivity.tvScore1 = null;
        courseRankActivity.tv3 = null;
        courseRankActivity.tvCarding3 = null;
        courseRankActivity.tvScore3 = null;
        courseRankActivity.rlTop = null;
        courseRankActivity.collapsingToolBarTestCtl = null;
        courseRankActivity.tvNum = null;
        courseRankActivity.idAppbarlayout = null;
        courseRankActivity.ryList = null;
        courseRankActivity.scrollview = null;
        courseRankActivity.vLine1 = null;
        courseRankActivity.tvRank = null;
        courseRankActivity.tvLifting = null;
        courseRankActivity.ivIcon = null;
        courseRankActivity.tvNickname = null;
        courseRankActivity.tvCardingnum = null;
        courseRankActivity.tvScore = null;
        courseRankActivity.rlSelfRank = null;
    }

    /**
     * Every lookup is required. A layout that lacks any of these ids, or that holds a view of
     * another type under one of them, fails here with an exception that carries the quoted field
     * description.
     */
    @UiThread
    public CourseRankActivity_ViewBinding(CourseRankActivity courseRankActivity, View view) {
        this.target = courseRankActivity;
        courseRankActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        courseRankActivity.tvTitile = Utils.findRequiredViewAsType(view, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        // The numbered views come in three parallel sets: an image, a text, a carding text and a
        // score text for each of 1, 2 and 3. Each is bound as its own field rather than as a list.
        courseRankActivity.iv2 = Utils.findRequiredViewAsType(view, R.id.iv_2, "field 'iv2'", ImageView.class);
        courseRankActivity.iv1 = Utils.findRequiredViewAsType(view, R.id.iv_1, "field 'iv1'", ImageView.class);
        courseRankActivity.iv3 = Utils.findRequiredViewAsType(view, R.id.iv_3, "field 'iv3'", ImageView.class);
        courseRankActivity.rlTouxiang = Utils.findRequiredViewAsType(view, R.id.rl_touxiang, "field 'rlTouxiang'", RelativeLayout.class);
        courseRankActivity.tv2 = Utils.findRequiredViewAsType(view, R.id.tv_2, "field 'tv2'", TextView.class);
        courseRankActivity.tvCarding2 = Utils.findRequiredViewAsType(view, R.id.tv_carding2, "field 'tvCarding2'", TextView.class);
        courseRankActivity.tvScore2 = Utils.findRequiredViewAsType(view, R.id.tv_score2, "field 'tvScore2'", TextView.class);
        courseRankActivity.tv1 = Utils.findRequiredViewAsType(view, R.id.tv_1, "field 'tv1'", TextView.class);
        courseRankActivity.tvCarding1 = Utils.findRequiredViewAsType(view, R.id.tv_carding1, "field 'tvCarding1'", TextView.class);
        courseRankActivity.tvScore1 = Utils.findRequiredViewAsType(view, R.id.tv_score1, "field 'tvScore1'", TextView.class);
        courseRankActivity.tv3 = Utils.findRequiredViewAsType(view, R.id.tv_3, "field 'tv3'", TextView.class);
        courseRankActivity.tvCarding3 = Utils.findRequiredViewAsType(view, R.id.tv_carding3, "field 'tvCarding3'", TextView.class);
        courseRankActivity.tvScore3 = Utils.findRequiredViewAsType(view, R.id.tv_score3, "field 'tvScore3'", TextView.class);
        courseRankActivity.rlTop = Utils.findRequiredViewAsType(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        courseRankActivity.collapsingToolBarTestCtl = Utils.findRequiredViewAsType(view, R.id.collapsing_tool_bar_test_ctl, "field 'collapsingToolBarTestCtl'", CollapsingToolbarLayout.class);
        courseRankActivity.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tvNum'", TextView.class);
        courseRankActivity.idAppbarlayout = Utils.findRequiredViewAsType(view, R.id.id_appbarlayout, "field 'idAppbarlayout'", AppBarLayout.class);
        courseRankActivity.ryList = Utils.findRequiredViewAsType(view, R.id.ry_list, "field 'ryList'", RecyclerView.class);
        courseRankActivity.scrollview = Utils.findRequiredViewAsType(view, R.id.scrollview, "field 'scrollview'", CoordinatorLayout.class);
        // This lookup uses findRequiredView with no cast, so vLine1 stays a plain View and only
        // its presence in the layout is checked.
        courseRankActivity.vLine1 = Utils.findRequiredView(view, R.id.v_line_1, "field 'vLine1'");
        courseRankActivity.tvRank = Utils.findRequiredViewAsType(view, R.id.tv_rank, "field 'tvRank'", TextView.class);
        courseRankActivity.tvLifting = Utils.findRequiredViewAsType(view, R.id.tv_lifting, "field 'tvLifting'", TextView.class);
        courseRankActivity.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        courseRankActivity.tvNickname = Utils.findRequiredViewAsType(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        courseRankActivity.tvCardingnum = Utils.findRequiredViewAsType(view, R.id.tv_cardingnum, "field 'tvCardingnum'", TextView.class);
        courseRankActivity.tvScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'tvScore'", TextView.class);
        courseRankActivity.rlSelfRank = Utils.findRequiredViewAsType(view, R.id.rl_self_rank, "field 'rlSelfRank'", RelativeLayout.class);
    }
}

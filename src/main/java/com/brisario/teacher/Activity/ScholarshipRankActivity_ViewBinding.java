/*
 * Connects ScholarshipRankActivity's @BindView fields to their views and clears them again.
 * ButterKnife.bind(activity) creates this object and returns it as the Unbinder. The one-argument
 * constructor looks the views up in the activity's decor view. The two-argument constructor fills
 * each field through findRequiredViewAsType, which fails if the id is missing or the view has
 * another type. unbind nulls every field and the stored target.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class ScholarshipRankActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which marks the bindings as cleared.
     */
    private ScholarshipRankActivity target;

    @UiThread
    public ScholarshipRankActivity_ViewBinding(ScholarshipRankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScholarshipRankActivity_ViewBinding(ScholarshipRankActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        // line is declared as a plain View, so no type check or cast is needed.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.ryList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'ryList'", RecyclerView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScholarshipRankActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.topLinearLayout = null;
        target.line = null;
        target.ryList = null;
        target.tvRank = null;
        target.ivIcon = null;
        target.tvNickname = null;
        target.tvScore = null;
        target.tvCourseName = null;
    }
}

/*
 * Binds TouristModeActivity to its layout: seventeen views are looked up by resource id and
 * written into the activity's fields, and six clickable views get listeners that all forward to
 * the activity's onViewClicked. Those six views are also kept in this object's own fields, because
 * unbind must reach them again to remove the listeners. Unbind clears the activity's fields and
 * detaches every listener, and it may run only once per binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;

public class TouristModeActivity_ViewBinding implements Unbinder {
    private TouristModeActivity target;

    /**
     * These fields exist only for unbind, which must detach each listener; they are never written
     * into the activity.
     */
    private View mokaoView;
    private View zhentiView;
    private View cuotiView;
    private View collectionView;
    private View moretestView;
    private View noticeView;

    @UiThread
    public TouristModeActivity_ViewBinding(TouristModeActivity target) {
        // The one-argument form searches the window's decor view, so setContentView must already
        // have run or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TouristModeActivity_ViewBinding(final TouristModeActivity target, View source) {
        this.target = target;

        target.tvLearningPeriod = Utils.findRequiredViewAsType(source, R.id.tv_learning_period2, "field 'tvLearningPeriod'", TextView.class);
        target.tvLearningExamPeriod = Utils.findRequiredViewAsType(source, R.id.tv_learning_examPeriod, "field 'tvLearningExamPeriod'", TextView.class);
        target.rlHomeLeft2 = Utils.findRequiredViewAsType(source, R.id.rl_home_left2, "field 'rlHomeLeft2'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
        target.tvOpenclass = Utils.findRequiredViewAsType(source, R.id.tv_openclass, "field 'tvOpenclass'", TextView.class);
        target.rvOpenclassTagList = Utils.findRequiredViewAsType(source, R.id.rv_openclass_tag_list, "field 'rvOpenclassTagList'", RecyclerView.class);
        target.rvOpenclassList = Utils.findRequiredViewAsType(source, R.id.rv_openclass_list, "field 'rvOpenclassList'", RecyclerView.class);
        target.llOpenclass = Utils.findRequiredViewAsType(source, R.id.ll_openclass, "field 'llOpenclass'", LinearLayout.class);
        target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformation'", TextView.class);
        target.rvInformation = Utils.findRequiredViewAsType(source, R.id.rv_information, "field 'rvInformation'", RecyclerView.class);
        target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        target.tvTouristGift = Utils.findRequiredViewAsType(source, R.id.tv_tourist_gift, "field 'tvTouristGift'", TextView.class);
        target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
        target.ivActivityEntrance = Utils.findRequiredViewAsType(source, R.id.iv_activity_entrance, "field 'ivActivityEntrance'", ImageView.class);
        // The view is checked as MyScrollView, the project's own scroll view type, so the layout
        // must use that class at this id.
        target.mNestedScrollview = Utils.findRequiredViewAsType(source, R.id.mNestedScrollview, "field 'mNestedScrollview'", MyScrollView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // The description names the click method instead of a field, so a missing id reports which
        // handler lost its view.
        mokaoView = Utils.findRequiredView(source, R.id.rl_tourist_mokao, "method 'onViewClicked'");
        // Butter Knife's debouncing listener ignores a click that follows too closely after one
        // just handled, then passes the view on to doClick.
        mokaoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is captured as the final constructor argument, so this listener keeps
                // calling the activity even after unbind clears this.target; only removing the
                // listener in unbind stops that.
                target.onViewClicked(view);
            }
        });
        // This is the same handler as above; onViewClicked receives the clicked view, so it can
        // tell the six entries apart by that view's id.
        zhentiView = Utils.findRequiredView(source, R.id.rl_tourist_zhenti, "method 'onViewClicked'");
        zhentiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        cuotiView = Utils.findRequiredView(source, R.id.rl_tourist_cuoti, "method 'onViewClicked'");
        cuotiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        collectionView = Utils.findRequiredView(source, R.id.rl_tourist_collection, "method 'onViewClicked'");
        collectionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        moretestView = Utils.findRequiredView(source, R.id.rl_mymoretest, "method 'onViewClicked'");
        moretestView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The view is looked up as a plain View with no type check, since only its click listener
        // is used.
        noticeView = Utils.findRequiredView(source, R.id.iv_notice, "method 'onViewClicked'");
        noticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TouristModeActivity target = this.target;
        // A second unbind finds the target already null and throws instead of clearing the fields
        // twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view fields are cleared so the activity holds no views after unbind; the six click
        // views are handled separately below.
        target.tvLearningPeriod = null;
        target.tvLearningExamPeriod = null;
        target.rlHomeLeft2 = null;
        target.banner = null;
        target.tvOpenclass = null;
        target.rvOpenclassTagList = null;
        target.rvOpenclassList = null;
        target.llOpenclass = null;
        target.tvInformation = null;
        target.rvInformation = null;
        target.llInformation = null;
        target.tvBtn = null;
        target.tvTouristGift = null;
        target.rlBtn = null;
        target.ivActivityEntrance = null;
        target.mNestedScrollview = null;
        target.rvList = null;

        // Each listener is removed before its reference is dropped, so the views stop holding
        // listeners that capture the activity.
        mokaoView.setOnClickListener(null);
        mokaoView = null;
        zhentiView.setOnClickListener(null);
        zhentiView = null;
        cuotiView.setOnClickListener(null);
        cuotiView = null;
        collectionView.setOnClickListener(null);
        collectionView = null;
        moretestView.setOnClickListener(null);
        moretestView = null;
        noticeView.setOnClickListener(null);
        noticeView = null;
    }
}

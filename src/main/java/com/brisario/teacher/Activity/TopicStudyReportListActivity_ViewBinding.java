/*
 * Binds the views of the topic study report list screen: it looks up seven views by resource id
 * under a root view and stores each one in a field of the activity, and unbind later sets those
 * same fields back to null. Each binding serves one activity, and because unbind clears its own
 * link to that activity first, it can run only once.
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
import butterknife.internal.Utils;

import com.brisario.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicStudyReportListActivity_ViewBinding implements Unbinder {
    private TopicStudyReportListActivity target;

    @UiThread
    public TopicStudyReportListActivity_ViewBinding(TopicStudyReportListActivity target) {
        // The one-argument form searches the whole window through its decor view, so the
        // activity's content view must already be set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicStudyReportListActivity_ViewBinding(TopicStudyReportListActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        // line is bound as a plain View, so no type check or cast is applied to it.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.slSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_swipe_refresh_layout, "field 'slSwipeRefreshLayout'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicStudyReportListActivity target = this.target;
        // A second unbind finds the target already null and throws instead of clearing the fields
        // again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.topLinearLayout = null;
        target.slSwipeRefreshLayout = null;
        target.rvList = null;
        target.llEmpty = null;
    }
}

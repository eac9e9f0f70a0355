/*
 * Links AgreementCheckActivity's public view fields to the views in its layout, and later clears
 * them. The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. Each field is looked up by its resource id and checked against the
 * expected view type; the quoted field name describes a failed lookup. unbind may run only once:
 * it nulls the stored target first, so a second call throws IllegalStateException, then sets every
 * bound field of the activity to null.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class AgreementCheckActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks bindings as already cleared.
     */
    private AgreementCheckActivity target;

    @UiThread
    public AgreementCheckActivity_ViewBinding(AgreementCheckActivity target) {
        // The decor view is the root of the whole window, so this works only after setContentView
        // has placed the layout in it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementCheckActivity_ViewBinding(AgreementCheckActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the layout or the view has another type. The
        // ids match the @BindView annotations on the activity's fields.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.layout_report_not_start = Utils.findRequiredViewAsType(source, R.id.id_report_not_start, "field 'layout_report_not_start'", LinearLayout.class);
        target.tv_report_time = Utils.findRequiredViewAsType(source, R.id.id_report_time, "field 'tv_report_time'", TextView.class);
        target.layout_report_start = Utils.findRequiredViewAsType(source, R.id.id_report_start, "field 'layout_report_start'", LinearLayout.class);
        target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.id_student_name, "field 'tv_student_name'", TextView.class);
        target.tv_student_id = Utils.findRequiredViewAsType(source, R.id.id_student_id, "field 'tv_student_id'", TextView.class);
        target.subject_list = Utils.findRequiredViewAsType(source, R.id.id_list_report, "field 'subject_list'", RecyclerView.class);
        target.iv_report_status = Utils.findRequiredViewAsType(source, R.id.id_report_status_img, "field 'iv_report_status'", ImageView.class);
        target.tv_report_status = Utils.findRequiredViewAsType(source, R.id.id_report_status, "field 'tv_report_status'", TextView.class);
        target.layout_report_perfect = Utils.findRequiredViewAsType(source, R.id.id_report_perfect, "field 'layout_report_perfect'", LinearLayout.class);
        target.tv_course = Utils.findRequiredViewAsType(source, R.id.id_course_id, "field 'tv_course'", TextView.class);
        target.layout_report_not_pass = Utils.findRequiredViewAsType(source, R.id.id_report_not_pass, "field 'layout_report_not_pass'", LinearLayout.class);
        target.tv_your_red_num = Utils.findRequiredViewAsType(source, R.id.id_your_red_flow_num, "field 'tv_your_red_num'", TextView.class);
        target.tv_report_red_num = Utils.findRequiredViewAsType(source, R.id.id_report_red_flow_num, "field 'tv_report_red_num'", TextView.class);
        target.iv_red_flow_img = Utils.findRequiredViewAsType(source, R.id.id_report_request_red_flow_img, "field 'iv_red_flow_img'", ImageView.class);
        target.tv_red_flow = Utils.findRequiredViewAsType(source, R.id.id_report_request_red_flow, "field 'tv_red_flow'", TextView.class);
        target.tv_report_result = Utils.findRequiredViewAsType(source, R.id.id_report_result, "field 'tv_report_result'", TextView.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.id_next, "field 'tv_next'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has been nulled.
        AgreementCheckActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling drops the activity's references to the layout's views once they are no longer
        // needed.
        target.ivBack = null;
        target.tvTitle = null;
        target.layout_report_not_start = null;
        target.tv_report_time = null;
        target.layout_report_start = null;
        target.tv_student_name = null;
        target.tv_student_id = null;
        target.subject_list = null;
        target.iv_report_status = null;
        target.tv_report_status = null;
        target.layout_report_perfect = null;
        target.tv_course = null;
        target.layout_report_not_pass = null;
        target.tv_your_red_num = null;
        target.tv_report_red_num = null;
        target.iv_red_flow_img = null;
        target.tv_red_flow = null;
        target.tv_report_result = null;
        target.tv_next = null;
        target.scrollView = null;
    }
}

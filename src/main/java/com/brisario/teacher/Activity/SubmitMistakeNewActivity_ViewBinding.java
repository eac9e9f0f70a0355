package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.c_2;
import i3.f_2;

public class SubmitMistakeNewActivity_ViewBinding implements Unbinder {
    private SubmitMistakeNewActivity target;

    private View ivBackView;
    private View submitView;

    @g1_2
    public SubmitMistakeNewActivity_ViewBinding(SubmitMistakeNewActivity target) {
        // Uses the decor view as the root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @g1_2
    public SubmitMistakeNewActivity_ViewBinding(final SubmitMistakeNewActivity target, View source) {
        this.target = target;

        View view;
        view = f_2.e(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = f_2.c(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Held only so unbind can clear its listener.
        ivBackView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = f_2.f(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.etContent = f_2.f(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rvList = f_2.f(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // The submit button gets no field. Only its click is bound, forwarded to onViewClicked,
        // which switches on the view id.
        view = f_2.e(source, R.id.tv_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @i_2
    public void unbind() {
        SubmitMistakeNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any second unbind throw.
        this.target = null;

        // Clears the fields so the activity keeps no references to its views.
        target.ivBack = null;
        target.tvTitle = null;
        target.etContent = null;
        target.rvList = null;

        // Removes both listeners, since each one refers back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}

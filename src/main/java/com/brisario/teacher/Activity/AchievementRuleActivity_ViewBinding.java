/*
 * Fills AchievementRuleActivity's view fields from its layout and sends back-arrow clicks to its
 * no-argument onViewClicked. Each lookup throws if the id is missing, and names the field in the
 * message. The typed lookups also fail if the view found is of another class. unbind nulls the
 * five fields, removes the back-arrow listener and clears the target, so only the first call
 * succeeds.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class AchievementRuleActivity_ViewBinding implements Unbinder {
    private AchievementRuleActivity target;

    private View backView;

    @UiThread
    public AchievementRuleActivity_ViewBinding(AchievementRuleActivity target) {
        // Searching from the decor view needs setContentView to have run, which onCreate does
        // before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AchievementRuleActivity_ViewBinding(final AchievementRuleActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The target's handler takes no View, so the click is forwarded without one.
                target.onViewClicked();
            }
        });
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        // line is stored as a plain View, so no type check is applied to it.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AchievementRuleActivity target = this.target;
        // Reading target and then clearing it makes any later unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.line = null;
        target.topLinearLayout = null;
        target.lvList = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

/*
 * Finds the header, divider, tab strip and pager of the challenge list screen in a root view and
 * stores them into the activity's annotated fields; unbind nulls them again. No listeners are
 * attached, so releasing the bindings only means clearing fields, and a second unbind throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ChallengeForMeActivity_ViewBinding implements Unbinder {
    private ChallengeForMeActivity target;

    @UiThread
    public ChallengeForMeActivity_ViewBinding(ChallengeForMeActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChallengeForMeActivity_ViewBinding(ChallengeForMeActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        // line is declared as a plain View, so it is found without a type check.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.slTabLayout = Utils.findRequiredViewAsType(source, R.id.sl_tab_layout, "field 'slTabLayout'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChallengeForMeActivity target = this.target;
        // Guards against a second call. target is cleared before the fields, so any later call
        // fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.topLinearLayout = null;
        target.line = null;
        target.slTabLayout = null;
        target.vp = null;
    }
}

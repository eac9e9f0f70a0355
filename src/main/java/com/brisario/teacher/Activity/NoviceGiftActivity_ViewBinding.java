/*
 * Connects the views of a NoviceGiftActivity layout to that activity's fields and routes clicks
 * from four of those views to a single handler. The constructor finds each required view by id
 * under the source view, casts it to the field's type, and stores it on the target. The back
 * button and the three day views also get a debouncing click listener that calls
 * target.onViewClicked with the clicked view. These four views are also kept in this binder's own
 * fields so that unbind can remove their listeners after it has nulled the activity's fields.
 * unbind works only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class NoviceGiftActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value means this binder has already
     * been cleared.
     */
    private NoviceGiftActivity target;

    /**
     * The binder keeps its own references to the four clickable views because unbind clears the
     * matching target fields before it detaches the listeners.
     */
    private View viewIvBack;
    private View viewTvOneDay;
    private View viewTvTwoDay;
    private View viewTvThreeDay;

    @UiThread
    public NoviceGiftActivity_ViewBinding(NoviceGiftActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoviceGiftActivity_ViewBinding(final NoviceGiftActivity target, View source) {
        this.target = target;

        View view;
        // The view is first found as a plain View so that the same reference can be stored for
        // later listener removal and also cast into the typed field. The description string
        // appears in the error ButterKnife raises if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, so quick double taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. It is used for the
        // views that get no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        target.ryList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'ryList'", RecyclerView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivDaysBg = Utils.findRequiredViewAsType(source, R.id.iv_days_bg, "field 'ivDaysBg'", ImageView.class);
        // The three day views share the same handler as the back button, so onViewClicked must
        // tell them apart from the View it receives.
        view = Utils.findRequiredView(source, R.id.tv_one_day, "field 'tvOneDay' and method 'onViewClicked'");
        target.tvOneDay = Utils.castView(view, R.id.tv_one_day, "field 'tvOneDay'", TextView.class);
        viewTvOneDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_two_day, "field 'tvTwoDay' and method 'onViewClicked'");
        target.tvTwoDay = Utils.castView(view, R.id.tv_two_day, "field 'tvTwoDay'", TextView.class);
        viewTvTwoDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_three_day, "field 'tvThreeDay' and method 'onViewClicked'");
        target.tvThreeDay = Utils.castView(view, R.id.tv_three_day, "field 'tvThreeDay'", TextView.class);
        viewTvThreeDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivReceive = Utils.findRequiredViewAsType(source, R.id.iv_receive, "field 'ivReceive'", ImageView.class);
        target.ivReceiveSign = Utils.findRequiredViewAsType(source, R.id.iv_receive_sign, "field 'ivReceiveSign'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoviceGiftActivity target = this.target;
        // A second unbind throws instead of failing silently, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvLeftTitle = null;
        target.topLinearLayout = null;
        target.line = null;
        target.rlMain = null;
        target.ryList = null;
        target.ivTitle = null;
        target.tvTime = null;
        target.ivDaysBg = null;
        target.tvOneDay = null;
        target.tvTwoDay = null;
        target.tvThreeDay = null;
        target.ivReceive = null;
        target.ivReceiveSign = null;

        // Listeners are detached through the retained references because the target's fields were
        // already cleared above.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvOneDay.setOnClickListener(null);
        viewTvOneDay = null;
        viewTvTwoDay.setOnClickListener(null);
        viewTvTwoDay = null;
        viewTvThreeDay.setOnClickListener(null);
        viewTvThreeDay = null;
    }
}

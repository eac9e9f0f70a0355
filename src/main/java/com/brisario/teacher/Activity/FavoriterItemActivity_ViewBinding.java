/*
 * Binds FavoriterItemActivity's view fields by id from a root view and routes clicks on the back
 * icon and the remove row to onViewClicked. ButterKnife.bind in the activity's onCreate creates
 * this binding, and onDestroy calls unbind, which clears the fields and listeners.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class FavoriterItemActivity_ViewBinding implements Unbinder {
    private FavoriterItemActivity target;

    private View ivBackView;
    private View rlRemoveView;

    /**
     * The window's decor view is used as the root, so any id in the activity's content layout can
     * be found.
     */
    @UiThread
    public FavoriterItemActivity_ViewBinding(FavoriterItemActivity target) {
        this(target, target
                .getWindow()
                .getDecorView());
    }

    @UiThread
    public FavoriterItemActivity_ViewBinding(final FavoriterItemActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the message names the field and method
        // that needed it.
        view = Utils
                .findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils
                .castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the main
        // thread, which limits double taps on remove.
        view
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.tvTitle = Utils
                .findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.vpFavoriter = Utils
                .findRequiredViewAsType(source, R.id.vp_favoriter, "field 'vpFavoriter'", ViewPager.class);

        target.ivErrorBg = Utils
                .findRequiredViewAsType(source, R.id.iv_error_bg, "field 'ivErrorBg'", ImageView.class);

        view = Utils
                .findRequiredView(source, R.id.rl_remove, "field 'rlRemove' and method 'onViewClicked'");
        target.rlRemove = Utils
                .castView(view, R.id.rl_remove, "field 'rlRemove'", RelativeLayout.class);
        rlRemoveView = view;
        view
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });

        // No cast is needed because vLine is declared as a plain View.
        target.vLine = Utils
                .findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoriterItemActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;

        target.vpFavoriter = null;
        target.ivErrorBg = null;
        target.rlRemove = null;
        target.vLine = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlRemoveView.setOnClickListener(null);
        rlRemoveView = null;
    }
}

/*
 * Connects MockSelectJobActivity's annotated fields and its onViewClicked handler to views in the
 * layout. The constructor looks up each view and casts it to the field's type. For the four
 * clickable views it installs a debounced listener that forwards to onViewClicked. It keeps those
 * views so unbind can detach the listeners, clear the fields and drop the target.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class MockSelectJobActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target means the bindings were already released.
     */
    private MockSelectJobActivity target;

    /**
     * Kept only so unbind can remove the listeners.
     */
    private View ivBackView;
    private View rlMainView;
    private View tvSkipView;
    private View tvMockSignUpView;

    @UiThread
    public MockSelectJobActivity_ViewBinding(MockSelectJobActivity target) {
        // Without an explicit root, views are searched from the window's decor view, so
        // setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MockSelectJobActivity_ViewBinding(final MockSelectJobActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the text names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debounced listener ignores further clicks in quick succession, so a double tap does
        // not run onViewClicked twice, for example sending two sign-up requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mock_main, "field 'rlMain' and method 'onViewClicked'");
        target.rlMain = Utils.castView(view, R.id.rl_mock_main, "field 'rlMain'", RelativeLayout.class);
        rlMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title and the item container are bound as fields only, with no click handling.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
        target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        tvSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.rlItems = Utils.findRequiredViewAsType(source, R.id.rl_items, "field 'rlItems'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_mock_sign_up, "field 'tvMockSignUp' and method 'onViewClicked'");
        target.tvMockSignUp = Utils.castView(view, R.id.tv_mock_sign_up, "field 'tvMockSignUp'", TextView.class);
        tvMockSignUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MockSelectJobActivity target = this.target;
        if (target == null) {
            // A second unbind fails here instead of clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.rlMain = null;
        target.tvTitle = null;
        target.tvSkip = null;
        target.rlItems = null;
        target.tvMockSignUp = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlMainView.setOnClickListener(null);
        rlMainView = null;
        tvSkipView.setOnClickListener(null);
        tvSkipView = null;
        tvMockSignUpView.setOnClickListener(null);
        tvMockSignUpView = null;
    }
}

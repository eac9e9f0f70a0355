/*
 * Binds SearchTopicActivity's fields and sends clicks on the back button, the left title and the
 * picture-search view to onViewClicked. Each clickable view is also stored in its own field so
 * that unbind can remove its listener. The listeners are DebouncingOnClickListener instances,
 * which filter out rapid repeat clicks before calling doClick. unbind nulls the activity fields,
 * detaches the three listeners and throws if the bindings were already cleared.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchTopicActivity_ViewBinding implements Unbinder {
    private SearchTopicActivity target;

    @UiThread
    public SearchTopicActivity_ViewBinding(SearchTopicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchTopicActivity_ViewBinding(final SearchTopicActivity target, View source) {
        this.target = target;

        View view;
        // The description text only appears in the error thrown when the view is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so unbind can detach the click listener from this view.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle' and method 'onViewClicked'");
        target.tvLeftTitle = Utils.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        tvLeftTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.rlClean = Utils.findRequiredViewAsType(source, R.id.rl_clean, "field 'rlClean'", RelativeLayout.class);
        // tv_search_picture has no field on the activity, only a click method, so the view is held
        // just in searchPictureView.
        view = Utils.findRequiredView(source, R.id.tv_search_picture, "method 'onViewClicked'");
        searchPictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * These fields are declared after the constructor but assigned inside it, before unbind can
     * use them.
     */
    private View ivBackView;

    private View tvLeftTitleView;

    private View searchPictureView;

    @CallSuper
    @Override
    public void unbind() {
        SearchTopicActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already-nulled
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.tvLeftTitle = null;
        target.line = null;
        target.topLinearLayout = null;
        target.etInput = null;
        target.tv_search = null;
        target.rlClean = null;

        // Removing the listeners drops the views' references to the anonymous listeners, each of
        // which holds the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvLeftTitleView.setOnClickListener(null);
        tvLeftTitleView = null;
        searchPictureView.setOnClickListener(null);
        searchPictureView = null;
    }
}

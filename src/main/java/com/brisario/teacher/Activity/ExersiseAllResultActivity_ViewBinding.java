/*
 * Wires the paper-analysis screen's views into the activity's public fields. Clicks on the back
 * icon, the analysis toggle and the collection label all go to one onViewClicked method. The
 * constructor finds each required view under the given root, and unbind nulls the fields and
 * detaches the three listeners, allowing a single call per binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class ExersiseAllResultActivity_ViewBinding implements Unbinder {
    private ExersiseAllResultActivity target;

    /**
     * References to the clickable views are kept separately so unbind can detach their listeners
     * after the activity fields are nulled.
     */
    private View ivBackView;
    private View tvAnalysisView;
    private View tvCollectionView;

    @UiThread
    public ExersiseAllResultActivity_ViewBinding(ExersiseAllResultActivity target) {
        // Without an explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExersiseAllResultActivity_ViewBinding(final ExersiseAllResultActivity target, View source) {
        this.target = target;

        // The same local is reused for each clickable view, and each one is stored in its own
        // field before being reassigned.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Every listener passes the clicked view itself, so onViewClicked tells the three sources
        // apart by view id. Debouncing stops rapid repeat taps from reaching it twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.vpAnalyze = Utils.findRequiredViewAsType(source, R.id.vp_analyze, "field 'vpAnalyze'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
        target.tvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        tvAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
        target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        tvCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExersiseAllResultActivity target = this.target;
        // A second call finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.vpAnalyze = null;
        target.tvAnalysis = null;
        target.tvCollection = null;

        // Clearing the listeners drops their references to the activity held by the views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAnalysisView.setOnClickListener(null);
        tvAnalysisView = null;
        tvCollectionView.setOnClickListener(null);
        tvCollectionView = null;
    }
}

// Stands in for NewbieGuide 2.x (com.app.hubert.guide, not served by any registry):
// shows the guide's pages one after another as full-screen layers on the activity's decor view.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final OnGuideChangedListener onGuideChangedListener;
    private final List<GuidePage> guidePages;
    private final SharedPreferences sp;
    private final FrameLayout mParentView;

    private int current;
    private GuideLayout currentLayout;
    private boolean isShowing;

    Controller(Builder builder) {
        this.activity = builder.activity;
        this.label = builder.label;
        this.alwaysShow = builder.alwaysShow;
        this.onGuideChangedListener = builder.onGuideChangedListener;
        this.guidePages = builder.guidePages;
        this.sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.mParentView = (FrameLayout) activity.getWindow().getDecorView();
    }

    /**
     * Shows the first page once the decor view has been laid out (so highlighted views have their places), unless
     * the label has been shown before and alwaysShow is off.
     */
    public void show() {
        final int showed = sp.getInt(label, 0);
        // The limit of one showing per label is fixed here; in NewbieGuide the showing count is
        // compared against a count the builder sets with setShowCounts, which defaults to one.
        if (!alwaysShow && showed >= 1) {
            return;
        }
        if (isShowing) {
            return;
        }
        isShowing = true;
        mParentView.post(new Runnable() {
            @Override
            public void run() {
                if (!isShowing) {
                    return;
                }
                if (guidePages.isEmpty()) {
                    throw new IllegalStateException("there is no guide to show!! Please add at least one Page.");
                }
                current = 0;
                showGuidePage();
                if (onGuideChangedListener != null) {
                    onGuideChangedListener.onShowed(Controller.this);
                }
                sp.edit().putInt(label, showed + 1).apply();
            }
        });
    }

    private void showGuidePage() {
        GuidePage page = guidePages.get(current);
        GuideLayout guideLayout = new GuideLayout(activity, page);
        guideLayout.setOnGuideLayoutDismissListener(new GuideLayout.OnGuideLayoutDismissListener() {
            @Override
            public void onGuideLayoutDismiss(GuideLayout layout) {
                showNextOrRemove();
            }
        });
        mParentView.addView(guideLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        currentLayout = guideLayout;
    }

    private void showNextOrRemove() {
        currentLayout = null;
        if (current < guidePages.size() - 1) {
            current++;
            showGuidePage();
        } else {
            isShowing = false;
            if (onGuideChangedListener != null) {
                onGuideChangedListener.onRemoved(this);
            }
        }
    }

    /** Takes the whole guide away (the pages not yet shown too) and tells onRemoved. */
    public void remove() {
        if (currentLayout != null && currentLayout.getParent() != null) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
            currentLayout = null;
            if (onGuideChangedListener != null) {
                onGuideChangedListener.onRemoved(this);
            }
        }
        isShowing = false;
    }
}

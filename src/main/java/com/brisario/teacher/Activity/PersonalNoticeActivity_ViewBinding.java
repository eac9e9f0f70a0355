/*
 * Binds the seven view fields of PersonalNoticeActivity by id and routes taps on the back icon to
 * its onViewClicked through a debouncing listener. The back view is kept separately so unbind can
 * detach that listener after nulling the fields.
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

public class PersonalNoticeActivity_ViewBinding implements Unbinder {

    private PersonalNoticeActivity target;
    /**
     * Kept only so unbind can remove the click listener.
     */
    private View backClickView;

    @UiThread
    public PersonalNoticeActivity_ViewBinding(PersonalNoticeActivity target) {
        // Uses the window decor view as root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalNoticeActivity_ViewBinding(final PersonalNoticeActivity target, View source) {
        this.target = target;

        // Looked up as a plain View first because it serves both the ivBack field and the click
        // handler, then cast to ImageView.
        View back_view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(back_view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backClickView = back_view;
        // DebouncingOnClickListener suppresses quick repeat taps, so a double tap does not call
        // onViewClicked twice.
        back_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view on, and onViewClicked picks its case by that view's id.
                target.onViewClicked(v);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        // Stored as a plain View, so no type check applies to this lookup.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);

        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
        target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PersonalNoticeActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.topLinearLayout = null;

        target.tvNotice = null;
        target.tvNoticeContent = null;
        target.tvNoticeTime = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}

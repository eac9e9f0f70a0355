/*
 * Connects MyCommentsActivity's bound fields to its layout and sends taps on the back icon to
 * onViewClicked. The constructors resolve each id under a root view and keep the back icon in
 * ivBackView. unbind later clears the fields, removes that click listener, and may run only once.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.brisario.teacher.R;

public class MyCommentsActivity_ViewBinding implements Unbinder {
    private MyCommentsActivity target;

    /**
     * Kept so unbind can detach the click listener set here, because target.ivBack is nulled in
     * the same call.
     */
    private View ivBackView;

    @UiThread
    public MyCommentsActivity_ViewBinding(MyCommentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCommentsActivity_ViewBinding(final MyCommentsActivity target, View source) {
        this.target = target;

        View view;
        // Found as a plain View first, so that one instance both fills ivBack after a type-checked
        // cast and receives the click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener drops further clicks on any such listener until the
        // main thread runs the re-enable step posted after the first. A fast double tap therefore
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCoursetime = Utils.findRequiredViewAsType(source, R.id.tv_coursetime, "field 'tvCoursetime'", TextView.class);
        target.tvMycomment = Utils.findRequiredViewAsType(source, R.id.tv_mycomment, "field 'tvMycomment'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", SimpleRatingBar.class);
        target.tvMytime = Utils.findRequiredViewAsType(source, R.id.tv_mytime, "field 'tvMytime'", TextView.class);
        target.ryList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'ryList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCommentsActivity target = this.target;
        // Throws on a second call, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.line = null;
        target.topLinearLayout = null;
        target.ivPic = null;
        target.tvTitle = null;
        target.tvCoursetime = null;
        target.tvMycomment = null;
        target.tvNickname = null;
        target.ratingbar = null;
        target.tvMytime = null;
        target.ryList = null;

        // Removes the back-icon listener so the view no longer holds the anonymous listener that
        // refers to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}

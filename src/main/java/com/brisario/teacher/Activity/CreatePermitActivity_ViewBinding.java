/*
 * Binds the views of CreatePermitActivity's layout into the activity's fields and sends clicks on
 * the back image to the activity's onViewClicked method. The constructor looks up each required
 * view by id under a source view, casts it to the field's widget type and assigns it. It keeps its
 * own reference to the back image so the click listener can be removed later. unbind undoes this:
 * it nulls every field the constructor set, detaches the listener, and throws on any second call.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreatePermitActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
     * bindings were already cleared.
     */
    private CreatePermitActivity target;

    /**
     * Held apart from target.ivBack because unbind nulls the activity field first and still needs
     * this view to remove its click listener.
     */
    private View ivBackView;

    @UiThread
    public CreatePermitActivity_ViewBinding(CreatePermitActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatePermitActivity_ViewBinding(final CreatePermitActivity target, View source) {
        this.target = target;

        View view = null;
        // ButterKnife throws if the id is missing under source, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself,
        // so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
        target.tvTouxiang = Utils.findRequiredViewAsType(source, R.id.tv_touxiang, "field 'tvTouxiang'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
        target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
        target.tvSid = Utils.findRequiredViewAsType(source, R.id.tv_sid, "field 'tvSid'", TextView.class);
        target.tvSeatid = Utils.findRequiredViewAsType(source, R.id.tv_seatid, "field 'tvSeatid'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreatePermitActivity target = this.target;
        // A second unbind fails loudly instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.tvPhoto = null;
        target.ivTouxiang = null;
        target.tvTouxiang = null;
        target.etName = null;
        target.etPhone = null;
        target.btConfirm = null;
        target.rlPhoto = null;
        target.tvSid = null;
        target.tvSeatid = null;

        // The listener is removed last, after the fields are cleared; ivBackView is the only view
        // this binding holds itself.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}

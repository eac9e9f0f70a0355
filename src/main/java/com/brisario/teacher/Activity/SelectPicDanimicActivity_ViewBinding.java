/*
 * Connects SelectPicDanimicActivity's three button fields to the take-photo, pick-photo and cancel
 * views. Each button is also given a debouncing click listener that calls the activity's
 * onViewClicked. Lookup starts from the given root, or from the window's decor view when none is
 * passed. unbind nulls the fields and detaches the listeners, and throws if it is called a second
 * time.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectPicDanimicActivity_ViewBinding implements Unbinder {
    private SelectPicDanimicActivity target;

    /**
     * Held so unbind can remove the click listeners; the fields on the activity are nulled
     * separately.
     */
    private View takePhotoView;
    private View pickPhotoView;
    private View cancelView;

    @UiThread
    public SelectPicDanimicActivity_ViewBinding(SelectPicDanimicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPicDanimicActivity_ViewBinding(final SelectPicDanimicActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails immediately with a message naming the field and method if the layout
        // lacks this id.
        view = Utils.findRequiredView(source, R.id.bt_take_photo, "field 'btTakePhoto' and method 'onViewClicked'");
        target.btTakePhoto = Utils.castView(view, R.id.bt_take_photo, "field 'btTakePhoto'", Button.class);
        takePhotoView = view;
        // All three buttons call the same onViewClicked, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_pick_photo, "field 'btPickPhoto' and method 'onViewClicked'");
        target.btPickPhoto = Utils.castView(view, R.id.bt_pick_photo, "field 'btPickPhoto'", Button.class);
        pickPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
        target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPicDanimicActivity boundTarget = target;
        // target is cleared before anything else, so a repeated unbind fails here instead of
        // dereferencing views already set to null.
        if (boundTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        boundTarget.btTakePhoto = null;
        boundTarget.btPickPhoto = null;
        boundTarget.btCancel = null;

        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
        pickPhotoView.setOnClickListener(null);
        pickPhotoView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

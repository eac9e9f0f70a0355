package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.c_2;
import i3.f_2;

/**
 * Binds the three photo buttons by id. Every click goes to the same onViewClicked, which receives
 * the clicked view.
 */
public class SelectPicDanimicActivity_ViewBinding implements Unbinder {
    private SelectPicDanimicActivity target;

    /**
     * Kept so unbind can remove their click listeners.
     */
    private View takePhotoView;
    private View pickPhotoView;
    private View cancelView;

    @g1_2
    public SelectPicDanimicActivity_ViewBinding(SelectPicDanimicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @g1_2
    public SelectPicDanimicActivity_ViewBinding(final SelectPicDanimicActivity target, View source) {
        this.target = target;

        View view;
        view = f_2.e(source, R.id.bt_take_photo, "field 'btTakePhoto' and method 'onViewClicked'");
        target.btTakePhoto = f_2.c(view, R.id.bt_take_photo, "field 'btTakePhoto'", Button.class);
        takePhotoView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = f_2.e(source, R.id.bt_pick_photo, "field 'btPickPhoto' and method 'onViewClicked'");
        target.btPickPhoto = f_2.c(view, R.id.bt_pick_photo, "field 'btPickPhoto'", Button.class);
        pickPhotoView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = f_2.e(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
        target.btCancel = f_2.c(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
        cancelView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @i_2
    public void unbind() {
        SelectPicDanimicActivity boundTarget = target;
        // target is cleared on the first call, so a second unbind throws.
        if (boundTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        boundTarget.btTakePhoto = null;
        boundTarget.btPickPhoto = null;
        boundTarget.btCancel = null;

        // Removing the listeners stops the buttons from holding on to the activity.
        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
        pickPhotoView.setOnClickListener(null);
        pickPhotoView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

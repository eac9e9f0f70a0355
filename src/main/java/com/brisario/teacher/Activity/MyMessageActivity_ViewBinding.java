/*
 * Connects MyMessageActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id in the given root and stores it in the activity's fields. It also wraps
 * clicks on seven views in debounced listeners that all forward to onViewClicked. Those seven
 * views are kept here as well, so unbind can remove their listeners after nulling the activity's
 * fields. unbind can succeed only once per binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyMessageActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as already released.
     */
    private MyMessageActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners. The password and address
     * rows have no field in the activity and are held only here.
     */
    private View viewIvBack;
    private View viewRlHeadPicture;
    private View viewRlChange;
    private View viewRlGender;
    private View viewRlReceivingAddress;
    private View viewRlChangePs;
    private View viewRlNickname;

    @UiThread
    public MyMessageActivity_ViewBinding(MyMessageActivity target) {
        // Binds against the window's decor view, which holds the content view, so setContentView
        // must already have run, as it does in the activity's onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is missing from the layout,
        // and castView throws when the view is not of the declared type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished dispatching, so a quick double tap cannot open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are found and cast in a single call.
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_head_picture, "field 'rlHeadPicture' and method 'onViewClicked'");
        target.rlHeadPicture = Utils.castView(view, R.id.rl_head_picture, "field 'rlHeadPicture'", RelativeLayout.class);
        viewRlHeadPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivHeadPicture = Utils.findRequiredViewAsType(source, R.id.iv_head_picture, "field 'ivHeadPicture'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onViewClicked'");
        target.rlNickname = Utils.castView(view, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
        viewRlNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onViewClicked'");
        target.rlGender = Utils.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
        viewRlGender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_change, "field 'rlChange' and method 'onViewClicked'");
        target.rlChange = Utils.castView(view, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
        viewRlChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvAddressNum = Utils.findRequiredViewAsType(source, R.id.tv_address_num, "field 'tvAddressNum'", TextView.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        // rl_change_ps and rl_receiving_address get only a listener, since the activity declares
        // no field for them.
        view = Utils.findRequiredView(source, R.id.rl_change_ps, "method 'onViewClicked'");
        viewRlChangePs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_receiving_address, "method 'onViewClicked'");
        viewRlReceivingAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.rlHeadPicture = null;
        target.ivHeadPicture = null;
        target.rlNickname = null;
        target.tvNickname = null;
        target.rlGender = null;
        target.tvGender = null;
        target.rlChange = null;
        target.tvAddressNum = null;
        target.tvPhoneNum = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlHeadPicture.setOnClickListener(null);
        viewRlHeadPicture = null;
        viewRlNickname.setOnClickListener(null);
        viewRlNickname = null;
        viewRlGender.setOnClickListener(null);
        viewRlGender = null;
        viewRlChange.setOnClickListener(null);
        viewRlChange = null;
        viewRlChangePs.setOnClickListener(null);
        viewRlChangePs = null;
        viewRlReceivingAddress.setOnClickListener(null);
        viewRlReceivingAddress = null;
    }
}

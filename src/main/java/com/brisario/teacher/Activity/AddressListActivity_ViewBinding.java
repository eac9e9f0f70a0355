/*
 * Connects an AddressListActivity to its layout. The two-argument constructor finds five views by
 * id under a root view, assigns them to the activity's fields and sends clicks on the back icon
 * and the add-address footer to onViewClicked. unbind clears those fields and both listeners, and
 * a second call throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddressListActivity_ViewBinding implements Unbinder {
    private AddressListActivity target;
    private View ivBackView;
    /**
     * Held together with ivBackView so that unbind can remove both click listeners.
     */
    private View newAddressView;

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.mListView = null;
        target.newAddress = null;
        target.tvEmpty = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        newAddressView.setOnClickListener(null);
        newAddressView = null;
    }

    @UiThread
    public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required. The strings name the field and method in the error raised when
        // the id is missing or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.newAddress, "field 'newAddress' and method 'onViewClicked'");
        target.newAddress = Utils.castView(view, R.id.newAddress, "field 'newAddress'", LinearLayout.class);
        newAddressView = view;
        // Both clickable views share onViewClicked, which tells them apart by view id. The
        // debouncing listener drops a click that follows another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }
}

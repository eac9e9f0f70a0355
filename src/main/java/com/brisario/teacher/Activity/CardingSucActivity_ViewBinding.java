/*
 * Binds the five views of the success screen to CardingSucActivity's fields, using the window's
 * decor view as root unless another root is given. None of them gets a listener here; the activity
 * attaches its own. Every lookup is required and type-checked and throws if an id is missing or of
 * the wrong class. unbind nulls the five fields and throws on a second call.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CardingSucActivity_ViewBinding implements Unbinder {
    private CardingSucActivity target;

    @UiThread
    public CardingSucActivity_ViewBinding(CardingSucActivity cardingSucActivity) {
        this(cardingSucActivity, cardingSucActivity.getWindow().getDecorView());
    }

    @UiThread
    public CardingSucActivity_ViewBinding(CardingSucActivity cardingSucActivity, View view) {
        this.target = cardingSucActivity;
        cardingSucActivity.ivBg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        cardingSucActivity.tvOk = Utils.findRequiredViewAsType(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        cardingSucActivity.ivClose = Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        cardingSucActivity.rlRoot = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        // Must be a LottieAnimationView, because the activity calls animation methods on this
        // field.
        cardingSucActivity.lottieSuc = Utils.findRequiredViewAsType(view, R.id.lottie_suc, "field 'lottieSuc'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardingSucActivity cardingSucActivity = this.target;
        if (cardingSucActivity != null) {
            // Clearing target first is what sends a repeat call to the throw below.
            this.target = null;
            cardingSucActivity.ivBg = null;
            cardingSucActivity.tvOk = null;
            cardingSucActivity.ivClose = null;
            cardingSucActivity.rlRoot = null;
            cardingSucActivity.lottieSuc = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.Myview.DlsView;
import com.brisario.teacher.R;

/**
 * Finds seven required views under the source view and assigns them to NoviceGuideVideoActivity's
 * fields, casting each to its declared type, including the DlsView overlay. No listeners are
 * attached here, because the activity sets them in initPlayer and initViews. unbind nulls all
 * seven fields and clears its target, so calling it a second time throws IllegalStateException.
 */
public class NoviceGuideVideoActivity_ViewBinding implements Unbinder {
    private NoviceGuideVideoActivity target;

    @UiThread
    public NoviceGuideVideoActivity_ViewBinding(NoviceGuideVideoActivity target) {
        // Binds through the decor view, which works because the activity calls setContentView
        // before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoviceGuideVideoActivity_ViewBinding(NoviceGuideVideoActivity target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        target.ivGoto = Utils.findRequiredViewAsType(source, R.id.iv_goto, "field 'ivGoto'", ImageView.class);
        // The dls_view id must hold a DlsView, or the cast in findRequiredViewAsType fails when
        // binding.
        target.dlsView = Utils.findRequiredViewAsType(source, R.id.dls_view, "field 'dlsView'", DlsView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoviceGuideVideoActivity target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind stops at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.ivPause = null;
        target.rlVideo = null;
        target.ivGoto = null;
        target.dlsView = null;
        target.ivBack = null;
        target.tvTitile = null;
    }
}

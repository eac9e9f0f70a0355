/*
 * Connects MyChallengeMatchActivity's @BindView fields to the views in its layout, and releases
 * them again. The constructors look up each id under a root view and assign the result to the
 * matching public field. unbind nulls those same fields and may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class MyChallengeMatchActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. It is set to null by unbind, which is how a second
     * unbind is detected.
     */
    private MyChallengeMatchActivity target;

    @UiThread
    public MyChallengeMatchActivity_ViewBinding(MyChallengeMatchActivity target) {
        // When only the activity is given, the window's decor view is the root for every lookup,
        // so the layout must already be in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyChallengeMatchActivity_ViewBinding(MyChallengeMatchActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has the wrong type. The quoted text is used only in that message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
        target.rlList1 = Utils.findRequiredViewAsType(source, R.id.rl_list1, "field 'rlList1'", RecyclerView.class);
        target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
        // vPopularity, vFamous and line are plain Views, so they are found without a type cast.
        target.vPopularity = Utils.findRequiredView(source, R.id.v_popularity, "field 'vPopularity'");
        target.llPopularity = Utils.findRequiredViewAsType(source, R.id.ll_popularity, "field 'llPopularity'", LinearLayout.class);
        target.tvFamous = Utils.findRequiredViewAsType(source, R.id.tv_famous, "field 'tvFamous'", TextView.class);
        target.vFamous = Utils.findRequiredView(source, R.id.v_famous, "field 'vFamous'");
        target.llFamous = Utils.findRequiredViewAsType(source, R.id.ll_famous, "field 'llFamous'", LinearLayout.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", LinearLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvChallenge = Utils.findRequiredViewAsType(source, R.id.tv_challenge, "field 'tvChallenge'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyChallengeMatchActivity target = this.target;
        // A second call throws instead of passing quietly, because target is cleared right after
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views, so any of these
        // fields used afterwards is null.
        target.ivBack = null;
        target.tvTitile = null;
        target.rlList = null;
        target.rlList1 = null;
        target.tvPopularity = null;
        target.vPopularity = null;
        target.llPopularity = null;
        target.tvFamous = null;
        target.vFamous = null;
        target.llFamous = null;
        target.tag = null;
        target.line = null;
        target.ivEmpty = null;
        target.tvChallenge = null;
        target.llEmpty = null;
        target.mSwipeRefreshLayout = null;
    }
}

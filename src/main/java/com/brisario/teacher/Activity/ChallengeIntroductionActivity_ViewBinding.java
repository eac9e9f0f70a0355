/*
 * Looks up each widget of the challenge introduction screen by resource id in a given view tree
 * and stores it in the matching field of the activity, then clears those fields again on unbind.
 * The one-argument constructor passes the window's decor view to the two-argument one, so binding
 * has to happen after the layout is inflated. Every lookup uses Butter Knife's required variants,
 * so a missing id or a view of another class stops binding with an exception instead of leaving a
 * null field.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.CountDownTimerView;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ChallengeIntroductionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; null afterwards marks the binding
     * as cleared.
     */
    private ChallengeIntroductionActivity target;

    @UiThread
    public ChallengeIntroductionActivity_ViewBinding(ChallengeIntroductionActivity target) {
        // Searches the whole window, so it only finds the views once the activity's content view
        // has been set; calling it earlier makes the first required lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChallengeIntroductionActivity_ViewBinding(ChallengeIntroductionActivity target, View source) {
        this.target = target;

        // Each description string names the target field, so a failed lookup reports which field
        // could not be bound; field and id names need not match, as with mWebView and
        // wv_coursedes.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.tvEnrolmentnum = Utils.findRequiredViewAsType(source, R.id.tv_enrolmentnum, "field 'tvEnrolmentnum'", TextView.class);
        target.tvDaynum = Utils.findRequiredViewAsType(source, R.id.tv_daynum, "field 'tvDaynum'", TextView.class);
        target.tvChanllengenum = Utils.findRequiredViewAsType(source, R.id.tv_chanllengenum, "field 'tvChanllengenum'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_coursedes, "field 'mWebView'", WebView.class);
        target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", LinearLayout.class);
        target.userScroreRe = Utils.findRequiredViewAsType(source, R.id.userScroreRe, "field 'userScroreRe'", LinearLayout.class);
        target.collapsingToolBarTestCtl = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_test_ctl, "field 'collapsingToolBarTestCtl'", MyScrollView.class);
        target.ivBack1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        // Bound as a plain View with no type check, so a view of any class under this id is
        // accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        // The field cotainer is filled from the id normal_view, not from an id of its own name.
        target.cotainer = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'cotainer'", RelativeLayout.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.rlCountDown = Utils.findRequiredViewAsType(source, R.id.rl_countdown, "field 'rlCountDown'", RelativeLayout.class);
        // Requires the custom CountDownTimerView class; a different view class under this id fails
        // the type check and throws.
        target.countDownTimerView = Utils.findRequiredViewAsType(source, R.id.v_countdown_time_view, "field 'countDownTimerView'", CountDownTimerView.class);
        target.tvCountdownTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_countdown_time_title, "field 'tvCountdownTimeTitle'", TextView.class);
        target.rlPeopleList = Utils.findRequiredViewAsType(source, R.id.rl_people_list, "field 'rlPeopleList'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled before the activity's fields are cleared.
        ChallengeIntroductionActivity target = this.target;
        // A second call finds the field already null and throws, so each binding can be released
        // once only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every bound field on the activity is null, so activity code that touches one
        // of these views after unbind gets a NullPointerException.
        target.ivPhoto = null;
        target.ivBack = null;
        target.ivShare = null;
        target.rlHeader = null;
        target.tvEnrolmentnum = null;
        target.tvDaynum = null;
        target.tvChanllengenum = null;
        target.tvRole = null;
        target.mWebView = null;
        target.mainLinearLayout = null;
        target.userScroreRe = null;
        target.collapsingToolBarTestCtl = null;
        target.ivBack1 = null;
        target.tvTitile = null;
        target.tvLeftTitle = null;
        target.line = null;
        target.rlTitle = null;
        target.rlBtn = null;
        target.tvStart = null;
        target.cotainer = null;
        target.ivMore = null;
        target.rvList = null;
        target.tv = null;
        target.rlCountDown = null;
        target.countDownTimerView = null;
        target.tvCountdownTimeTitle = null;
        target.rlPeopleList = null;
    }
}

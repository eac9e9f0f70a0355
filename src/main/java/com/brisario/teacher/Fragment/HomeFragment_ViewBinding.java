/*
 * Binds the views of a HomeFragment layout to the fragment's fields and sends clicks on four of
 * them to the fragment's onViewClicked. The constructor finds each view by id in the given source
 * view, casts it to the field's type and assigns it. The four clickable views are also kept in
 * this object's own fields so unbind can detach their listeners later. unbind clears every
 * fragment field the constructor set, then those listeners, and can succeed only once because it
 * nulls target first.
 */
package com.brisario.teacher.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.flyco.tablayout.SimpleSlidingTabLayout;
import com.brisario.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it as a once-only guard and throws when
     * it is already null.
     */
    private HomeFragment target;

    /**
     * This and the next three fields hold only the views that got a click listener (famous
     * teacher, publicity top, publicity bottom, more articles), so unbind can reach them after the
     * fragment's own references are gone.
     */
    private View viewPublicityTop;

    private View viewFamousTeacher;

    private View viewPublicityBottom;

    private View viewMoreArticles;

    /**
     * Must run on the main thread with the inflated root as source; a required id that is absent
     * makes the lookup throw with the quoted field description, so the layout and the fragment's
     * fields must be changed together.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: fetched as a plain View, cast for the fragment field,
        // remembered here, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_home_famous_teacher, "field 'mRlFamousTeacher' and method 'onViewClicked'");
        target.mRlFamousTeacher = Utils.castView(view, R.id.rl_home_famous_teacher, "field 'mRlFamousTeacher'", RelativeLayout.class);
        viewFamousTeacher = view;
        // The debouncing listener suppresses rapid repeat clicks before calling doClick, which
        // passes the clicked view v on so one handler can serve all four views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvFamousTeacher = Utils.findRequiredViewAsType(source, R.id.rv_famous_teacher, "field 'mRvFamousTeacher'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_home_publicity_top, "field 'mIvPublicityTop' and method 'onViewClicked'");
        target.mIvPublicityTop = Utils.castView(view, R.id.iv_home_publicity_top, "field 'mIvPublicityTop'", ImageView.class);
        viewPublicityTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_publicity_bottom, "field 'mIvPublicityBottom' and method 'onViewClicked'");
        target.mIvPublicityBottom = Utils.castView(view, R.id.iv_home_publicity_bottom, "field 'mIvPublicityBottom'", ImageView.class);
        viewPublicityBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, views without a click handler are found and cast in one call, since
        // nothing needs to be remembered for unbind.
        target.mRlArticles = Utils.findRequiredViewAsType(source, R.id.rl_articles, "field 'mRlArticles'", RelativeLayout.class);
        // mViewGuideArticles and mViewGuideVideo are bound as plain View with no cast, so any view
        // type with these ids fits them.
        target.mViewGuideArticles = Utils.findRequiredView(source, R.id.view_articles, "field 'mViewGuideArticles'");
        target.mViewGuideVideo = Utils.findRequiredView(source, R.id.view_guide_video, "field 'mViewGuideVideo'");
        target.mSimpleSlidingTabLayoutArticles = Utils.findRequiredViewAsType(source, R.id.tab_layout_articles, "field 'mSimpleSlidingTabLayoutArticles'", SimpleSlidingTabLayout.class);
        target.mRvHomeArticles = Utils.findRequiredViewAsType(source, R.id.rv_home_articles, "field 'mRvHomeArticles'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_articles_more, "field 'mTvMoreArticles' and method 'onViewClicked'");
        target.mTvMoreArticles = Utils.castView(view, R.id.tv_articles_more, "field 'mTvMoreArticles'", TextView.class);
        viewMoreArticles = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlShortVideo = Utils.findRequiredViewAsType(source, R.id.ll_short_video, "field 'mLlShortVideo'", LinearLayout.class);
        target.mRvShortVideo = Utils.findRequiredViewAsType(source, R.id.rv_short_video, "field 'mRvShortVideo'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.ivBannerBg = Utils.findRequiredViewAsType(source, R.id.iv_banner_bg, "field 'ivBannerBg'", ImageView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.ryRecyclerList = Utils.findRequiredViewAsType(source, R.id.ry_recycler_list, "field 'ryRecyclerList'", RecyclerView.class);
        target.ivActivityEntrance = Utils.findRequiredViewAsType(source, R.id.iv_activity_entrance, "field 'ivActivityEntrance'", ImageView.class);
        target.feature_living_layout = Utils.findRequiredViewAsType(source, R.id.rl_feature_living, "field 'feature_living_layout'", RelativeLayout.class);
        target.mRvFeatureLiving = Utils.findRequiredViewAsType(source, R.id.rv_feature_living_list, "field 'mRvFeatureLiving'", RecyclerView.class);
        target.tv_morefeature = Utils.findRequiredViewAsType(source, R.id.tv_morefeature, "field 'tv_morefeature'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local before the field is nulled so the clears below still reach
        // the fragment; a second call finds null and throws.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the fragment outlive its view hierarchy without
        // holding on to it.
        target.mRlFamousTeacher = null;
        target.mRvFamousTeacher = null;
        target.mIvPublicityTop = null;
        target.mIvPublicityBottom = null;
        target.mRlArticles = null;
        target.mViewGuideArticles = null;
        target.mViewGuideVideo = null;
        target.mSimpleSlidingTabLayoutArticles = null;
        target.mRvHomeArticles = null;
        target.mTvMoreArticles = null;
        target.mLlShortVideo = null;
        target.mRvShortVideo = null;
        target.banner = null;
        target.ivBannerBg = null;
        target.mSmartRefreshLayout = null;
        target.ryRecyclerList = null;
        target.ivActivityEntrance = null;
        target.feature_living_layout = null;
        target.mRvFeatureLiving = null;
        target.tv_morefeature = null;

        // Clearing each listener breaks the path from the view back to the fragment through the
        // anonymous listener; these four fields are non-null here because the constructor set them
        // before returning.
        viewFamousTeacher.setOnClickListener(null);
        viewFamousTeacher = null;
        viewPublicityTop.setOnClickListener(null);
        viewPublicityTop = null;
        viewPublicityBottom.setOnClickListener(null);
        viewPublicityBottom = null;
        viewMoreArticles.setOnClickListener(null);
        viewMoreArticles = null;
    }
}

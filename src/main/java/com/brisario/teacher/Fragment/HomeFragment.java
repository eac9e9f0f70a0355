/*
 * Drives a home-screen fragment that fills several sections from separate HTTP requests: a banner
 * carousel, two publicity images, a famous-teacher avatar strip, tabbed article lists, recent live
 * sessions and a paged two-column short-video grid. Each request is tagged with the fragment so
 * the teardown can cancel them together. initViews builds adapters and listeners in onViewCreated,
 * so they exist before onActivityCreated sends the first round of requests whose callbacks fill
 * them. After the version check, popups are asked for one request at a time in a fixed chain:
 * task, exam type, first ad, study report, gift course, invitation, Double12, then the type 3 ad.
 * Each step runs only when the previous one has nothing to show. Pull-to-refresh, EventBus
 * messages and visibility changes re-run subsets of the same loaders, which share list fields such
 * as shortVideos and the lastShortVideoId cursor.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.flyco.tablayout.SimpleSlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Activity.AdAndCouponActivity;
import com.brisario.teacher.Activity.AdWebViewActivity;
import com.brisario.teacher.Activity.ArticleDetailsActivity;
import com.brisario.teacher.Activity.ChallengeListActivity;
import com.brisario.teacher.Activity.ChoiceOfSubjectsActivity2;
import com.brisario.teacher.Activity.CourseDetailsActivity;
import com.brisario.teacher.Activity.DailyTasksActivity;
import com.brisario.teacher.Activity.FamousTeacherStudyClubActivity;
import com.brisario.teacher.Activity.FeatureLivingMoreActivity;
import com.brisario.teacher.Activity.GiveCourseDialogActivity;
import com.brisario.teacher.Activity.GuiGeChangeActivity;
import com.brisario.teacher.Activity.InvitFriendsForMoneyActivity;
import com.brisario.teacher.Activity.MainActivity;
import com.brisario.teacher.Activity.MokaoIntroductionActivity;
import com.brisario.teacher.Activity.MokaoListActivity;
import com.brisario.teacher.Activity.MyCourseActivity;
import com.brisario.teacher.Activity.NoviceGiftActivity;
import com.brisario.teacher.Activity.OffLineCourseDetailsActivity;
import com.brisario.teacher.Activity.SubCourseActivity;
import com.brisario.teacher.Activity.TestInformationActivity;
import com.brisario.teacher.EventBusMes.GlobalInfo;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.EventBusMes.ShortVideo;
import com.brisario.teacher.EventBusMes.VideoCollectMessage;
import com.brisario.teacher.Myview.CouponCountDownTimeView;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.NewWindowHolder;
import com.brisario.teacher.adapter.ArticleAdapter;
import com.brisario.teacher.adapter.FeatureLivingAdapter;
import com.brisario.teacher.adapter.HomeShortVideoAdapter;
import com.brisario.teacher.modle.ArticleBean;
import com.brisario.teacher.modle.CheckedBean;
import com.brisario.teacher.modle.DoubleOneBean;
import com.brisario.teacher.modle.FamousTeacherBean;
import com.brisario.teacher.modle.FeatureLivingBean;
import com.brisario.teacher.modle.GiveCourseBean;
import com.brisario.teacher.modle.HomeArticlesBean;
import com.brisario.teacher.modle.HomeExamTypeBean;
import com.brisario.teacher.modle.HomeIsPop;
import com.brisario.teacher.modle.NewUserCourseBean;
import com.brisario.teacher.modle.ObtainBean;
import com.brisario.teacher.modle.PopupBean;
import com.brisario.teacher.modle.ReceiveGiftBean;
import com.brisario.teacher.modle.ShortVideoBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.SplashBean;
import com.brisario.teacher.modle.SteriousTaskBean;
import com.brisario.teacher.modle.StudyRepotrPopBean;
import com.brisario.teacher.modle.TaskDialogBean;
import com.brisario.teacher.shortVideo.ShortVideoActivity;
import com.brisario.teacher.utils.AdUtils;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.GlideImageLoader;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.Utils;
import com.brisario.teacher.utils.ViewingCourses;
import com.brisario.teacher.utils.WxMiniUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shehuan.niv.NiceImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import app.dialog.Double12Dialog;
import app.dialog.ExamTypeHomeDialog;
import app.dialog.FirstPopDialog;
import app.dialog.InvitationHomeDialog;
import app.dialog.MysteriousTaskDialog;
import app.dialog.NewUserGiftDialog;
import app.dialog.StudyReportDialog;
import app.dialog.TaskDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements OnTabSelectListener {
    /**
     * Page size sent with each short-video request. A reply with fewer items than this is taken as
     * the last page, and it also caps how many videos are handed to the player screen on a tap.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Carousel filled by setupBanner from the positionType 2 reply; onStart and onStop drive its
     * autoplay, so it must be bound by then.
     */
    @BindView(R.id.banner)
    public Banner banner;
    private Unbinder unbinder;
    private HomeShortVideoAdapter shortVideoAdapter;
    /**
     * Host activity stored in onAttach and cleared in onDetach. Network callbacks use it to build
     * intents and dialogs, so a reply arriving after detach sees null here.
     */
    private Activity activity;
    private List<SplashBean.DataBean> bannerList;//Banner图
    /**
     * First entry of the positionType 4 ad reply, shown as the floating entrance image; stays null
     * until such a reply has an entry, and onFloatBannerClick only navigates when it is set.
     */
    private SplashBean.DataBean floatBanner;
    /**
     * First and second entries of the positionType 10 reply. A null slot makes its image show a
     * bundled drawable, and onViewClicked then sends that slot to a fixed destination instead of
     * AdUtils.
     */
    private SplashBean.DataBean publicityTopBean, publicityBottomBean;
    /**
     * Read from the package manager in checkAppVersion and posted to the version-check endpoint;
     * stays null, with versionCode left at 0, when that lookup throws.
     */
    private String versionName;
    private int versionCode;
    /**
     * Last successful version-check result; postIgnoreUpdate needs it to report which version the
     * user dismissed.
     */
    private CheckedBean.DataBean updateInfo;
    @BindView(R.id.iv_home_publicity_top)
    public ImageView mIvPublicityTop;
    @BindView(R.id.iv_home_publicity_bottom)
    public ImageView mIvPublicityBottom;
    @BindView(R.id.rl_home_famous_teacher)
    public RelativeLayout mRlFamousTeacher;
    @BindView(R.id.rv_famous_teacher)
    public RecyclerView mRvFamousTeacher;
    @BindView(R.id.rl_articles)
    public RelativeLayout mRlArticles;
    @BindView(R.id.tab_layout_articles)
    public SimpleSlidingTabLayout mSimpleSlidingTabLayoutArticles;
    @BindView(R.id.tv_articles_more)
    public TextView mTvMoreArticles;
    @BindView(R.id.rv_home_articles)
    public RecyclerView mRvHomeArticles;
    @BindView(R.id.ll_short_video)
    public LinearLayout mLlShortVideo;
    @BindView(R.id.rv_short_video)
    public RecyclerView mRvShortVideo;
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.view_guide_video)
    public View mViewGuideVideo;
    @BindView(R.id.view_articles)
    public View mViewGuideArticles;
    @BindView(R.id.rv_feature_living_list)
    public RecyclerView mRvFeatureLiving;
    @BindView(R.id.rl_feature_living)
    public RelativeLayout feature_living_layout;
    @BindView(R.id.tv_morefeature)
    public TextView tv_morefeature;
    @BindView(R.id.iv_activity_entrance)
    public ImageView ivActivityEntrance;
    @BindView(R.id.ry_recycler_list)
    public RecyclerView ryRecyclerList;
    @BindView(R.id.iv_banner_bg)
    public ImageView ivBannerBg;
    /**
     * Backing list of the short-video grid. It is replaced on a first page and appended to on
     * later pages, and the EventBus handlers change its items in place.
     */
    private List<ShortVideoBean.Data> shortVideos = new ArrayList<>();
    /**
     * Id of the last loaded short video, used as the paging cursor. The value -1 makes the next
     * request ask for the first page and makes its result replace the list instead of extending
     * it.
     */
    private int lastShortVideoId = -1;
    /**
     * True between onResume and onPause, so onHiddenChanged only asks for the new-user gift while
     * the fragment is actually resumed.
     */
    private boolean resumed = false;

    /**
     * 名师一起学
     */
    private List<FamousTeacherBean.Data> famousTeachers = new ArrayList<>();
    /**
     * Created in setupFamousTeacherList. The item decoration reads its data size to decide which
     * avatar is left without overlap.
     */
    private FamousTeacherAdapter famousTeacherAdapter;

    /**
     * 考情干货
     */
    private int currentArticleTab;
    /**
     * Tab titles and ids from fetchArticleTitles. currentArticleTab indexes its data list, and
     * both the more-articles link and onTabSelect read the id at that index.
     */
    private HomeArticlesBean articlesBean;
    /**
     * Articles of the selected tab, shared with articleAdapter after setNewData. It is only
     * replaced when a fetch returns a non-empty list, and onArticleItemClick looks the tapped
     * position up here.
     */
    private List<ArticleBean.DataBean.ListBean> articles = new ArrayList<>();
    private ArticleAdapter articleAdapter;
    /**
     * Controller returned by NewbieGuide's show(); it is null until showGuide runs, and each
     * highlight's click handler removes the guide through it.
     */
    private com.app.hubert.guide.core.Controller guideController;

    /**
     * 加载更多短视频
     */
    private void onShortVideoLoadMore(RefreshLayout refreshLayout) {
        // Requests the page after lastShortVideoId. The reply, not this method, settles the footer
        // through finishLoadMore or finishLoadMoreWithNoMoreData.
        loadShortVideos();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.d("==========onAttach======");
        // The cast assumes the host is an Activity. Storing it lets the async callbacks build
        // intents and dialogs without calling getActivity.
        activity = (Activity) context;
        // The analytics login calls run on every attach, before any view exists.
        SensorsDataUtils.login();
        SensorsDataUtils.setUserInfo();
        SensorsDataUtils.loginSuccess();
        SensorsDataUtils.isLogin(true);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_home_pager, container, false);
        // Binding has to happen here, before onViewCreated, because initViews dereferences the
        // bound views directly.
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroy. The @Subscribe handlers below touch
        // adapters and bound views, which exist from this point on.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Builds the adapters before onActivityCreated starts the requests whose callbacks call
        // setNewData on them; reversing these two steps would let a reply reach a null adapter.
        initViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First round of loads. loadAdvertisements handles each position type on its own: 2 fills
        // the banner, 4 the floating entrance, 5 the capsule row and 10 the publicity images. Type
        // 3 is left to the end of the popup chain, which checkAppVersion starts. Recent live
        // sessions are not loaded here; onResume and onHiddenChanged do that.
        fetchFamousTeachers();
        fetchArticleTitles();
        loadAdvertisements(2);
        loadAdvertisements(4);
        loadAdvertisements(5);
        loadAdvertisements(10);
        checkAppVersion();
        fetchCourseTagImage();
        loadShortVideos();
    }

    /**
     * 初始化
     */
    private void initViews() {
        //新年主题
        applyNewYearTheme();
        // Short-video setup installs the footer and the load-more listener on mSmartRefreshLayout,
        // alongside the refresh listener registered below.
        setupShortVideoList();
        setupFamousTeacherList();
        setupArticleList();
        // Pull-to-refresh runs onRefreshAll. No call there closes the header directly; the
        // short-video reply or error does that.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefreshAll(refreshLayout));
    }

    /**
     * Repeats the loaders from onActivityCreated, without the version check, the course tag image
     * and the popup chain, and adds live sessions. The refresh header is closed by loadShortVideos
     * when its reply or error arrives while the cursor is still -1.
     */
    private void onRefreshAll(RefreshLayout refreshLayout) {
        fetchFamousTeachers();
        fetchArticleTitles();
        loadAdvertisements(2);
        loadAdvertisements(4);
        loadAdvertisements(5);
        loadAdvertisements(10);
        fetchFeatureLiving();
        // Resetting the cursor makes the request omit id, and makes its reply replace shortVideos
        // instead of appending to it.
        lastShortVideoId = -1;
        loadShortVideos();
    }

    @OnClick({R.id.iv_home_publicity_top, R.id.iv_home_publicity_bottom, R.id.rl_home_famous_teacher, R.id.tv_articles_more})
    public void onViewClicked(View view) {
        // A true result from antiShake drops the click.
        if (antiShake.check()) {
            return;
        }
        // Each case logs its slot name as a core-function click before navigating.
        switch (view.getId()) {
            case R.id.iv_home_publicity_bottom:
                SensorsDataUtils.coreFuncClick("广告位2");
                // With no server ad for the bottom slot, WxMiniUtil.launchMP is called with a
                // fixed page path. Otherwise AdUtils.adJump picks the destination from the ad
                // entry.
                if (publicityBottomBean == null) {
                    WxMiniUtil.launchMP(getContext(), "pages/oneStepJoin/oneStepJoin?id=15");
                } else {
                    //其他
                    AdUtils.adJump(getContext(), publicityBottomBean);
                }
                break;
            case R.id.iv_home_publicity_top:
                SensorsDataUtils.coreFuncClick("广告位1");
                // The top slot without an ad opens the information list with the fixed category id
                // 4L, sent as a long extra.
                if (publicityTopBean == null) {
                    Intent intent = new Intent(activity, TestInformationActivity.class);
                    intent.putExtra("categoryId", 4L);
                    startActivity(intent);
                } else {
                    //其他
                    AdUtils.adJump(getContext(), publicityTopBean);
                }
                break;
            case R.id.rl_home_famous_teacher:
                SensorsDataUtils.coreFuncClick("名师一起学");
                // The whole famous-teacher block opens the study club list; avatar taps also land
                // here through performClick.
                startActivity(new Intent(activity, FamousTeacherStudyClubActivity.class));
                break;
            case R.id.tv_articles_more:
                SensorsDataUtils.coreFuncClick("考情干货");
                Intent intent = new Intent(activity, TestInformationActivity.class);
                // currentArticleTab indexes the titles from the last successful
                // fetchArticleTitles; both are set in setupArticleTabs and in onTabSelect.
                intent.putExtra("categoryId", articlesBean.getData().get(currentArticleTab).getId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 查询名师营课程列表
     */
    private void fetchFamousTeachers() {
        HttpParams params = new HttpParams();
        // Filters come from the app's SharedPreferences wrapper. Missing string keys are sent as
        // empty strings and a missing paperType as 0.
        params.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
        params.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
        params.put("paperType", SharedPreferences.getInstance().getInt("paperType", 0));
        params.put("provinceId", SharedPreferences.getInstance().getString("examProvinceId", ""));
        params.put("cityId", SharedPreferences.getInstance().getString("examCityId", ""));
        // Tagged with the fragment so that HttpRequests.cancel in onDestroyView and OkGo.cancelTag
        // in onDestroy drop it.
        HttpRequests.get(ApiUrls.famousTeacherUrl(), params)
                .tag(this)
                .execute(new JsonCallback(activity) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("名师营列表==", response.body());
                        FamousTeacherBean bean = null;
                        try {
                            // A malformed body is logged and leaves bean null, which skips every
                            // UI update and shows no toast.
                            bean = new Gson().fromJson(response.body(), FamousTeacherBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                famousTeachers = bean.getData();
                                if (famousTeachers != null && famousTeachers.size() > 0) {
                                    // Keeps at most the first four teachers; for example, 7
                                    // returned keeps indexes 0 to 3. A null or empty list leaves
                                    // the current avatars on screen.
                                    famousTeachers = famousTeachers.subList(0, Math.min(famousTeachers.size(), 4));
                                    // The horizontal layout manager uses reverseLayout, which
                                    // places adapter position 0 at the far end of the row.
                                    // Reversing the data as well makes the two reversals cancel,
                                    // so the avatars read in server order.
                                    Collections.reverse(famousTeachers);
                                    famousTeacherAdapter.setNewData(famousTeachers);
                                }
                            } else {
                                showToast(bean.getMsg());
                            }
                        }
                    }
                });
    }

    @SensorsDataInstrumented
    private void onFloatBannerClick(View view) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // floatBanner is only set after a positionType 4 reply with an entry, so a tap before that
        // is only tracked.
        if (floatBanner != null) {
            AdUtils.adJump(getContext(), floatBanner);
            SensorsDataUtils.homeFloatBannerClick(floatBanner.getId() + "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 查询最新的短视频列表
     */
    private void loadShortVideos() {
        HttpParams params = new HttpParams();
        params.put("pageSize", PAGE_SIZE);
        // The first page sends no id. Later pages send the last seen id as a cursor with upward
        // false.
        if (lastShortVideoId != -1) {
            params.put("id", lastShortVideoId);
        }
        params.put("upward", false);
        // The province is only sent when the saved exam type id equals "2". The subject, paper
        // type and level are always sent, with defaults when unset.
        if ("2".equals(SharedPreferences.getInstance().getString("examTypeId", "0"))) {
            params.put("provinceId", SharedPreferences.getInstance().getString("examProvinceId", ""));
        }
        params.put("subject", SharedPreferences.getInstance().getString("examTypeId", "0"));
        params.put("examType", SharedPreferences.getInstance().getInt("paperType", 0));
        params.put("level", SharedPreferences.getInstance().getString("examPeriodId", ""));
        HttpRequests.get(ApiUrls.shortVideoListUrl(), params)
                .tag(this)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        // Any network error hides the whole short-video section, even if earlier
                        // pages were shown.
                        mLlShortVideo.setVisibility(View.GONE);
                        if (mSmartRefreshLayout != null) {
                            // Only a first-page request can come from a pull-to-refresh, so only
                            // then is the refresh header closed. The footer is always closed as
                            // failed.
                            if (lastShortVideoId == -1) {
                                mSmartRefreshLayout.finishRefresh(true);
                            }
                            mSmartRefreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("短视频列表数据--", response.body());
                        // The refresh header is closed before parsing, so it stops even when the
                        // body turns out unusable.
                        if (lastShortVideoId == -1 && mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh(true);
                        }
                        ShortVideoBean bean = null;
                        try {
                            bean = new Gson().fromJson(response.body(), ShortVideoBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            if (bean.getCode() == 200 && bean.getData() != null) {
                                if (bean.getData().size() > 0) {
                                    // First page: show the section, replace the list and re-arm
                                    // load-more, which an earlier last page may have disabled.
                                    if (lastShortVideoId == -1) {
                                        mLlShortVideo.setVisibility(View.VISIBLE);
                                        shortVideos = bean.getData();
                                        mSmartRefreshLayout.setNoMoreData(false);
                                    } else {
                                        shortVideos.addAll(bean.getData());
                                    }
                                    // The cursor moves to the last item of the whole list. For
                                    // example, if a first reply of 20 items ends with id 981, the
                                    // next request sends id 981.
                                    lastShortVideoId = shortVideos.get(shortVideos.size() - 1).getId();
                                    // A short page ends paging. A page of 20 items keeps load-more
                                    // enabled, while a page of 7 marks no more data.
                                    if (bean.getData().size() < PAGE_SIZE) {
                                        mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        mSmartRefreshLayout.finishLoadMore();
                                    }
                                    // On appends setNewData receives the same list object it
                                    // already holds, so the whole grid is rebound.
                                    shortVideoAdapter.setNewData(shortVideos);
                                } else {
                                    // An empty reply hides the section only when it answers a
                                    // first-page request; on later pages it just stops load-more.
                                    if (lastShortVideoId == -1) {
                                        mLlShortVideo.setVisibility(View.GONE);
                                    }
                                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                showToast(bean.getMsg());
                            }
                        } else {
                            // Reached only when the body could not be parsed; non-200 codes show
                            // the server's own message above.
                            showToast("连接失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * 查询考情干货顶部Tab切换的创建列表
     */
    private void fetchArticleTitles() {
        // Sent without filters, unlike the per-tab article request in fetchArticleList, which
        // carries the saved exam choices.
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.articlesHomeUrl(), params)
                .tag(this)
                .execute(new JsonCallback(activity) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        if (mRlArticles != null) {
                            // An error hides the article section; the previous articlesBean stays
                            // in the field.
                            mRlArticles.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // The view is already unbound, so the reply is ignored before anything
                        // touches the layout.
                        if (mRlArticles == null) {
                            return;
                        }
                        LogUtils.i("考情标题==", response.body());
                        try {
                            // A parse failure keeps whatever articlesBean held before, and the
                            // checks below then run on that older value.
                            articlesBean = new Gson().fromJson(response.body(), HomeArticlesBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (articlesBean != null) {
                            if (articlesBean.getCode() == 200 && articlesBean.getData() != null) {
                                mRlArticles.setVisibility(View.VISIBLE);
                                // Builds the tabs from articlesBean and requests the first tab's
                                // articles.
                                setupArticleTabs();
                            } else {
                                mRlArticles.setVisibility(View.GONE);
                                showToast(articlesBean.getMsg());
                            }
                        } else {
                            mRlArticles.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 查询弹框接口
     */
    private void fetchAdPopup() {
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.adPriorityPopupUrl(), params)
                .tag(this)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("第一个pop返回的数据==", response.body());
                        Gson gson = new Gson();
                        // The body is parsed twice: first as SimpleBean to check the code, then as
                        // SplashBean for the ad entries.
                        SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            SplashBean bean1 = gson.fromJson(response.body(), SplashBean.class);
                            // Only the first entry is used, and only when it has a non-empty image
                            // URL; any other case moves the chain on.
                            if (bean1.getData() != null && bean1.getData().size() != 0 &&
                                    !TextUtils.isEmpty(bean1.getData().get(0).getImageUrl())) {
                                SplashBean.DataBean dataBean = bean1.getData().get(0);
                                String imageUrl = dataBean.getImageUrl();
                                int closeFlag = dataBean.getCloseFlag();
                                int actionType = dataBean.getActionType();
                                long refId = dataBean.getRefId();
                                FirstPopDialog firstPopDialog = new FirstPopDialog(activity);
                                firstPopDialog.loadImage(imageUrl);
                                // closeFlag from the server decides whether the dialog's close
                                // control is shown.
                                firstPopDialog.setCloseVisibility(closeFlag);
                                firstPopDialog.setImageClickListener(new View.OnClickListener() {
                                    @SensorsDataInstrumented
                                    @Override
                                    public void onClick(View v) {
                                        // The dialog closes first. The rest picks a destination
                                        // from actionType, and a value without a branch only
                                        // closes the dialog.
                                        firstPopDialog.dismiss();

                                        if (actionType == 0) {

                                            Intent intent = new Intent(activity, AdWebViewActivity.class);
                                            intent.putExtra("url", dataBean.getLinkUrl());
                                            intent.putExtra("type", "1");
                                            intent.putExtra("title", dataBean.getTitle());
                                            // showFlag is 1 when there is no share link, whether
                                            // null or empty, and 0 otherwise.
                                            intent.putExtra("showFlag", dataBean.getShareLinkUrl() == null || dataBean.getShareLinkUrl().equals("") ? 1 : 0);
                                            intent.putExtra("isShare", dataBean.getShareFlag() == 1);
                                            intent.putExtra("showImageUrl", dataBean.getShareImageUrl());
                                            intent.putExtra("showLinkUrl", dataBean.getShareLinkUrl());
                                            intent.putExtra("subTitle", dataBean.getSubTitle());
                                            List<String> shareChannels = dataBean.getShareChannels();

                                            // The share channel flags are only added when the
                                            // channel list exists. Otherwise the web page receives
                                            // no wxShare or qqShare extras at all.
                                            if(shareChannels!=null){
                                                intent.putExtra("wxShare", shareChannels.contains("WX"));
                                                intent.putExtra("qqShare", shareChannels.contains("QQ"));
                                            }
                                            startActivity(intent);

                                        } else if (actionType == 5) {//商详规格
                                            Intent intent = new Intent(activity, GuiGeChangeActivity.class);
                                            intent.putExtra("guigeGoodsId", refId);
                                            startActivity(intent);

                                        } else if (actionType == 3) {
                                            // An online value of 1 in actionParam opens the
                                            // live-course detail screen. A missing actionParam or
                                            // any other value opens the offline detail screen;
                                            // both get type 3.
                                            if (dataBean.getActionParam() != null && dataBean.getActionParam().getOnline() == 1) {//直播
                                                //课程详情
                                                Intent intent = new Intent(activity, CourseDetailsActivity.class);
                                                intent.putExtra("courseId", refId);
                                                intent.putExtra("type", 3);
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(activity, OffLineCourseDetailsActivity.class);
                                                intent.putExtra("courseId", refId);
                                                intent.putExtra("type", 3);
                                                startActivity(intent);
                                            }
                                        } else if (actionType == 1) {//模拟卷详情
                                            Intent intent;
                                            // A positive refId opens that mock exam, narrowed from
                                            // long to int. A refId of 0 or less opens the mock
                                            // list instead.
                                            if (refId > 0) {
                                                intent = new Intent(activity, MokaoIntroductionActivity.class);
                                                intent.putExtra("mockId", (int) refId);
                                            } else {
                                                intent = new Intent(activity, MokaoListActivity.class);
                                            }
                                            startActivity(intent);
                                        } else if (actionType == 4) {//商品组
                                            Intent intent = new Intent(activity, SubCourseActivity.class);
                                            intent.putExtra("goodsGroupId", refId);
                                            startActivity(intent);
                                        } else if (actionType == 2) {//新手礼包活动
                                            SplashBean.DataBean.ActionParam actionParam = dataBean.getActionParam();
                                            // Only actionParam type 2 opens the novice gift page;
                                            // a missing actionParam or another type does nothing
                                            // beyond closing the dialog.
                                            if (actionParam != null) {
                                                int type = actionParam.getType();
                                                if (type == 2) {
                                                    Intent intent = new Intent(activity, NoviceGiftActivity.class);
                                                    intent.putExtra("activityId", refId);
                                                    startActivity(intent);
                                                }
                                            }
                                        } else if (actionType == 6) {
                                            Intent intent = new Intent(activity, ChallengeListActivity.class);
                                            startActivity(intent);
                                        } else if (actionType == 7) {//赠送商品
                                            // Claims the goods for refId. When isSuccess is 1, it
                                            // opens My Courses on the returned course and posts a
                                            // sticky MainMessage "2", which late subscribers also
                                            // receive.
                                            HttpParams params = new HttpParams();
                                            // Inside this listener, this refers to the anonymous
                                            // click listener, so the request is tagged with that
                                            // object rather than with the fragment.
                                            HttpRequests.get(ApiUrls.goodsGiveUrl(refId), params)
                                                    .tag(this)
                                                    .execute(new JsonCallback(activity) {
                                                        @Override
                                                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                                            ObtainBean bean = new Gson().fromJson(response.body(), ObtainBean.class);
                                                            if (bean.getCode() == 200) {
                                                                if (bean.getData() != null) {
                                                                    ObtainBean.DataBean data = bean.getData();
                                                                    if (data.getIsSuccess() == 1) {
                                                                        Intent intent = new Intent(activity, MyCourseActivity.class);
                                                                        intent.putExtra("courseId", data.getCourseId());
                                                                        startActivity(intent);
                                                                        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MainMessage("2"));
                                                                    }
                                                                }
                                                            } else {
                                                                showToast(bean.getMsg());
                                                            }
                                                        }
                                                    });
                                        }
                                        // Tracking runs after navigation for every actionType,
                                        // including those without a branch.
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });

                                firstPopDialog.show();

                            } else {
                                // Without a first entry that has an image, the chain moves on to
                                // the study-report popup.
                                fetchStudyReportPopup();
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 查询考试类型弹框
     */
    private void fetchExamTypePopup() {
        // Sent as a JSON body built from a map. Missing ids default to "0" here rather than to
        // empty strings.
        Map<String, Object> map = new HashMap<>();
        map.put("examSubType", SharedPreferences.getInstance().getInt("paperType", 0));
        map.put("examType", SharedPreferences.getInstance().getString("examTypeId", "0"));
        map.put("stage", SharedPreferences.getInstance().getString("examPeriodId", "0"));
        HttpRequests.post(ApiUrls.examTargetPopUrl(), new Gson().toJson(map))
                .tag(this)
                .execute(new JsonCallback(activity) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("查询报考类型弹框==", response.body());
                        HomeExamTypeBean bean = null;
                        Gson gson = new Gson();
                        try {
                            bean = gson.fromJson(response.body(), HomeExamTypeBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        // A parse failure, non-200 code or null data moves the chain on to
                        // fetchAdPopup instead of ending it.
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            // Once the exam-type dialog is shown the chain pauses here; its only
                            // action opens subject choice and closes the dialog.
                            showExamTypeDialog(bean.getData().getContent());
                        } else {
                            // Without usable content, the chain moves on to the first popup.
                            fetchAdPopup();
                        }
                    }
                });
    }

    /**
     * 查询考情干货列表
     */
    private void fetchArticleList(long id) {
        Map<String, Object> map = new HashMap<>();
        // The tab id selects the category. The exam type, province and city come from saved
        // preferences, with empty strings as defaults.
        map.put("id", id);
        map.put("examType", SharedPreferences.getInstance().getString("examTypeId", ""));
        map.put("provinceId", SharedPreferences.getInstance().getString("examProvinceId", ""));
        map.put("cityId", SharedPreferences.getInstance().getString("examCityId", ""));
        HttpRequests.post(ApiUrls.articlesNewestUrl(), new Gson().toJson(map))
                .tag(this)
                .execute(new JsonCallback(activity) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("首页文章列表==", response.body());
                        ArticleBean bean = null;
                        try {
                            bean = new Gson().fromJson(response.body(), ArticleBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {
                            if (bean.getCode() == 200 && bean.getData() != null) {
                                List<ArticleBean.DataBean.ListBean> list = bean.getData().getList();
                                // An empty or missing list leaves the previous tab's articles on
                                // screen, and no toast is shown on failure.
                                if (list != null && list.size() > 0) {
                                    articles = list;
                                    articleAdapter.setNewData(articles);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 通过反射设置Banner内部ViewPager的页间距和左右边距
     */
    private void setBannerPageMargin(Banner banner, int margin, int leftMargin, int rightMargin) {
        try {
            // Reaches Banner's private viewPager field by name. If the library has no such field,
            // NoSuchFieldException is logged and the banner keeps its current spacing.
            Field declaredField = Banner.class.getDeclaredField("viewPager");
            declaredField.setAccessible(true);
            ViewPager pager = (ViewPager) declaredField.get(banner);
            // The page margin sets the gap between pages, and the left and right margins inset the
            // pager inside the banner. The cast assumes margin-type layout params.
            pager.setPageMargin(margin);
            ((ViewGroup.MarginLayoutParams) pager.getLayoutParams()).setMargins(leftMargin, 0, rightMargin, 0);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询课程标签图片
     */
    private void fetchCourseTagImage() {
        HttpParams params = new HttpParams();
        // positionType 2 with the saved exam type selects which activity icon is returned.
        params.put("positionType", 2);
        params.put("examType", SharedPreferences.getInstance().getString("examTypeId", "0"));
        HttpRequests.get(ApiUrls.activityNowUrl(), params)
                .tag(this)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("doubleOne--", response.body());
                        DoubleOneBean bean = new Gson().fromJson(response.body(), DoubleOneBean.class);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            // Only the icon URL is kept, under courseTagImageUrl in preferences;
                            // this class never reads it back.
                            SharedPreferences.getInstance().putString("courseTagImageUrl", bean.getData().getIconUrl());
                        }
                    }
                });
    }

    /**
     * 查询近期直播列表
     */
    private void fetchFeatureLiving() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("examPeriod", SharedPreferences.getInstance().getString("examPeriodId", ""));
        map.put("examType", SharedPreferences.getInstance().getString("examTypeId", ""));
        // Same saved exam filters as the other loaders, sent here as a JSON body under different
        // key names.
        map.put("paperType", SharedPreferences.getInstance().getInt("paperType", 0));
        HttpRequests.post(ApiUrls.recentLivesListUrl(), new Gson().toJson(map))
                .tag(this)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        if (feature_living_layout != null) {
                            // An error hides the live section whenever the view is still bound.
                            feature_living_layout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // The view is unbound, so the reply is dropped before any view is touched.
                        if (feature_living_layout == null) {
                            return;
                        }
                        LogUtils.i("近期直播--", response.body());
                        Gson gson = new Gson();
                        FeatureLivingBean bean = null;
                        try {
                            bean = gson.fromJson(response.body(), FeatureLivingBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (bean != null && bean.getCode() == 200) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                feature_living_layout.setVisibility(View.VISIBLE);
                                List<FeatureLivingBean.DataBean> list = bean.getData();
                                if (mRvFeatureLiving != null) {
                                    // A new layout manager and adapter are set on every successful
                                    // reply, replacing the previous ones along with their click
                                    // listeners.
                                    mRvFeatureLiving.setNestedScrollingEnabled(false);
                                    mRvFeatureLiving.setLayoutManager(new LinearLayoutManager(activity));
                                    FeatureLivingAdapter adapter = new FeatureLivingAdapter(R.layout.item_feature_living, list, getActivity());
                                    mRvFeatureLiving.setAdapter(adapter);
                                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                                        // list is the reply captured by this lambda, so tap
                                        // positions match the adapter built from it.
                                        FeatureLivingBean.DataBean dataBean = list.get(position);
                                        long courseId = dataBean.getCourseId();
                                        long scheduleId = dataBean.getScheduleId();
                                        // ViewingCourses opens the session from its schedule and
                                        // course ids; this fragment does not track the result.
                                        ViewingCourses.getInstance().watchVideo(activity, scheduleId, courseId);
                                    });
                                    // The more-link listener is re-set on each reply, but only
                                    // when the list exists; an empty reply hides the section
                                    // instead.
                                    tv_morefeature.setOnClickListener(v -> {
                                        Intent intent = new Intent(activity, FeatureLivingMoreActivity.class);
                                        startActivity(intent);
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    });
                                }
                            } else {
                                feature_living_layout.setVisibility(View.GONE);
                            }
                        } else {
                            feature_living_layout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 查询广告位
     */
    private void loadAdvertisements(final int positionType) {
        HttpParams params = new HttpParams();
        // Every ad request carries terminal 1 and the saved exam filters; only positionType
        // differs between calls.
        params.put("terminal", 1);
        params.put("positionType", positionType);
        params.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
        params.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
        params.put("paperType", SharedPreferences.getInstance().getInt("paperType", 0));
        HttpRequests.get(ApiUrls.adListUrl(), params)
                .tag(this)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("广告返回的数据==" + positionType, response.body());
                        Gson gson = new Gson();
                        // Every position type is checked through SimpleBean first, so a non-200
                        // code shows its message as a toast whatever the type.
                        SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            if (positionType == 2) {
                                SplashBean bean1 = gson.fromJson(response.body(), SplashBean.class);
                                if (bean1.getData() != null && bean1.getData().size() != 0) {
                                    // bannerList keeps the server order; onBannerClick maps the
                                    // carousel index straight into it.
                                    bannerList = bean1.getData();
                                    //设置Banner
                                    setupBanner();
                                } else {
                                    // A null ivBannerBg means the views are unbound, so neither
                                    // the background nor the banner is touched.
                                    if (ivBannerBg != null) {
                                        ivBannerBg.setVisibility(View.GONE);
                                        banner.setVisibility(View.GONE);
                                    }
                                }
                            } else if (positionType == 3) {
                                // Type 3 is requested only at the end of the popup chain or after
                                // a taskDialogClickClose event, never in the first round of loads.
                                showAdPopup(response.body());
                            } else if (positionType == 4) {
                                setupActivityEntrance(response.body());
                            } else if (positionType == 5) {
                                setupNewWindowList(response.body());
                            } else if (positionType == 10) {
                                handlePublicityBanners(response.body());
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 设置Banner图
     */
    private void setupBanner() {
        // An unbound banner makes the reply a no-op; bannerList is still kept for later clicks.
        if (this.banner == null) {
            return;
        }

        ArrayList<String> imagePath = new ArrayList<>();
        // URLs are copied in order, so carousel index i maps back to bannerList.get(i) in
        // onBannerClick.
        for (int i = 0; i < bannerList.size(); i++) {
            imagePath.add(bannerList.get(i).getImageUrl());
        }
        if (imagePath.size() > 0) {
            this.banner.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.banner.getLayoutParams();
            // The height keeps a 345:120 ratio over the screen width minus 30dp. For example, a
            // 1080px screen at density 3 gives (1080 - 90) * 120 / 345 = 344px.
            layoutParams.height = (DeviceUtil.getWidth(activity) - DeviceUtil.dp2px(activity, 30)) * 120 / 345;
            this.banner.setLayoutParams(layoutParams);
            ivBannerBg.setVisibility(View.VISIBLE);
            // The listener is set before start so the first displayed page already responds to
            // taps.
            this.banner.setOnBannerListener(index -> onBannerClick(index));
            // Circle indicator on the right, Glide loading and 3000 ms between pages; start()
            // rebuilds the pages from imagePath on every reply.
            this.banner
                    .setImages(imagePath)
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setIndicatorGravity(BannerConfig.RIGHT)
                    .setImageLoader(new GlideImageLoader())
                    .setDelayTime(3000)
                    .start();
        } else {
            this.banner.setVisibility(View.GONE);
            ivBannerBg.setVisibility(View.GONE);
        }
    }

    private void applyNewYearTheme() {
        // Called from initViews before any data arrives, so the holiday backgrounds are in place
        // before the sections are filled. handlePublicityBanners checks the same date for its
        // fallback images.
        if (TimeUtil.getInstance().isChineseNewYear()) {
            ivBannerBg.setImageResource(R.drawable.bg_home_top_new_year);
            mRlFamousTeacher.setBackgroundResource(R.drawable.bg_home_famous_teacher_new_year);
        }
    }

    /**
     * 设置名师营课程的列表
     */
    private void setupFamousTeacherList() {
        // Sizes come from a 375-unit-wide design. On a 1080px screen the block is 1080 * 209 / 375
        // = 601px wide and 601 * 128 / 209 = 368px high.
        int width = DeviceUtil.getWidth(activity);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRlFamousTeacher.getLayoutParams();
        lp.width = width * 209 / 375;
        lp.height = lp.width * 128 / 209;
        mRlFamousTeacher.setLayoutParams(lp);

        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) mIvPublicityTop.getLayoutParams();
        // Each publicity image is 128/375 of the screen width with a 128:60 ratio; at 1080px that
        // is 368 by 172.
        lp1.width = width * 128 / 375;
        lp1.height = lp1.width * 60 / 128;
        mIvPublicityTop.setLayoutParams(lp1);

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) mIvPublicityBottom.getLayoutParams();
        lp2.width = width * 128 / 375;
        lp2.height = lp2.width * 60 / 128;
        mIvPublicityBottom.setLayoutParams(lp2);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Reverse layout starts the row from its end; fetchFamousTeachers reverses the data to
        // match.
        layoutManager.setReverseLayout(true);
        mRvFamousTeacher.setLayoutManager(layoutManager);

        mRvFamousTeacher.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every avatar except the last adapter position is pulled 16dp toward its
                // neighbour so the avatars overlap. With four items, positions 0 to 2 get the
                // offset and position 3 does not.
                if (parent.getChildAdapterPosition(view) != famousTeacherAdapter.getData().size() - 1) {
                    outRect.left = -DeviceUtil.dp2px(getContext(), 16);
                }
            }
        });

        // famousTeachers starts empty; later replies swap in new data through setNewData.
        famousTeacherAdapter = new FamousTeacherAdapter(R.layout.item_home_famous_teacher, famousTeachers);
        // Tapping any avatar behaves like tapping the whole block.
        famousTeacherAdapter.setOnItemClickListener((adapter, view, position) -> onFamousTeacherClick(adapter, view, position));
        mRvFamousTeacher.setAdapter(famousTeacherAdapter);
    }

    /**
     * 设置考情干货tab
     */
    private void setupArticleTabs() {
        // Reset to the first tab whenever titles arrive, so a refresh drops any previously chosen
        // tab.
        currentArticleTab = 0;
        // An empty title list hides the section without requesting any articles.
        if (articlesBean.getData().isEmpty()) {
            mRlArticles.setVisibility(View.GONE);
            return;
        }
        String[] tabs = new String[articlesBean.getData().size()];
        for (int i = 0; i < articlesBean.getData().size(); i++) {
            tabs[i] = articlesBean.getData().get(i).getName();
        }
        // Titles are set in server order, so tab index i matches articlesBean.getData().get(i) in
        // onTabSelect.
        mSimpleSlidingTabLayoutArticles.setTitles(tabs);
        mSimpleSlidingTabLayoutArticles.setCurrentTab(currentArticleTab);
        // Loads the first tab's articles. Later tab changes arrive through onTabSelect.
        fetchArticleList(articlesBean.getData().get(currentArticleTab).getId());
    }

    private void setupArticleList() {
        // The fragment itself is the tab listener; onTabSelect reloads the articles for the chosen
        // index.
        mSimpleSlidingTabLayoutArticles.setOnTabSelectListener(this);
        mRvHomeArticles.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts on the articles field, and fetchArticleList later swaps in new lists.
        articleAdapter = new ArticleAdapter(R.layout.item_testinformation_article, articles, true);
        articleAdapter.setOnItemClickListener((adapter, view, position) -> onArticleItemClick(adapter, view, position));
        mRvHomeArticles.setAdapter(articleAdapter);
    }

    private void onFamousTeacherClick(BaseQuickAdapter adapter, View view, int position) {
        // performClick runs the block's @OnClick path, including the antiShake check and
        // analytics.
        mRlFamousTeacher.performClick();
    }

    private void onArticleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (antiShake.check()) {
            return;
        }
        SensorsDataUtils.coreFuncClick("考情干货");
        Intent intent = new Intent(activity, ArticleDetailsActivity.class);
        // The tapped position indexes articles, which holds the same list the adapter shows after
        // setNewData.
        intent.putExtra("articleId", articles.get(position).getArticleId());
        startActivity(intent);
    }

    private void setupShortVideoList() {
        // A two-column grid. Paging is driven by the refresh layout's footer, not by the adapter,
        // whose own load-more is switched off.
        mRvShortVideo.setLayoutManager(new GridLayoutManager(activity, 2));
        shortVideoAdapter = new HomeShortVideoAdapter(R.layout.item_home_short_video, shortVideos);
        shortVideoAdapter.setEnableLoadMore(false);
        shortVideoAdapter.setOnItemClickListener((adapter, view, position) -> onShortVideoItemClick(adapter, view, position));
        mRvShortVideo.setAdapter(shortVideoAdapter);

        // The footer uses the home background colour and scales while loading; load-more is
        // enabled before any data arrives.
        ClassicsFooter footer = new ClassicsFooter(activity);
        footer.setBackgroundResource(R.color.home_top_bg);
        footer.setSpinnerStyle(com.scwang.smartrefresh.layout.constant.SpinnerStyle.Scale);
        mSmartRefreshLayout.setRefreshFooter(footer);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onShortVideoLoadMore(refreshLayout));
    }

    private void onShortVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (antiShake.check()) {
            return;
        }
        SensorsDataUtils.coreFuncClick("短视频");
        Intent intent = new Intent(activity, ShortVideoActivity.class);
        Bundle bundle = new Bundle();
        // Passes at most PAGE_SIZE videos starting at the tapped one. With 45 loaded, a tap on 30
        // gives min(15, 20) = 15, items 30 to 44; a tap on 3 gives 20 items, 3 to 22.
        int min = Math.min(shortVideos.size() - position, PAGE_SIZE);
        // 查看视频页
        bundle.putSerializable("shortVideoList", new ArrayList<>(shortVideos.subList(position, min + position)));
        // The position sent is the index in the full grid, while the sublist passed with it starts
        // at the tapped item.
        bundle.putInt("shortVideoPosition", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void setupActivityEntrance(String data) {
        // The raw body is parsed again as SplashBean here; an unbound view skips it entirely.
        if (ivActivityEntrance == null) {
            return;
        }
        SplashBean bean = new Gson().fromJson(data, SplashBean.class);
        if (bean.getData() != null && !bean.getData().isEmpty()) {
            // Only the first entry is used; a null first element hides the entrance just like an
            // empty list.
            if (bean.getData().get(0) != null) {
                floatBanner = bean.getData().get(0);

                ivActivityEntrance.setVisibility(View.VISIBLE);
                // Glide is not started for a finishing or destroyed activity, and in that case the
                // entrance is shown without a new image.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    GlideApp.with(activity).load(floatBanner.getImageUrl()).centerCrop().into(ivActivityEntrance);

                }
                // The listener reads the floatBanner field at tap time, so a later reply changes
                // where an old tap leads.
                ivActivityEntrance.setOnClickListener(view -> onFloatBannerClick(view));
            } else {
                ivActivityEntrance.setVisibility(View.GONE);
            }
        } else {
            ivActivityEntrance.setVisibility(View.GONE);
        }
    }

    private void setupNewWindowList(String data) {
        // An unbound list makes the reply a no-op.
        if (ryRecyclerList == null) {
            return;
        }
        SplashBean bean = new Gson().fromJson(data, SplashBean.class);
        if (bean.getData() != null && !bean.getData().isEmpty()) {
            ryRecyclerList.setVisibility(View.VISIBLE);
            List<SplashBean.DataBean> list = bean.getData();
            // Only the first entry is displayed. The click handler gets the full list, and since
            // position can only be 0, it opens list.get(0).
            List<SplashBean.DataBean> list2 = new ArrayList<>();
            list2.add(list.get(0));
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ryRecyclerList.setLayoutManager(layoutManager);
            // A new adapter and layout manager are created on every reply.
            BaseQuickAdapter baseQuickAdapter = new NewWindowAdapter(R.layout.item_new_window, list2);
            baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> onNewWindowBannerClick(list, adapter, view, position));
            ryRecyclerList.setAdapter(baseQuickAdapter);
        } else {
            ryRecyclerList.setVisibility(View.GONE);
        }

    }

    private void handlePublicityBanners(String responseString) {
        // Cleared first so entries from an earlier reply never drive onViewClicked after this one.
        publicityTopBean = null;
        publicityBottomBean = null;

        SplashBean bean = new Gson().fromJson(responseString, SplashBean.class);
        if (bean.getData() != null && !bean.getData().isEmpty()) {
            // The first entry feeds the top image and the second, when present, the bottom one;
            // entries past the second are ignored.
            publicityTopBean = bean.getData().get(0);
            if (bean.getData().size() > 1) {
                publicityBottomBean = bean.getData().get(1);
            }
            // A null entry in the list falls back to the bundled image, exactly like a missing
            // list.
            if (publicityTopBean != null) {
                ImageLoader.load(getContext(), publicityTopBean.getImageUrl(), mIvPublicityTop);
            } else {
                if (TimeUtil.getInstance().isChineseNewYear()) {
                    mIvPublicityTop.setImageResource(R.drawable.img_home_newcomer_column_new_year);
                } else {
                    mIvPublicityTop.setImageResource(R.drawable.img_home_newcomer_column);
                }
            }
            if (publicityBottomBean != null) {
                ImageLoader.load(getContext(), publicityBottomBean.getImageUrl(), mIvPublicityBottom);
            } else {
                if (TimeUtil.getInstance().isChineseNewYear()) {
                    mIvPublicityBottom.setImageResource(R.drawable.img_home_free_information_new_year);
                } else {
                    mIvPublicityBottom.setImageResource(R.drawable.img_home_free_information);
                }
            }
        } else {
            // No entries: both images show bundled drawables, the holiday variants during the
            // new-year period.
            if (TimeUtil.getInstance().isChineseNewYear()) {
                mIvPublicityTop.setImageResource(R.drawable.img_home_newcomer_column_new_year);
            } else {
                mIvPublicityTop.setImageResource(R.drawable.img_home_newcomer_column);
            }
            if (TimeUtil.getInstance().isChineseNewYear()) {
                mIvPublicityBottom.setImageResource(R.drawable.img_home_free_information_new_year);
            } else {
                mIvPublicityBottom.setImageResource(R.drawable.img_home_free_information);
            }
        }

    }

    /**
     * 平台弹框
     */
    private void showAdPopup(String data) {
        SplashBean bean = new Gson().fromJson(data, SplashBean.class);
        // Opens only if the first entry has an image URL, the shared GlobalInfo.isPopu flag is set
        // and the fragment is attached. A missing or empty data list stops the check before the
        // first entry is read.
        if (bean.getData() != null && !bean.getData().isEmpty() && bean.getData().get(0).getImageUrl() != null && GlobalInfo.isPopu && isAdded() && getActivity() != null) {
            Intent intent = new Intent(activity, AdAndCouponActivity.class);
            // The whole parsed SplashBean goes to AdAndCouponActivity, not just the first entry.
            intent.putExtra("adBean", bean);
            startActivity(intent);
            // Clearing the shared flag keeps this popup from opening again until other code sets
            // isPopu back to true.
            GlobalInfo.isPopu = false;
        }
    }

    /**
     * 修改报考类型点击
     */
    @SensorsDataInstrumented
    private void onModifyExamTypeClick(final ExamTypeHomeDialog modifyExamTypeDialog, View v) {
        Intent intent = new Intent(getActivity(), ChoiceOfSubjectsActivity2.class);
        // type 2 tells the subject-choice screen how it was opened; the dialog closes after the
        // activity starts.
        intent.putExtra("type", 2);
        startActivity(intent);
        modifyExamTypeDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onBannerClick(int index) {
        if (antiShake.check()) {
            return;
        }
        // index comes from the carousel and maps one-to-one onto bannerList, because setupBanner
        // built the images in the same order.
        SplashBean.DataBean data = bannerList.get(index);
        SensorsDataUtils.homeBannerClick(data.getId() + "");
        // Only entries with actionFlag 1 navigate. For any other value, the whole banner is set
        // non-clickable.
        if (data.getActionFlag() == 1) {
            AdUtils.adJump(getContext(), data);
        } else {
            banner.setClickable(false);
        }
    }

    private void onNewWindowBannerClick(List<SplashBean.DataBean> list, BaseQuickAdapter adapter1, View view, int position) {
        if (antiShake.check()) {
            return;
        }
        SplashBean.DataBean dataBean = list.get(position);
        // Analytics gets the entry id as a string before AdUtils picks the destination.
        SensorsDataUtils.homeCapsuleBannerClick(dataBean.getId() + "");
        AdUtils.adJump(getContext(), dataBean);
    }

    /**
     * 展示考试类型弹框
     */
    private void showExamTypeDialog(String content) {
        // Each call builds a new dialog; its modify button leads to onModifyExamTypeClick.
        ExamTypeHomeDialog modifyExamTypeDialog = new ExamTypeHomeDialog(getActivity());
        modifyExamTypeDialog.setModifyClickListener(v -> onModifyExamTypeClick(modifyExamTypeDialog, v));
        modifyExamTypeDialog.setContent(content);
        // The dialog shows the server text as-is, with the default animation.
        modifyExamTypeDialog.useDefaultAnimation();
        modifyExamTypeDialog.show();
    }

    @SensorsDataInstrumented
    private void onGuideExamClick(View v) {
        // guideController is null until showGuide has called show(), so a stray click before that
        // only gets tracked.
        com.app.hubert.guide.core.Controller controller = guideController;
        if (controller != null) {
            controller.remove();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onGuideFamousTeacherClick(View v) {
        // Same removal as the exam page; removing the controller ends the whole guide, not just
        // this page.
        com.app.hubert.guide.core.Controller controller = guideController;
        if (controller != null) {
            controller.remove();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onGuideArticlesClick(View v) {
        // Removing here also triggers onRemoved, which posts the question-bank guide message.
        com.app.hubert.guide.core.Controller controller = guideController;
        if (controller != null) {
            controller.remove();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 首页教程
     */
    private void showGuide() {
        // The status bar height offsets the first highlight, which is a fixed rectangle near the
        // top edge rather than a view.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        // The status bar is switched to a translucent black to match the guide overlay.
        initStatusBar(R.color.black_trans);
        // alwaysShow(true) leaves the once-only rule to showGuideOrPopups, which checks and clears
        // the isGuideNew preference.
        guideController = com.app.hubert.guide.NewbieGuide.with(activity)
                .setLabel("home")
                .alwaysShow(true)
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLightWithOptions(
                                new RectF(20.0F, statusBarHeight + 10,
                                        DeviceUtil.dp2px(activity, 180) - 10,
                                        statusBarHeight + DeviceUtil.dp2px(activity, 44) - 10),
                                HighLight.Shape.ROUND_RECTANGLE, 20,
                                Utils.getOptions(
                                        new com.app.hubert.guide.model.RelativeGuide(R.layout.view_guide_exam, 80, -DeviceUtil.dp2px(activity, 30)),
                                        HighLight.Shape.ROUND_RECTANGLE,
                                        v -> onGuideExamClick(v)
                                )
                        ))
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLightWithOptions(mRlFamousTeacher, HighLight.Shape.ROUND_RECTANGLE, 20, 10,
                                Utils.getOptions(
                                        new com.app.hubert.guide.model.RelativeGuide(R.layout.view_guide_famous_teacher, 80, -DeviceUtil.dp2px(activity, 30)),
                                        HighLight.Shape.ROUND_RECTANGLE,
                                        v -> onGuideFamousTeacherClick(v)))
                )
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLightWithOptions(mViewGuideArticles, HighLight.Shape.ROUND_RECTANGLE, 20, 10,
                                Utils.getOptions(
                                        new com.app.hubert.guide.model.RelativeGuide(R.layout.view_guide_articles, 48, -DeviceUtil.dp2px(activity, 195)),
                                        HighLight.Shape.ROUND_RECTANGLE,
                                        v -> onGuideArticlesClick(v)
                                ))
                )
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLight(mViewGuideVideo,
                                new com.app.hubert.guide.model.RelativeGuide(R.layout.view_guide_video, 80, -40))
                )
                .setOnGuideChangedListener(new com.app.hubert.guide.listener.OnGuideChangedListener() {
                    @Override
                    public void onRemoved(com.app.hubert.guide.core.Controller controller) {
                        // Removing the guide posts showQuestionBankGuide on EventBus, so the next
                        // guide starts only after this one ends.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MainMessage("showQuestionBankGuide"));
                    }

                    @Override
                    public void onShowed(com.app.hubert.guide.core.Controller controller) {
                    }
                })
                .show();
    }

    /**
     * 查询双十二弹框
     */
    private void fetchAdPopupDouble12() {
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.double12PopUrl(), params)
                .tag(this)
                .execute(new JsonCallback(activity) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("双十二--" + response.body());
                        // A code other than 200 or null data ends the chain here, with no toast.
                        HomeIsPop bean = new Gson().fromJson(response.body(), HomeIsPop.class);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            HomeIsPop.DataBean data = bean.getData();
                            // A click opens the returned home URL in AdWebViewActivity. When isPop
                            // is false, the chain moves on to the type 3 platform ad.
                            if (data.isIsPop()) {
                                Double12Dialog dialog = new Double12Dialog(activity);
                                dialog.loadBackground(data.getImgUrl());
                                dialog.setBackgroundClickListener(view1 -> {
                                    dialog.dismiss();
                                    Intent intent = new Intent(getActivity(), AdWebViewActivity.class);
                                    intent.putExtra("url", data.getHomeUrl());
                                    intent.putExtra("type", "1");
                                    startActivity(intent);

                                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                                });
                                dialog.show();
                            } else {
                                loadAdvertisements(3);
                            }
                        }
                    }
                });
    }

    private void checkAppVersion() {
        try {
            // On failure versionName stays null and versionCode 0, and the check is still posted
            // with those values.
            PackageInfo packInfo = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0);
            versionName = packInfo.versionName;
            versionCode = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("versionCode", versionCode);
        map.put("versionName", versionName);
        // apiVersion 2 is sent with every check; the server answers with latest, ignore and update
        // details.
        map.put("apiVersion", 2);
        HttpRequests.post(ApiUrls.appVersionCheckUrl(), new Gson().toJson(map))
                .tag(this)
                .execute(new JsonCallback(activity) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("版本更新==", response.body());
                        CheckedBean bean = new Gson().fromJson(response.body(), CheckedBean.class);
                        if (bean != null && bean.getCode() == 200) {
                            updateInfo = bean.getData();
                            if (updateInfo != null) {
                                // A latest or ignored version continues to the guide or popups.
                                // Otherwise the update library takes over and this method does not
                                // start the popup chain.
                                if (updateInfo.isLatest() || updateInfo.isIgnore()) {
                                    showGuideOrPopups();
                                } else {
                                    DownloadInfo downloadInfo = new DownloadInfo()
                                            .setApkUrl(updateInfo.getDowonloadUrl())
                                            .setProdVersionCode(updateInfo.getVersionCode())
                                            .setProdVersionName(updateInfo.getVersionName())
                                            .setForceUpdateFlag(updateInfo.isMustUpdate() ? 1 : 0)
                                            .setUpdateLog(updateInfo.getUpdateContent());
                                    // A mustUpdate result becomes force flag 1. Closing the update
                                    // dialog is reported back through UpdateCloseMessage.
                                    com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils.getInstance().checkUpdate(downloadInfo);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 展示引导或者其他弹框的问题
     */
    private void showGuideOrPopups() {
        // Skipped when the fragment is detached by the time the version reply arrives.
        if (isAdded() && getActivity() != null) {
            // isGuideNew defaults to true, so a fresh install shows the guide once and the flag is
            // cleared right after.
            if (SharedPreferences.getInstance().getBoolean("isGuideNew", true)) {
                showGuide();
                SharedPreferences.getInstance().putBoolean("isGuideNew", false);
            } else {
                boolean isNewUserCourse = SharedPreferences.getInstance().getBoolean("newUserCourse", false);
                // The task dialog chain starts only when no new-user gift is pending and
                // GlobalInfo does not record the gift dialog as shown.
                if (!isNewUserCourse && !GlobalInfo.isShowNewUserCourseDialog)
                    fetchTaskDialog();
            }
        }
    }

    private void fetchTaskDialog() {
        HttpRequests.get(ApiUrls.taskQueryAlertUrl(), new HttpParams())
                .tag(this)
                .execute(new JsonCallback(activity) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("查询任务弹框==", response.body());
                        TaskDialogBean bean = new Gson().fromJson(response.body(), TaskDialogBean.class);
                        // Status 1 shows the task dialog and pauses the chain; the
                        // taskDialogClickClose event handled in onMainEventBus later asks for the
                        // type 3 ad. Other replies move on to the exam-type popup.
                        if (bean.getCode() == 200 && bean.getData() != null && bean.getData().getStatus() == 1) {
                            showNoviceTaskDialog(bean.getData().getType());
                        } else {
                            fetchExamTypePopup();
                        }
                    }
                });
    }

    /**
     * 参加任务点击
     */
    @SensorsDataInstrumented
    private void onNoviceTaskStartClick(final TaskDialog taskDialog, View v) {
        SensorsDataUtils.dialogOpen();
        startActivity(new Intent(activity, DailyTasksActivity.class));
        taskDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 新手任务弹框
     */
    private void showNoviceTaskDialog(int type) {
        // type from the server selects the dialog content; the start button opens the daily task
        // list.
        TaskDialog taskDialog = new TaskDialog(getContext(), type);
        taskDialog.setTaskClickListener(view -> onNoviceTaskStartClick(taskDialog, view));
        if (!taskDialog.isShowing()) {
            taskDialog.show();
            // The display event is logged only when show() is actually called.
            SensorsDataUtils.noviceTaskHomepageDisplay();
        }
    }

    /**
     * 查询新用户礼包弹框
     */
    private void fetchNewUserGift() {
        HttpRequests.get(ApiUrls.userCourseBeginAlertUrl(), new HttpParams())
                .tag(this)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("获取新手礼包--", response.body());
                        Gson gson = new Gson();
                        NewUserCourseBean bean = gson.fromJson(response.body(), NewUserCourseBean.class);
                        if (bean != null && bean.getCode() == 200) {
                            // An empty or missing list shows nothing, and the newUserCourse flag
                            // stays set for the next resume.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                List<NewUserCourseBean.Data> list = bean.getData();
                                showNewUserCourseDialog(list);
                            }
                        }
                    }
                });
    }

    private void showNewUserCourseDialog(List<NewUserCourseBean.Data> list) {
        Dialog dialog = new NewUserGiftDialog(getContext(), list);
        // The newUserCourse preference is cleared before showing, so onResume and onHiddenChanged
        // stop asking for the gift.
        SharedPreferences.getInstance().putBoolean("newUserCourse", false);
        if (!dialog.isShowing()) {
            // This flag keeps showGuideOrPopups from starting the task dialog. The gift dialog's
            // newUserCourseDialogClickClose event starts fetchTaskDialog instead.
            GlobalInfo.isShowNewUserCourseDialog = true;
            dialog.show();
            SensorsDataUtils.giftPush();
        }
    }

    /**
     * 忽略本次版本更新
     */
    private void postIgnoreUpdate() {
        // Without a version-check result there is no version to report, so nothing is sent.
        if (updateInfo != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("versionCode", updateInfo.getVersionCode());
            map.put("versionName", updateInfo.getVersionName());
            map.put("ignore", true);
            // Reports the dismissed version code and name with ignore true; the reply is only
            // logged.
            HttpRequests.post(ApiUrls.userVersionUrl(), new Gson().toJson(map))
                    .tag(this)
                    .execute(new JsonCallback(activity) {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            LogUtils.i("下次更新==", response.body());
                        }
                    });
        }
    }

    @SensorsDataInstrumented
    private void onStudyReportClick(final StudyRepotrPopBean studyRepotrPopBean, final StudyReportDialog topicStudyReportDialog, View v) {
        // Opens the report URL from the popup data in a web page with a fixed title, then closes
        // the dialog.
        Intent intent = new Intent(activity, AdWebViewActivity.class);
        intent.putExtra("url", studyRepotrPopBean.getData().getStudyReordUrl());
        intent.putExtra("type", "1");
        intent.putExtra("title", "学习报告");
        startActivity(intent);
        topicStudyReportDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 查询邀请弹框
     */
    private void fetchInvitationPopup() {
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.invitePopupUrl(), params)
                .tag(this)
                .execute(new JsonCallback(activity) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        PopupBean bean = new Gson().fromJson(response.body(), PopupBean.class);
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            // isShow true shows the invitation dialog and pauses the chain. A
                            // false value moves on to the Double12 popup, while a non-200 code or
                            // null data ends it.
                            if (bean.getData().isShow()) {
                                String imgUrl = bean.getData().getPopupImg();
                                InvitationHomeDialog dialog = new InvitationHomeDialog(activity);
                                dialog.loadImage(imgUrl);
                                dialog.setImageClickListener(v -> {
                                    Intent intent = new Intent(getActivity(), InvitFriendsForMoneyActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();

                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                });
                                dialog.show();
                            } else {
                                fetchAdPopupDouble12();
                            }
                        }
                    }
                });
    }

    /**
     * 查询赠课弹框
     */
    private void fetchGiveCourse() {
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.userReverseCourseUrl(), params)
                .tag(this)
                .execute(new JsonCallback(activity) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("赠课弹窗", response.body());
                        GiveCourseBean bean = new Gson().fromJson(response.body(), GiveCourseBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                GiveCourseBean.DataBean data = bean.getData();
                                // Goods to give open GiveCourseDialogActivity with the data extra
                                // and pause the chain. Otherwise the invitation popup is next.
                                if (data.isHasPromGoods()) {
                                    Intent intent = new Intent(activity, GiveCourseDialogActivity.class);
                                    intent.putExtra("data", data);
                                    startActivity(intent);
                                } else {
                                    fetchInvitationPopup();
                                }
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 查询学习报告弹框
     */
    private void fetchStudyReportPopup() {
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.studyRecordWindowUrl(), params)
                .tag(this)
                .execute(new JsonCallback(activity) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        StudyRepotrPopBean studyRepotrPopBean = new Gson().fromJson(response.body(), StudyRepotrPopBean.class);
                        // A non-200 code or null data ends the chain here without a toast.
                        if (studyRepotrPopBean.getCode() == 200 && studyRepotrPopBean.getData() != null) {
                            // showFlag 1 shows the report dialog. Any other value moves on to
                            // fetchGiveCourse.
                            if (studyRepotrPopBean.getData().getShowFlag() == 1) {
                                //弹窗

                                StudyReportDialog topicStudyReportDialog = new StudyReportDialog(activity, studyRepotrPopBean.getData());

                                topicStudyReportDialog.setOpenClickListener(v -> onStudyReportClick(studyRepotrPopBean, topicStudyReportDialog, v));
                                topicStudyReportDialog.show();
                            } else {
                                fetchGiveCourse();
                            }
                        }
                    }
                });

    }

    /**
     * 查询神秘任务接口
     */
    private void fetchMysteryTask() {
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.mysticalQueryTaskInfoUrl(), params)
                .tag(this)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("神秘任务--", response.body());
                        Gson gson = new Gson();
                        SteriousTaskBean bean = null;
                        try {
                            bean = gson.fromJson(response.body(), SteriousTaskBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (bean != null && bean.getCode() == 200) {
                            List<SteriousTaskBean.DataBean> list = bean.getData();
                            if (list != null && list.size() > 0) {
                                SteriousTaskBean.DataBean dataBean = list.get(0);
                                // Shown only when showFlag is 0 and more than triggerTime minutes
                                // have passed since MainActivity.tabSwitchTime. For example, a
                                // triggerTime of 5 needs over 300000 ms.
                                if (dataBean != null && dataBean.getShowFlag() == 0 &&
                                        System.currentTimeMillis() - MainActivity.tabSwitchTime > dataBean.getTriggerTime() * 60L * 1000L) {
                                    new MysteriousTaskDialog(getActivity(), dataBean).show();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay follows the started state, so the carousel only advances between onStart and
        // onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible refreshes the mystery task and live sessions. The gift check also needs
        // resumed, so a hide and show while paused skips it.
        if (!hidden) {
            fetchMysteryTask();
            fetchFeatureLiving();
            if (resumed) {
                boolean isNewUserCourse = SharedPreferences.getInstance().getBoolean("newUserCourse", false);
                boolean isGuideNew = SharedPreferences.getInstance().getBoolean("isGuideNew", true);
                // The gift is requested only after the guide has been seen: newUserCourse true and
                // isGuideNew false. On a fresh install the guide is shown first, so the gift waits
                // for a later resume.
                if (isNewUserCourse && !isGuideNew) {
                    fetchNewUserGift();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // A hidden fragment skips these loads here; onHiddenChanged runs them when it becomes
        // visible.
        if (!isHidden()) {
            fetchMysteryTask();
            fetchFeatureLiving();
            String couponInfo = SharedPreferences.getInstance().getString("COUPON_INFO", "");
            // COUPON_INFO holds a serialized gift bean. An empty value or the literal "showed"
            // means there is no gift to show.
            if (!TextUtils.isEmpty(couponInfo) && !"showed".equals(couponInfo)) {
                ReceiveGiftBean.DataBean.GiftBean giftBean = new Gson().fromJson(couponInfo, ReceiveGiftBean.DataBean.GiftBean.class);
                CouponCountDownTimeView.showGiftDialog(giftBean, getActivity());
            }
            boolean isNewUserCourse = SharedPreferences.getInstance().getBoolean("newUserCourse", false);
            boolean isGuideNew = SharedPreferences.getInstance().getBoolean("isGuideNew", true);
            if (isNewUserCourse && !isGuideNew) {
                fetchNewUserGift();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the fragment's tagged requests as soon as the view goes, because most callbacks
        // touch bound views.
        HttpRequests.cancel(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels again by the same tag through OkGo directly, then unregisters from EventBus and
        // unbinds the views.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onTabSelect(int position) {
        SensorsDataUtils.coreFuncClick("考情干货");
        // The chosen index is stored so the more-articles link opens the same category.
        currentArticleTab = position;
        // The id is read from articlesBean at the chosen index, so the tab titles and the bean
        // must come from the same reply.
        fetchArticleList(articlesBean.getData().get(currentArticleTab).getId());
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void ClosebtnMessage(com.brisario.teacher.EventBusMes.UpdateCloseMessage msg) {
        // Only the update dialog's close text leads to the ignore report; other UpdateCloseMessage
        // values are ignored.
        if (msg.message.equals("点击了关闭")) {
            LogUtils.i("点击了关闭");
            postIgnoreUpdate();
        }
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage msg) {
        // Priority 100 delivers these before lower-priority subscribers. "1" reloads ads, short
        // videos, teachers and article titles with the cursor reset, but not live sessions.
        // "预约直播成功" reloads only live sessions, and the two close events advance the popup chain.
        if (msg.msg.equals("1")) {
            //更新
            loadAdvertisements(2);
            loadAdvertisements(4);
            loadAdvertisements(5);
            loadAdvertisements(10);
            lastShortVideoId = -1;
            loadShortVideos();
            fetchFamousTeachers();
            fetchArticleTitles();
        } else if (msg.msg.equals("预约直播成功")) {
            fetchFeatureLiving();
        } else if (msg.msg.equals("newUserCourseDialogClickClose")) {
            fetchTaskDialog();
        } else if (msg.msg.equals("taskDialogClickClose")) {
            loadAdvertisements(3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(ShortVideo shortVideo) {
        for (int i = 0; i < shortVideos.size(); i++) {
            // Matches by id and bumps the visitor count of the first match by one, redrawing only
            // that cell. An id that is not loaded is ignored.
            if (shortVideos.get(i).getId() == shortVideo.id) {
                shortVideos.get(i).setVisitors(shortVideos.get(i).getVisitors() + 1);
                shortVideoAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(VideoCollectMessage videoCollectMessage) {
        for (ShortVideoBean.Data datum : shortVideos) {
            // Updates the collection state in the list without notifying the adapter, so the cell
            // shows the change on its next bind.
            if (datum.getId() == videoCollectMessage.id) {
                datum.setCollection(videoCollectMessage.collectType);
                return;
            }
        }
    }

    /**
     * Static adapter for the avatar strip; each item loads the teacher thumbnail into a round
     * image, with a bundled head drawable as placeholder.
     */
    public static class FamousTeacherAdapter extends BaseQuickAdapter<FamousTeacherBean.Data, BaseViewHolder> {

        public FamousTeacherAdapter(int layoutResId, @Nullable List<FamousTeacherBean.Data> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, FamousTeacherBean.Data item) {
            NiceImageView imageView = helper.getView(R.id.iv_head);
            ImageLoader.load(mContext, item.getThumbnail(), R.drawable.ic_teacher_head_round, imageView);
        }
    }

    /**
     * Non-static adapter for the capsule row; each item shows the ad image and an optional exam
     * countdown.
     */
    public class NewWindowAdapter extends BaseQuickAdapter<SplashBean.DataBean, NewWindowHolder> {
        public NewWindowAdapter(int layoutResId, @Nullable List<SplashBean.DataBean> data) {
            super(layoutResId, data);
        }


        @Override
        public void convert(NewWindowHolder helper, SplashBean.DataBean dataBean) {
            GlideApp.with(mContext).load(dataBean.getImageUrl()).into(helper.bgImage);
            // The text is set in both branches, including to empty, so a recycled holder never
            // keeps an earlier countdown.
            if (dataBean.getSurplusDays() != null) {
                helper.day.setText("考前倒计时：" + dataBean.getSurplusDays());
            } else {
                helper.day.setText("");
            }
        }

    }
}

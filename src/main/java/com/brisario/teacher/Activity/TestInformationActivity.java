/*
 * Shows a tabbed screen of articles: category tabs load first, and each selected tab drives a
 * paged article list, an advert button and, for some categories, a province row and filter panel.
 * onCreate starts loadTopList, whose success calls setupTopList; that picks the tab matching the
 * Intent's categoryId, then calls updateScreenVisibility, loadAdverts and loadArticleList. Tab
 * clicks, the filter panel's confirm button and province messages arriving over EventBus all
 * change the shared filter fields and then call loadArticleList again. loadMoreArticles reads the
 * same fields, so both requests always describe one query. loadArticleList starts a KqListView
 * analytics timer and marks it pending, and trackListTimer ends that pending timer once per start.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.TestInformationMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.ArticleAdapter;
import com.brisario.teacher.adapter.TopAdapter;
import com.brisario.teacher.modle.ArticleBean;
import com.brisario.teacher.modle.SplashBean;
import com.brisario.teacher.modle.TestinformationTopBean;
import com.brisario.teacher.utils.AdUtils;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.lzy.okgo.callback.StringCallback;

import com.zhy.view.flowlayout.TagAdapter;

/**
 * 考情干货
 */
public class TestInformationActivity extends BaseErrorViewActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.rv_list_top)
    public RecyclerView rvListTop;
    @BindView(R.id.tv_provinceName)
    public TextView tvProvinceName;
    @BindView(R.id.tv_screen)
    public TextView tvScreen;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    @BindView(R.id.iv_consultation)
    public ImageView ivConsultation;
    /**
     * Parsed category response; setupTopList reads its list of tabs.
     */
    private TestinformationTopBean.DataBean topBean;
    /**
     * Tabs shown in rvListTop, null until the category request succeeds; currentTopIndex and
     * lastTopIndex index into it, and updateScreenVisibility and loadAdverts read it directly.
     */
    private List<TestinformationTopBean.DataBean.ListBean> topList;
    /**
     * Sent in every article request; set from the selected tab before each first-page load.
     */
    private long categoryId;
    private long initialCategoryId; // 来自Intent的分类ID，未加载topList前暂存
    @BindView(R.id.v_out)
    public View vOut;
    @BindView(R.id.tfl_status)
    public TagFlowLayout tflStatus;
    @BindView(R.id.tfl_type)
    public TagFlowLayout tflType;
    @BindView(R.id.tfl_num)
    public TagFlowLayout tflNum;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_reset)
    public TextView tvReset;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.rl_guide)
    public RelativeLayout rlGuide;
    @BindView(R.id.tv_guide)
    public TextView tvGuide;
    @BindView(R.id.ll_select)
    public RelativeLayout llSelect;
    /**
     * For these three filters, -1 means leave the key out of the request, and any other value is
     * sent as it is by both list loaders.
     */
    private int noticeType = -1;
    private int enrollStatus = -1;
    private int numLimit = -1;
    /**
     * Region ids as strings; an empty value or "0" is left out of the request. They are seeded
     * from tab data once, and later come from TestInformationMessage.
     */
    private String provinceId = "";
    private String cityId = "";

    /**
     * Rows of the current query: replaced on a page-one load and appended on later pages. Item
     * clicks index into it by adapter position.
     */
    private List<ArticleBean.DataBean.ListBean> articles;
    /**
     * Recreated on each successful page-one load; loadMoreArticles compares against it to spot
     * responses that belong to an earlier query.
     */
    private ArticleAdapter articleAdapter;
    /**
     * Next page for load-more. loadArticleList always asks for page 1, so it resets this to 2, and
     * each non-empty extra page advances it by one.
     */
    private int page = 2;

    private int currentTopIndex; // 当前选中的栏目索引
    private int lastTopIndex;    // 上一次选中的栏目索引
    @BindView(R.id.rl_provinceName_screen)
    public RelativeLayout rlProvinceNameScreen;
    /**
     * The province is read from tab data only the first time a type-1 tab is shown; after that it
     * changes only through onMainEventBus.
     */
    private boolean isFirstProvinceLoad = true;
    /**
     * Set together with the timer start in loadArticleList and cleared by trackListTimer, so each
     * started timer is ended at most once.
     */
    private boolean isTrackingPending = false; // 标记是否有待提交的KqListView事件

    /**
     * Reported as kq_list_name; lastCategoryName holds the tab being left when the user switches
     * tabs.
     */
    private String categoryName = "";
    private String lastCategoryName = "";
    /**
     * Shown in tvProvinceName and reported with KqListView for type-1 categories.
     */
    private String provinceName = "";
    private String cityName = "";


    /**
     * Reruns the whole start chain from the category request, since tabs, adverts and the list all
     * depend on topList.
     */
    @Override
    public void onRetry() {
        loadTopList();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything touches them. Registering here pairs with the
        // unregister in onDestroy, so province messages reach this screen while it exists.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // 提前保存categoryId
        initialCategoryId = getIntent().getLongExtra("categoryId", 0);

        // 检查引导页标志
        if (!SharedPreferences.getInstance().getBoolean("guide1", false)) {
            // The guide overlay stays on every launch until the guide1 flag is stored.
            rlGuide.setVisibility(View.VISIBLE);
            // This listener only reports the click; having a listener makes the overlay take taps,
            // so views beneath it don't react.
            rlGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            tvGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Storing the flag before hiding the overlay keeps it from showing on later
                    // launches.
                    SharedPreferences.getInstance().putBoolean("guide1", true);
                    rlGuide.setVisibility(View.GONE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        // 先加载topList，然后根据categoryId找到对应tab
        loadTopList();

        // Runs right after the category request is sent, without waiting for it, because the title
        // bar uses no loaded data.
        initTitleBar();

    }

    /**
     * Requests adverts for the tab at currentPosition, using that tab's categoryId as boothId plus
     * exam values from SharedPreferences (empty string or 0 when absent). Only positionType 9
     * draws anything: the first entry is shown on ivConsultation.
     */
    private void loadAdverts(int positionType, int currentPosition) {
        HttpParams params = new HttpParams();
        params.put("boothId", topList.get(currentPosition).getCategoryId());
        params.put("terminal", 1);
        params.put("positionType", positionType);
        params.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
        params.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
        params.put("paperType", SharedPreferences.getInstance().getInt("paperType", 0));
        HttpRequests.get(ApiUrls.adListUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("广告返回的数据==" + positionType, response.body());
                        Gson gson = new Gson();
                        SplashBean bannerBean = gson.fromJson(response.body(), SplashBean.class);
                        // A non-200 code shows the server message and hides the button.
                        if (bannerBean.getCode() == 200) {
                            if (positionType == 9) {
                                // An empty result hides the button, so an advert from the previous
                                // tab is not left showing.
                                if (bannerBean.getData() == null || bannerBean.getData().isEmpty()) {
                                    ivConsultation.setVisibility(View.GONE);
                                    return;
                                }
                                // Only the first entry is used; the click listener captures it, so
                                // a tap jumps to the advert from this response.
                                SplashBean.DataBean dataBean = bannerBean.getData().get(0);

                                ivConsultation.setVisibility(View.VISIBLE);
                                ImageLoader.load(TestInformationActivity.this, dataBean.getImageUrl(), ivConsultation);
                                ivConsultation.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View view) {
                                        // When antiShake.check() returns true, the tap is only
                                        // reported, with no jump.
                                        if (antiShake.check()) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                            return;
                                        }
                                        AdUtils.adJump(TestInformationActivity.this, dataBean);
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                });

                            }
                        } else {
                            showToast(bannerBean.getMsg());
                            ivConsultation.setVisibility(View.GONE);
                        }

                    }
                });
    }

    /**
     * 文章列表
     */
    private void setupArticleList() {

        // Called after each successful page-one load. It builds a fresh layout manager and adapter
        // over the newly assigned articles list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);

        // 创建适配器
        articleAdapter = new ArticleAdapter(R.layout.item_testinformation_article, articles);
        rvList.setAdapter(articleAdapter);

        // The click reads articles at the adapter position, so articles must stay the list this
        // adapter shows.
        articleAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            // 防止点击跳转频繁
            if (antiShake.check()){ return; }
            Intent intent = new Intent(TestInformationActivity.this, ArticleDetailsActivity.class);
            intent.putExtra("articleId", articles.get(position).getArticleId());
            startActivity(intent);
        });

        // 加载更多数据
        if (articles.size() < 10) {
            return;
        }
        // Reached only when page one has 10 or more items. With 7 items the list ends there; with
        // 10 or more, scrolling to the end calls loadMoreArticles.
        articleAdapter.setLoadMoreView(new SimpleLoadMoreView());
        // The listener is tied to rvList, so load-more fires when that list reaches its end.
        articleAdapter.setOnLoadMoreListener(() -> loadMoreArticles(), rvList
        );
    }

    /**
     * 考情干货-文章列表
     */
    private void loadArticleList() {
        // Every first-page load starts a new KqListView timer and marks it pending. A later tab
        // switch, province change or pause then ends it through trackListTimer.
        SensorsDataUtils.trackTimerStart("KqListView");
        isTrackingPending = true;

        // A new query always begins at page 1; later pages come from loadMoreArticles.
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("page", 1);

        // Region and filter keys are added only when set. For example, provinceId "0" and
        // noticeType -1 both leave their keys out.
        if (!TextUtils.isEmpty(provinceId) && !provinceId.equals("0")) {
            map.put("province", provinceId);
        }
        if (!TextUtils.isEmpty(cityId) && !cityId.equals("0")) {
            map.put("city", cityId);
        }

        if (noticeType != -1) {
            map.put("noticeType", noticeType);
        }

        if (enrollStatus != -1) {
            map.put("enrollStatus", enrollStatus);
        }

        if (numLimit != -1) {
            map.put("numLimit", numLimit);
        }

        Gson gson = new Gson();
        String jsonString = gson.toJson(map);


        // The filter map goes out as a JSON body built from the same fields loadMoreArticles uses.
        HttpRequests.postJson(ApiUrls.articleListUrl(), jsonString).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                LogUtils.i("文章列表--", response.body());
                ArticleBean articleBean = gson.fromJson(response.body(), ArticleBean.class);
                if (articleBean.getCode() == 200) {
                    // The page is reset before the data checks, so after any successful page-one
                    // response the next load-more asks for page 2.
                    page = 2;
                    if (articleBean.getData() == null) {
                        return;
                    }
                    ArticleBean.DataBean data = articleBean.getData();
                    // An empty result swaps the list for tvEmpty; the previous adapter stays
                    // attached but hidden.
                    if (data.getList() == null || data.getList().isEmpty()) {
                        GrowingIOUtil.ksbd_emptyListPageView();
                        tvEmpty.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.GONE);
                        return;
                    }
                    tvEmpty.setVisibility(View.GONE);
                    rvList.setVisibility(View.VISIBLE);
                    // A non-empty result replaces the rows, and setupArticleList rebuilds the
                    // adapter around them.
                    articles = data.getList();
                    setupArticleList();
                } else {
                    showToast(articleBean.getMsg());
                }

            }
        });
    }

    /**
     * 加载更多文章
     */
    private void loadMoreArticles() {
        // Sends the same filters as loadArticleList, but with the current page number.
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("page", page);

        if (!TextUtils.isEmpty(provinceId) && !provinceId.equals("0")) {
            map.put("province", provinceId);
        }
        if (!TextUtils.isEmpty(cityId) && !cityId.equals("0")) {
            map.put("city", cityId);
        }

        if (noticeType != -1) {
            map.put("noticeType", noticeType);
        }

        if (enrollStatus != -1) {
            map.put("enrollStatus", enrollStatus);
        }

        if (numLimit != -1) {
            map.put("numLimit", numLimit);
        }

        Gson gson = new Gson();
        String jsonString = gson.toJson(map);

        // Keeps the adapter that was active when this request was sent.
        final ArticleAdapter requestAdapter = articleAdapter;
        HttpRequests.postJson(ApiUrls.articleListUrl(), jsonString).tag(this).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error marks load-more as failed on the adapter that asked, so its
                // footer shows the failed state.
                requestAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("文章列表加载更多--", response.body());
                // If a page-one load has replaced the adapter while this request was out, the
                // result belongs to an older query. It is dropped and page does not change.
                if (requestAdapter != articleAdapter) {
                    return;
                }

                Gson gson = new Gson();
                ArticleBean articleBean = gson.fromJson(response.body(), ArticleBean.class);
                if (articleBean.getCode() == 200) {
                    if (articleBean.getData() == null) {
                        articleAdapter.loadMoreFail();
                        return;
                    }
                    ArticleBean.DataBean data = articleBean.getData();
                    if (data.getList() == null ||
                            data.getList().isEmpty()) {
                        // An empty page ends load-more, so the adapter stops asking, and a "no
                        // more" toast is shown.
                        articleAdapter.loadMoreEnd();
                        Toast.makeText(getApplicationContext(), "没有更多了", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // page advances only after a non-empty page. A page-2 result makes the next
                    // request ask for page 3, while a failure leaves page as it is, so a retry
                    // asks for the same page again.
                    page++;
                    List<ArticleBean.DataBean.ListBean> list = data.getList();
                    // New rows are appended, the view is refreshed, and loadMoreComplete lets the
                    // next load-more fire.
                    articles.addAll(list);
                    articleAdapter.notifyDataSetChanged();
                    articleAdapter.loadMoreComplete();
                } else {
                    showToast(articleBean.getMsg());
                    articleAdapter.loadMoreFail();
                }

            }
        });
    }

    /**
     * 加载导航栏
     */
    private void setupTopList() {
        // Builds the horizontal tab bar from topBean and selects the starting tab before the first
        // list and advert loads.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvListTop.setLayoutManager(linearLayoutManager);

        // 获取topList
        topList = topBean.getList();

        // 创建适配器
        TopAdapter topAdapter = new TopAdapter(R.layout.item_testinformation_top, topList);
        rvListTop.setAdapter(topAdapter);

        // 从Intent传入的categoryId定位到对应的Tab
        for (int i = 0; i < topList.size(); i++) {
            if (topList.get(i).getCategoryId() == initialCategoryId) {
                currentTopIndex = i;
                break;
            }
        }

        // 设置选中状态
        topList.get(currentTopIndex).setSelected(true);

        // Order matters: the tab is flagged selected, the province row is set up, the advert is
        // requested, and then categoryId and categoryName are set before loadArticleList reads
        // them.
        updateScreenVisibility(currentTopIndex);

        loadAdverts(9, currentTopIndex);

        // Must be set before loadArticleList, because the request reads this field.
        categoryId = topList.get(currentTopIndex).getCategoryId();
        categoryName = topList.get(currentTopIndex).getCategoryName();

        loadArticleList();
        // 栏目切换
        topAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            // The filters are cleared after the panel check, so they are kept when the click is
            // ignored because the filter panel is open.
            if (antiShake.check()){ return; }
            if (llSelect.getVisibility() == View.VISIBLE) {
                // 筛选框是开着的时候点了底部 不执行
                return;
            }
            // The filters go back to -1, so the new tab's first page is requested without them.
            noticeType = -1;
            enrollStatus = -1;
            numLimit = -1;
            // All tabs are cleared and then one is set, keeping a single selected tab.
            for (TestinformationTopBean.DataBean.ListBean listBean : topList) {
                listBean.setSelected(false);
            }
            topList.get(position).setSelected(true);
            // 清除topBar上的小红点
            topList.get(position).setHasNews(false);
            // 记录上一次选中栏目
            lastTopIndex = currentTopIndex;
            // The "last" values are saved before the current ones are overwritten, so
            // trackListTimer(false) reports the tab being left.
            lastCategoryName = categoryName;
            // 更新当前选中栏目
            currentTopIndex = position;
            categoryName = topList.get(position).getCategoryName();
            // 刷新页面
            topAdapter.notifyDataSetChanged();
            // 根据categoryType切换顶部导航UI
            updateScreenVisibility(position);
            // 切换栏目后，刷新文章列表和广告
            categoryId = topList.get(position).getCategoryId();
            // The pending timer must be ended before loadArticleList starts a new one. In the
            // reverse order, the new timer would be ended at once and labelled with the old tab.
            trackListTimer(false);
            loadArticleList();
            loadAdverts(9, position);
        });

    }

    /**
     * 加载导航
     */
    private void loadTopList() {
        // The category request takes no parameters.
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.articleCategorysUrl(), params).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request shows the base error view; onRetry starts the chain again.
                showNetworkErrorView();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The normal view is shown on any response, before the code is checked.
                showNormalView();
                LogUtils.i("考情干货top--", response.body());
                Gson gson = new Gson();
                TestinformationTopBean testinformationTopBean = gson.fromJson(response.body(), TestinformationTopBean.class);
                if (testinformationTopBean.getCode() == 200) {
                    if (testinformationTopBean.getData() == null) {
                        return;
                    }
                    topBean = testinformationTopBean.getData();
                    // An empty category list stops here, so no tabs, list or advert load and
                    // topList stays null.
                    if (topBean.getList() == null ||
                            topBean.getList().isEmpty()) {
                        return;
                    }
                    setupTopList();
                } else {
                    showToast(testinformationTopBean.getMsg());
                }
            }
        });
    }

    /**
     * 根据categoryType切换省份筛选区域显示/隐藏
     * categoryType=1: 显示省份选择
     * 其他: 隐藏省份选择
     */
    private void updateScreenVisibility(int index) {
        // Only categoryType 1 shows the province row and wires its province, screen and
        // outside-tap handlers; any other type hides the row.
        int categoryType = topList.get(index).getCategoryType();
        if (categoryType == 1) {
            rlProvinceNameScreen.setVisibility(View.VISIBLE);
            // Seeds the province only once; later changes come from the picker through
            // onMainEventBus.
            if (isFirstProvinceLoad) {
                isFirstProvinceLoad = false;
                provinceName = topList.get(index).getProvinceName();
                cityName = topList.get(index).getCityName();
                // The numbers become strings; a 0 becomes "0", which the request builders skip.
                provinceId = topList.get(index).getProvince() + "";
                cityId = topList.get(index).getCity() + "";
                // 首次加载时更新省份按钮文字
                if (TextUtils.isEmpty(provinceName)) {
                    tvProvinceName.setText("添加报考省份");
                    tvProvinceName.setTextColor(Color.parseColor("#999999"));
                } else {
                    // When province and city are equal, the name shows once: 北京 with 北京 gives
                    // "北京", while 广东 with 深圳 gives "广东-深圳".
                    if (provinceName.equals(cityName)) {
                        tvProvinceName.setText(provinceName);
                    } else {
                        tvProvinceName.setText(provinceName + "-" + cityName);
                    }
                    tvProvinceName.setTextColor(Color.parseColor("#BF9B00"));
                }
            }
            // Listeners are set again each time a type-1 tab is shown; each set replaces the one
            // before.
            tvProvinceName.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (antiShake.check()){
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // The picker's choice returns as a TestInformationMessage, handled by
                    // onMainEventBus.
                    startActivity(new Intent(TestInformationActivity.this, SelectionProvincesActivity3.class));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            tvScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (antiShake.check()){
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }

                    // While the panel is visible, tab clicks are ignored (see the tab click
                    // listener).
                    llSelect.setVisibility(View.VISIBLE);
                    // This listener only reports the click, so taps on the panel itself are
                    // consumed.
                    llSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                    // Opening the panel resets the values and rebuilds each tag row with its first
                    // tag selected, so it always opens at "全部".
                    noticeType = -1;
                    enrollStatus = -1;
                    numLimit = -1;
                    String examType = SharedPreferences.getInstance().getString("examType", "");

                    // If the stored examType is "教师招聘", the type row is hidden. Otherwise the type
                    // row is shown and the number row stays hidden until 招聘公告 is picked.
                    if (examType.equals("教师招聘")) {
                        tflType.setVisibility(View.GONE);
                        tvType.setVisibility(View.GONE);
                    } else {
                        tflType.setVisibility(View.VISIBLE);
                        tvType.setVisibility(View.VISIBLE);
                        tvNum.setVisibility(View.GONE);
                        tflNum.setVisibility(View.GONE);
                    }

                    // Each tag row allows one choice.
                    tflType.setMaxSelectCount(1);
                    List<String> mVals = new ArrayList<>();
                    mVals.add("全部");
                    mVals.add("资格证公告");
                    mVals.add("招聘公告");
                    TagAdapter typeAdapter = new TagAdapter<String>(mVals) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(TestInformationActivity.this).inflate(R.layout.tag_item3,
                                    tflType, false);
                            tv.setText(s);
                            return tv;
                        }
                    };

                    tflType.setAdapter(typeAdapter);
                    typeAdapter.setSelectedList(0); // 默认选中第一个
                    tflType.setOnSelectListener(selectPosSet -> {
                            // Removing a choice leaves the earlier value in place; only a new
                            // choice overwrites it.
                            if (selectPosSet.isEmpty()) {
                                // 没选中的情况
                                LogUtils.i("------没选----", selectPosSet.toString());

                            } else {
                                // 选中后可能判断第几个
                                for (Integer u : selectPosSet) {
                                    LogUtils.i("------公告类型----" + u);
                                    // Stores the tag position as it is: 0 for 全部, 1 for 资格证公告, 2
                                    // for 招聘公告. Because 0 is not -1, it is still sent. Position 2
                                    // shows the number row, 1 hides it, and 0 leaves it unchanged.
                                    noticeType = u;
                                    if (u == 2) {
                                        tflNum.setVisibility(View.VISIBLE);
                                        tvNum.setVisibility(View.VISIBLE);
                                    } else if (u == 1){
                                        tvNum.setVisibility(View.GONE);
                                        tflNum.setVisibility(View.GONE);
                                    }
                                }
                            }

                    });


                    tflStatus.setMaxSelectCount(1);
                    List<String> mVals1 = new ArrayList<>();
                    mVals1.add("全部");
                    mVals1.add("即将报名");
                    mVals1.add("正在报名");
                    mVals1.add("结束报名");
                    TagAdapter statusAdapter = new TagAdapter<String>(mVals1) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(TestInformationActivity.this)
                                    .inflate(R.layout.tag_item3,
                                            tflStatus, false);
                            tv.setText(s);
                            return tv;
                        }
                    };

                    tflStatus.setAdapter(statusAdapter);
                    statusAdapter.setSelectedList(0); // 默认选中第一个
                    tflStatus.setOnSelectListener(selectPosSet -> {
                            if (selectPosSet.isEmpty()) {
                                // 没选中的情况
                                LogUtils.i("------没选----", selectPosSet.toString());

                            } else {
                                // 选中后可能判断第几个
                                for (Integer u : selectPosSet) {
                                    LogUtils.i("------报名状态----" + u);
                                    // Position minus one: 全部 at 0 becomes -1 and is omitted, while
                                    // 正在报名 at 2 is sent as 1.
                                    enrollStatus = u - 1;
                                }
                            }
                    });


                    tflNum.setMaxSelectCount(1);
                    List<String> mVals2 = new ArrayList<>();
                    mVals2.add("全部");
                    mVals2.add("100以下");
                    mVals2.add("100-500");
                    mVals2.add("500-1000");
                    mVals2.add("1000及以上");
                    TagAdapter numAdapter = new TagAdapter<String>(mVals2) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(TestInformationActivity.this)
                                    .inflate(R.layout.tag_item3,
                                            tflNum, false);
                            tv.setText(s);
                            return tv;
                        }
                    };

                    tflNum.setAdapter(numAdapter);
                    numAdapter.setSelectedList(0); // 默认选中第一个
                    tflNum.setOnSelectListener(selectPosSet -> {
                            if (selectPosSet.isEmpty()) {
                                // 没选中的情况
                                LogUtils.i("------没选----", selectPosSet.toString());

                            } else {
                                // 选中后可能判断第几个
                                for (Integer u : selectPosSet) {
                                    LogUtils.i("------招聘人数----" + u);
                                    // Same shift: 全部 becomes -1, and 100-500 at position 2 is sent
                                    // as 1.
                                    numLimit = u - 1;
                                }
                            }
                    });

                    //重置内部隐藏的
                    tvReset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            if (antiShake.check()){
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                            // Reset restores the first tag in each row and the -1 values, but
                            // neither closes the panel nor reloads.
                            typeAdapter.setSelectedList(0);
                            statusAdapter.setSelectedList(0);
                            numAdapter.setSelectedList(0);
                            noticeType = -1;
                            enrollStatus = -1;
                            numLimit = -1;
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });

                    tvOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            if (antiShake.check()){
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                            // Confirming closes the panel and reloads page one with the chosen
                            // values; loadArticleList starts a new list timer.
                            llSelect.setVisibility(View.GONE);
                            LogUtils.i("选择了--" + noticeType + enrollStatus + numLimit);
                            // 筛选确定 加载数据
                            loadArticleList();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            // Tapping outside closes the panel without reloading.
            vOut.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    llSelect.setVisibility(View.GONE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            // Non-province categories hide the row, so its buttons can't be reached.
            rlProvinceNameScreen.setVisibility(View.GONE);
        }
    }

    /**
     * 标题栏布局
     */
    private void initTitleBar() {
        // Shows the back button, the title and the favourites entry.
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("考情干货");
        tvLeftTitle.setVisibility(View.VISIBLE);
        tvLeftTitle.setText("我的收藏");
        // 我的收藏
        tvLeftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (antiShake.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Opens the favourites list screen.
                startActivity(new Intent(TestInformationActivity.this, TestInformationForCollectionActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 更新省份名称显示
     */
    private void updateProvinceName(String provinceName, String cityName) {
        // Same text and color rule as the first province load in updateScreenVisibility.
        if (TextUtils.isEmpty(provinceName)) {
            tvProvinceName.setText("添加报考省份");
            tvProvinceName.setTextColor(Color.parseColor("#999999"));
        } else {
            if (provinceName.equals(cityName)) {
                tvProvinceName.setText(provinceName);
            } else {
                tvProvinceName.setText(provinceName + "-" + cityName);
            }
            tvProvinceName.setTextColor(Color.parseColor("#BF9B00"));
        }
        // 提交一次KqListView事件
        trackListTimer(true);
        // The timer for the old region is ended first; then the reload starts a new one with the
        // new region filter.
        loadArticleList();
    }

    /**
     * Runs on the main thread, since it updates views; priority 100 places it ahead of
     * lower-priority subscribers to this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainEventBus(TestInformationMessage testInformationMessage) {
        if (testInformationMessage != null) {
            // The ids and names are stored before updateProvinceName, so the reload and the
            // analytics report both use the new region.
            provinceId = testInformationMessage.provinceId;
            cityId = testInformationMessage.cityId;
            LogUtils.i("选择的城市---" + provinceId + "---" + cityId);
            provinceName = testInformationMessage.provinceName;
            cityName = testInformationMessage.cityName;
            updateProvinceName(provinceName, cityName);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 页面级埋点：提交CoreFuncPageView
        try {
            // Ends the page timer started in onResume, tagged with the page name and class name.
            JSONObject baseJSON = SensorsDataUtils.getBaseViewJSONObject("考情干货", this.getClass().getName(), lastScreenUrl);
            baseJSON.put("core_func_name", "考情干货");
            SensorsDataUtils.trackTimerEnd("CoreFuncPageView", baseJSON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 提交当前栏目的KqListView
        trackListTimer(true);
    }

    /**
     * 提交KqListView事件并清理状态
     * @param useCur true=提交currentTopIndex的栏目信息，false=提交lastTopIndex的栏目信息
     */
    private void trackListTimer(boolean useCur) {
        // Returns unless a list timer is pending, so repeated calls end each timer only once.
        if (!isTrackingPending) return;
        // The flag is cleared before the try block, so a failure while building the report doesn't
        // cause a second submission.
        isTrackingPending = false;
        try {
            JSONObject data = SensorsDataUtils.getBaseViewJSONObject("考情干货",
                    this.getClass().getName(), lastScreenUrl);
            // Chooses the reported tab: the current one on pause or province change, the previous
            // one on a tab switch.
            int idx = useCur ? currentTopIndex : lastTopIndex;
            data.put("kq_list_name", useCur ? categoryName : lastCategoryName);
            int ct = topList.get(idx).getCategoryType();
            // Province and city are added only when the reported tab is a province category.
            if (ct == 1) {
                data.put("exam_province", provinceName);
                data.put("exam_city", cityName);
            }
            SensorsDataUtils.trackTimerEnd("KqListView", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Starts the page timer on every resume; onPause ends it.
        super.onResume();
        // 页面级埋点：启动计时
        SensorsDataUtils.trackTimerStart("CoreFuncPageView");
    }

    @Override
    public int getLayoutId() {
        // Layout resource whose views the @BindView fields refer to.
        return R.layout.activity_test_information;
    }
}

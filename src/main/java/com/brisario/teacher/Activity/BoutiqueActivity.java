/*
 * Shows a subject's tag strip and its course list, and opens the right detail screen for a tapped
 * course. onCreate reads the subject id and requests the subject detail. On success, that request
 * sets the title. It then either hides the tag strip and loads courses for tag 0, or shows the
 * tags and loads courses for the first tag. Tag taps reload the course list. A shared sequence
 * counter drops any course response that is not the most recent, so quick tag switches cannot show
 * an older list. onRetry repeats the tag request after a network error.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.BoutiqueTagAdapter;
import com.brisario.teacher.adapter.Course2Adapter;
import com.brisario.teacher.modle.BoutiqueTagBean;
import com.brisario.teacher.modle.CourseListBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 精品页面
 */
public class BoutiqueActivity extends BaseErrorViewActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    @BindView(R.id.rv_boutique_tag_list)
    public RecyclerView rvBoutiqueTagList;
    @BindView(R.id.rv_boutique_list)
    public RecyclerView rvBoutiqueList;

    /**
     * Read from the "subjectId" intent extra; it defaults to 0 when the extra is absent, and is
     * sent with both requests.
     */
    private long subjectId;
    /**
     * Filled from the subject detail response and shown as the title; it stays null until that
     * response succeeds.
     */
    private String subjectName;
    /**
     * Raised on each course request; only the response of the latest request is shown.
     */
    private int courseRequestSeq;

    @Override
    public int getLayoutId() {
        return R.layout.activity_boutique;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColorAndFont(R.color.white, true);

        // Must run after the layout is set by the base class and before initTitleBar, which
        // dereferences the bound views.
        ButterKnife.bind(this);

        // 获取传递过来的专题ID
        subjectId = getIntent().getLongExtra("subjectId", 0);
        
        initTitleBar();
        // The course list is not loaded here; it is started from the tag response, once the tag to
        // filter by is known.
        loadTagList();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        // The back icon only finishes this screen; the title text is left empty until the subject
        // detail arrives.
        ivBack.setOnClickListener(view -> onBackClicked(view));
        tvTitile.setVisibility(View.VISIBLE);
        // tvTitile将在加载专题标签列表时获取并设置
    }

    /**
     * 设置标签列表
     */
    private void setupTagList(List<BoutiqueTagBean.DataBean.TagsBean> tags) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The tags are laid out as a horizontal strip, while the course list below uses the
        // default vertical layout.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBoutiqueTagList.setLayoutManager(layoutManager);
        
        // 创建适配器
        BoutiqueTagAdapter adapter = new BoutiqueTagAdapter(R.layout.item_boutique_tag, tags);
        // The adapter is built on the same list object that onTagClicked later mutates, so
        // toggling isChecked on items changes what is drawn after a notify.
        rvBoutiqueTagList.setAdapter(adapter);
        
        // 设置标签点击事件
        adapter.setOnItemClickListener((baseAdapter, view, position) -> 
            onTagClicked(tags, adapter, baseAdapter, view, position));

        // 默认选中第一个标签并加载对应的课程列表
        BoutiqueTagBean.DataBean.TagsBean firstTag = tags.get(0);
        // Precondition: tags is non-empty. The caller only reaches setupTagList after its isEmpty
        // check, so get(0) is safe on that path.
        firstTag.setChecked(true);
        // Loads the first tag's courses at once, so the list is filled without a tap.
        loadCourses(firstTag.getId());
    }

    /**
     * 标签点击事件
     */
    private void onTagClicked(List<BoutiqueTagBean.DataBean.TagsBean> tags, 
                             BoutiqueTagAdapter adapter, 
                             BaseQuickAdapter baseAdapter, 
                             View view, 
                             int position) {
        // position comes from the adapter, which holds this same list, so it indexes the tapped
        // tag directly.
        BoutiqueTagBean.DataBean.TagsBean tag = tags.get(position);
        String name = tag.getTagName();

        // 更新选中状态
        for (BoutiqueTagBean.DataBean.TagsBean item : tags) {
            // Selection is matched by tag name rather than position. If two tags share a name,
            // both end up checked.
            if(item.getTagName().equals(name)){
                item.setChecked(true);
            }else{
                item.setChecked(false);
            }
        }
        // A full refresh is used because both the old and the new selection may change.
        adapter.notifyDataSetChanged();

        // 加载对应的课程列表
        loadCourses(tag.getId());
    }
    /**
     * 返回按钮点击事件
     */
    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        // Only closes this screen; no result is set for the caller.
        finish();
SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 加载专题标签列表
     */
    private void loadTagList() {
        HttpParams params = new HttpParams();
        // subjectId goes both into the URL built below and into the query parameters.
        params.put("subjectId", subjectId);
        
        String url = ApiUrls.subjectDetailUrl(subjectId);
        GetRequest<String> request = HttpRequests.get(url, params);
        // The request is tagged with this activity, which lets OkGo requests be looked up or
        // cancelled by that tag.
        request.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> httpResponse) {
                LogUtils.i("标签信息--", httpResponse.body());
                // The normal view is restored before parsing, so a response with a non-200 code
                // still leaves the error view hidden and only shows a toast.
                showNormalView();
                
                BoutiqueTagBean bean = new Gson().fromJson(httpResponse.body(), BoutiqueTagBean.class);
                // With code 200 but null data, nothing is drawn and no course request is made.
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        BoutiqueTagBean.DataBean dataBean = bean.getData();
                        // 设置专题名称到标题
                        subjectName = dataBean.getSubjectName();
                        // The title is set from the response's subject name, which may be null.
                        tvTitile.setText(subjectName);

                        if (dataBean.getTags() != null) {
                            List<BoutiqueTagBean.DataBean.TagsBean> tagsList = dataBean.getTags();
                            // 如果无标签列表，隐藏标签列表
                            if (tagsList.isEmpty()) {
                                // No tags: the strip is hidden and courses are requested with
                                // subjectTagId 0, which stands for no tag filter in this request.
                                rvBoutiqueTagList.setVisibility(View.GONE);
                                // 直接加载课程列表，subjectTagId为0
                                loadCourses(0);
                            } else {
                                // Explicitly made visible so that a retry after an empty result
                                // shows the strip again.
                                rvBoutiqueTagList.setVisibility(View.VISIBLE);
                                // 显示标签列表
                                setupTagList(tagsList);
                            }
                        } else {
                            // tags为null的情况，也隐藏标签列表并加载课程
                            rvBoutiqueTagList.setVisibility(View.GONE);
                            // A null tag list is handled the same way as an empty one.
                            loadCourses(0);
                        }
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The base callback's handling runs first, then the network error view is shown,
                // whose retry goes to onRetry.
                super.onError(response);
                showNetworkErrorView();
            }
        });
    }

    /**
     * 加载课程列表
     */
    private void loadCourses(long subjectTagId) {
        SharedPreferences mySP = SharedPreferences.getInstance();
        // Both ids default to an empty string and are then left out of the body. For example, with
        // no saved province, the body carries only subjectId, subjectTagId and possibly
        // examCityId.
        String examProvinceId = mySP.getString("examProvinceId", "");
        String examCityId = mySP.getString("examCityId", "");
        Map<String, Object> map = new HashMap<>();
        map.put("subjectId", subjectId);
        map.put("subjectTagId", subjectTagId);
        if (!TextUtils.isEmpty(examProvinceId)) {
            map.put("examProvinceId", examProvinceId);
        }
        if (!TextUtils.isEmpty(examCityId)) {
            map.put("examCityId", examCityId);
        }
        String url = ApiUrls.subjectGoodsListUrl();
        
        // The body is the map as JSON, for example subjectId 12 with subjectTagId 0 when nothing
        // else is saved; HashMap gives the keys no fixed order.
        PostRequest<String> request = HttpRequests.postJson(url, new Gson().toJson(map));
        // Increment and capture happen before execute, so each callback can compare its own number
        // with whatever latest value the field holds when the response comes back.
        final int requestSeq = ++courseRequestSeq;
        request.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> httpResponse) {
                LogUtils.i("专题课程--", httpResponse.body());
                // A stale response is still logged, but it is dropped before parsing so that it
                // cannot replace the list of a newer tag.
                if (requestSeq != courseRequestSeq) {
                    return;
                }
                CourseListBean bean = new Gson().fromJson(httpResponse.body(), CourseListBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        List<CourseListBean.DataBean> courseList = bean.getData();
                        // 显示空状态或课程列表
                        if (courseList == null || courseList.isEmpty()) {
                            // The empty notice is toggled, but the adapter below is still
                            // installed, so an empty list leaves the RecyclerView blank rather
                            // than showing old courses.
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                        }
                        
                        // 设置课程列表
                        rvBoutiqueList.setNestedScrollingEnabled(false);
                        // A new layout manager and adapter are installed on every response,
                        // replacing the previous tag's list entirely.
                        rvBoutiqueList.setLayoutManager(new LinearLayoutManager(BoutiqueActivity.this));
                        Course2Adapter courseAdapter = new Course2Adapter(R.layout.item_courselist, courseList);
                        // The click listener captures this response's courseList, so positions map
                        // to the list that is currently shown.
                        rvBoutiqueList.setAdapter(courseAdapter);

                        // 课程点击事件
                        courseAdapter.setOnItemClickListener((baseAdapter, view, position) ->
                            onCourseItemClick(courseList, baseAdapter, view, position));
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 课程列表项点击事件
     */
    private void onCourseItemClick(List<CourseListBean.DataBean> dataBeans, 
                                   BaseQuickAdapter baseAdapter, 
                                   View view, 
                                   int position) {
        // 根据课程类型进入相应的课程详情
        if (dataBeans.get(position).getIsGorup() == 1) {
            // 进入组课程列表
            Intent CouserListActivity = new Intent(BoutiqueActivity.this, SubCourseActivity.class);
            // isGorup 1 opens the group screen with goodId as goodsGroupId. isGorup values other
            // than 0, 1 and 2 fall through every branch, and the click does nothing.
            CouserListActivity.putExtra("goodsGroupId", dataBeans.get(position).getGoodId());
            startActivity(CouserListActivity);
        } else if (dataBeans.get(position).getIsGorup() == 0) {
            // 进入单个课程详情
            if (dataBeans.get(position).getCourse() != null) {
                // For a single course, scenes 1 opens CourseDetailsActivity; any other scenes
                // value opens the offline detail screen. Both pass goodId as courseId with type 1.
                if (dataBeans.get(position).getCourse().getScenes() == 1) {
                    Intent CouserDetailsActivity = new Intent(BoutiqueActivity.this, CourseDetailsActivity.class);
                    CouserDetailsActivity.putExtra("courseId", dataBeans.get(position).getGoodId());
                    CouserDetailsActivity.putExtra("type", 1);
                    startActivity(CouserDetailsActivity);
                } else {
                    Intent CouserDetailsActivity = new Intent(BoutiqueActivity.this, OffLineCourseDetailsActivity.class);
                    CouserDetailsActivity.putExtra("courseId", dataBeans.get(position).getGoodId());
                    CouserDetailsActivity.putExtra("type", 1);
                    startActivity(CouserDetailsActivity);
                }
            } else {
                // 缺少Course字段
                Toast.makeText(BoutiqueActivity.this, "缺少Course字段", Toast.LENGTH_SHORT).show();
            }
        } else if (dataBeans.get(position).getIsGorup() == 2) {
            // For isGorup 2, the isExist flag picks between opening the detail screen directly and
            // first going to the spec selection screen.
            if (dataBeans.get(position).isExist()) {
                // 进入课程详情
                Intent CouserDetailsActivity = new Intent(BoutiqueActivity.this, CourseDetailsActivity.class);
                // Here courseId carries userGoodsId rather than goodId, type is 0, and goodId
                // travels separately as guigeId.
                CouserDetailsActivity.putExtra("courseId", dataBeans.get(position).getUserGoodsId());
                CouserDetailsActivity.putExtra("type", 0);
                CouserDetailsActivity.putExtra("guigeId", dataBeans.get(position).getGoodId());
                startActivity(CouserDetailsActivity);
            } else {
                // 进入规格选择页面
                Intent guigeChangeActivity = new Intent(BoutiqueActivity.this, GuiGeChangeActivity.class);
                // Only goodId is passed on when the user still has to choose a spec.
                guigeChangeActivity.putExtra("guigeGoodsId", dataBeans.get(position).getGoodId());
                startActivity(guigeChangeActivity);
            }
        }
    }

    @Override
    public void onRetry() {
        // Retry restarts from the tag request, which in turn reloads the course list; a failed
        // course request alone has no retry path here.
        loadTagList();
    }
}

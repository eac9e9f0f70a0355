/*
 * Shows a subject's interview question library: when its view is created it binds views, registers
 * for EventBus messages and starts two GET requests, one for the category list with study progress
 * and one for an activity image. The category response fills dataBean and interviewItems, which
 * updateStudyProgress and initRecyclerView then read; a tapped category opens one of two
 * activities chosen by interviewType. The three entry views report the click for tracking and open
 * their own screens. EventBus messages trigger a reload or a highlight guide, and onResume and
 * onPause bracket a QuestionView timing event.
 */
package com.brisario.teacher.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.hubert.guide.core.Controller;

import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Activity.AdWebViewActivity;
import com.brisario.teacher.Activity.InterviewLibraryAnswerActivity;
import com.brisario.teacher.Activity.InterviewLibraryAttentionActivity;
import com.brisario.teacher.Activity.InterviewLibraryRehearsalBoActivity;
import com.brisario.teacher.Activity.InterviewLibraryStructureActivity;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.DoubleOneBean;
import com.brisario.teacher.modle.InterviewHomeBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * interviewType is expected to be 1 or 2; any other value leaves the lian layout's visibility as
 * inflated and makes category clicks open nothing while still reporting the click.
 */
public class InterviewLibraryFragment extends BaseFragment {

    /**
     * Starts as an empty string, but onCreate overwrites it with the argument, which is null if
     * the bundle lacks the key.
     */
    private String subjectName = "";
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.id_interview_ji)
    public TextView tv_interview_ji;
    @BindView(R.id.id_interview_liu)
    public TextView tv_interview_liu;
    @BindView(R.id.id_interview_lian)
    public TextView tv_interview_lian;
    @BindView(R.id.tv_study_progress)
    public TextView tv_study_progress;
    @BindView(R.id.tv_study_num)
    public TextView tv_study_num;
    @BindView(R.id.id_interview_lian_layout)
    public RelativeLayout layout_interview_lian;
    @BindView(R.id.double_one)
    public ImageView double_one;
    /**
     * interviewType and subjectId stay 0 when there are no arguments or a key is missing.
     */
    private int interviewType;
    private int subjectId;
    /**
     * dataBean and interviewItems stay null until the first response with code 200 and a non-empty
     * category list; a later response with an empty list keeps the previous values.
     */
    private InterviewHomeBean.DataBean dataBean;
    private List<InterviewHomeBean.DataBean.InterviewItemBean> interviewItems;
    /**
     * Set in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder;
    private InterviewItemAdapter itemAdapter;
    @BindView(R.id.view_subject_item_guide)
    public View mViewGuide;

    /**
     * Kept so a click on the guide can remove the guide that showSubjectGuide opened.
     */
    private Controller guideController;


    /**
     * Arguments travel in a Bundle so the system can restore them when it recreates the fragment;
     * onCreate reads them back under the same three keys.
     */
    public static InterviewLibraryFragment newInstance(int interviewType, String subjectName, int subjectId) {
        InterviewLibraryFragment fragment = new InterviewLibraryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("interviewType", interviewType);
        bundle.putString("subjectName", subjectName);
        bundle.putInt("subjectId", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            interviewType = getArguments().getInt("interviewType", 0);
            subjectName = getArguments().getString("subjectName");
            subjectId = getArguments().getInt("subjectId", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_interview_library, container, false);
        // EventBus throws when the same object registers twice, and unregistering happens only in
        // onDestroy, so a view created again on the same instance must skip this step.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // Binding must come before updateStudyProgress, which uses the bound layout_interview_lian
        // and text views.
        unbinder = ButterKnife.bind(this, view);
        // On a first run dataBean is still null, so this call only sets the lian layout's
        // visibility from interviewType.
        updateStudyProgress();
        // Both requests are asynchronous and tagged with this fragment, so their callbacks may
        // arrive in either order.
        loadInterviewHome();
        loadDoubleOne();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        // The null check covers a fragment destroyed before its view was ever created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 获取面试题库主界面数据
     */
    private void loadInterviewHome() {
        // Code 200 with at least one category replaces the stored data and rebuilds the list, code
        // 200 with no categories changes nothing, and any other code shows the server message as a
        // toast.
        HttpParams params = new HttpParams();
        params.put("subjectId", subjectId);
        HttpRequests.get(ApiUrls.interviewSubjectIdListUrl(), params).tag(this)
                .execute(new JsonCallback(getActivity()) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("面试题库主界面--", response.body());
                        InterviewHomeBean data = new Gson().fromJson(response.body(), InterviewHomeBean.class);
                        if (data.getCode() == 200) {
                            if (data.getData() != null && data.getData().getCategoryList() != null
                                    && data.getData().getCategoryList().size() > 0) {
                                // Both fields are set before updateStudyProgress and
                                // initRecyclerView, which read them.
                                dataBean = data.getData();
                                interviewItems = data.getData().getCategoryList();
                                updateStudyProgress();
                                // Each successful load builds a new adapter, so a refresh message
                                // replaces the whole list.
                                initRecyclerView();
                            }
                        } else {
                            showToast(data.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载活动图片
     */
    private void loadDoubleOne() {
        HttpParams params = new HttpParams();
        params.put("positionType", 3);
        // The stored examTypeId is sent as a string, falling back to "0" when none was saved.
        params.put("examType", SharedPreferences.getInstance().getString("examTypeId","0"));
        HttpRequests.get(ApiUrls.activityNowUrl(), params).tag(this)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("doubleOne--", response.body());

                        DoubleOneBean doubleOneBean = new Gson().fromJson(response.body(), DoubleOneBean.class);
                        if (doubleOneBean.getCode() == 200) {
                            // The image shows only for code 200 with a non-empty imgUrl and a
                            // still-bound double_one; in every other case the view keeps its
                            // visibility from the layout.
                            if (doubleOneBean.getData() != null && !TextUtils.isEmpty(doubleOneBean.getData().getImgUrl()) && double_one != null) {
                                double_one.setVisibility(View.VISIBLE);
                                // Captured per response, so the click handler uses the link from
                                // the load that showed the image; an empty link makes the click do
                                // nothing beyond tracking.
                                String url = doubleOneBean.getData().getLinkUrl();
                                ImageLoader.load(getContext(), doubleOneBean.getData().getImgUrl(), double_one);
                                    double_one.setOnClickListener(view -> {
                                        // When antiShake.check() returns true the click is still
                                        // passed to trackViewOnClick but no page opens, so every
                                        // path through this handler records the click.
                                        if (antiShake.check()) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                            return;
                                        }
                                        if (!TextUtils.isEmpty(url)) {
                                            Intent intent = new Intent(getContext(), AdWebViewActivity.class);
                                            intent.putExtra("url", url);
                                            intent.putExtra("type", "1");
                                            startActivity(intent);
                                        }
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    });

                            }
                        }
                    }
                });
    }

    private void initRecyclerView() {
        // The response can arrive after unbind has cleared rvList, so the list is built only while
        // the view is bound.
        if (rvList == null) {
            return;
        }
        // With nested scrolling off, the list does not take part in nested scrolls and so moves
        // along with its scrolling parent.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // onItemClick reads interviewItems by the clicked position, which matches the adapter's
        // rows because both come from the same list.
        itemAdapter = new InterviewItemAdapter(R.layout.interview_library_home_list_title_item, interviewItems);
        rvList.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }

    private void updateStudyProgress() {
        // A late callback can run after the fragment has left its activity, so nothing is touched
        // then.
        if (getActivity() == null) {
            return;
        }
        // Type 1 shows the lian entry and type 2 hides it.
        if (interviewType == 1) {
            layout_interview_lian.setVisibility(View.VISIBLE);
        } else if (interviewType == 2) {
            layout_interview_lian.setVisibility(View.GONE);
        }

        if (dataBean != null) {
            //更新学习进度和练习数
            if (tv_study_num != null) {
                // The progress text is replaced only when non-empty, so an empty value keeps what
                // was shown; the drill count is always written, so a count of 0 shows as "0".
                if (!TextUtils.isEmpty(dataBean.getProgress())) {
                    tv_study_progress.setText(dataBean.getProgress());
                }
                tv_study_num.setText(String.valueOf(dataBean.getDrillNum()));
            }
        }
    }

    /**
     * Static, so it holds no reference to the fragment; convert fills one row per category with
     * its name, drilled count and total count.
     */
    public static class InterviewItemAdapter extends BaseQuickAdapter<InterviewHomeBean.DataBean.InterviewItemBean, BaseViewHolder> {
        public InterviewItemAdapter(int layoutResId, @Nullable List<InterviewHomeBean.DataBean.InterviewItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, InterviewHomeBean.DataBean.InterviewItemBean item) {
            TextView mTvName = helper.getView(R.id.tv_interview_name);
            TextView mTvPassNum = helper.getView(R.id.tv_course_pass_num);
            TextView mTvTotalNum = helper.getView(R.id.tv_course_total_num);
            mTvName.setText(item.getName());
            // Numbers go through String.valueOf because setText given an int would treat it as a
            // string resource id.
            mTvPassNum.setText(String.valueOf(item.getDrillNum()));
            mTvTotalNum.setText(String.valueOf(item.getTotalNum()));
        }

    }

    /**
     * The binding routes the ji, liu and lian views here; each reports subjectId, its own label
     * and 面试 as class and detail, then opens its screen.
     */
    @OnClick({R.id.id_interview_ji, R.id.id_interview_liu, R.id.id_interview_lian})
    public void onViewClicked(View view) {
        // antiShake is inherited from BaseFragment; a true result drops the click entirely, unlike
        // the image click, which still tracks it.
        if (antiShake.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.id_interview_ji:
                String id = String.valueOf(subjectId);
                String clickItem = "礼仪技巧";
                String className = "面试";
                String detailContent = "面试";
                SensorsDataUtils.questionOperationClick(id, clickItem, className, detailContent);


                Intent intent = new Intent(getContext(), InterviewLibraryAttentionActivity.class);
                // ji and liu open the same activity and differ only in topicType, 2 for ji and 1
                // for liu.
                intent.putExtra("topicType", 2);
                startActivity(intent);

                break;
            case R.id.id_interview_liu:

                String id2 = String.valueOf(subjectId);
                String clickItem2 = "面试流程";
                String className2 = "面试";
                String detailContent2 = "面试";
                SensorsDataUtils.questionOperationClick(id2, clickItem2, className2, detailContent2);
                Intent intent_liu = new Intent(getContext(), InterviewLibraryAttentionActivity.class);
                intent_liu.putExtra("topicType", 1);
                startActivity(intent_liu);
                break;
            case R.id.id_interview_lian:
                String id3 = String.valueOf(subjectId);
                String clickItem3 = "模拟答题";
                String className3 = "面试";
                String detailContent3 = "面试";
                SensorsDataUtils.questionOperationClick(id3, clickItem3, className3, detailContent3);
                Intent intent_lian = new Intent(getContext(), InterviewLibraryAnswerActivity.class);
                // The subject id is sent under the key moduleId here, while category clicks send
                // it as subjectId.
                intent_lian.putExtra("moduleId", subjectId);
                startActivity(intent_lian);
                break;
        }
    }

    /**
     * position indexes interviewItems, which is non-null here because the adapter exists only
     * after a load stored a non-empty list.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (antiShake.check()) {
            return;
        }
        if (interviewType == 1) {
            Intent lit = new Intent(getContext(), InterviewLibraryStructureActivity.class);
            lit.putExtra("categoryId", interviewItems.get(position).getId());
            lit.putExtra("subjectId", subjectId);
            lit.putExtra("subjectName", subjectName);
            lit.putExtra("interviewName", interviewItems.get(position).getName());
            startActivity(lit);
        } else if (interviewType == 2) {
            Intent lit = new Intent(getContext(), InterviewLibraryRehearsalBoActivity.class);
            lit.putExtra("categoryId", interviewItems.get(position).getId());
            lit.putExtra("subjectId", subjectId);
            lit.putExtra("interviewName", interviewItems.get(position).getName());
            lit.putExtra("subjectName", subjectName);
            startActivity(lit);
        }

        // The ids are joined with "" to send them as strings; subjectId 12 and category id 5
        // become "12" and "5".
        GrowingIOUtil.clickExamChapter(subjectId + "", interviewItems.get(position).getId() + "");
    }

    /**
     * Delivered on the main thread so the handlers can touch views; equals is called on msg.msg,
     * so a message must carry non-null text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage msg) {
        if (msg.msg.equals("refresh_interview_data")) {
            loadInterviewHome();
        } else if (msg.msg.equals("showSubjectItemGuide")) {
            showSubjectGuide();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // lastScreenUrl is inherited from BaseFragment.
            JSONObject properties = SensorsDataUtils.getBaseViewJSONObject("面试题库", this.getClass().getName(), lastScreenUrl);
            properties.put("question_type", "面试");
            properties.put("question_subject_id", String.valueOf(subjectId));
            properties.put("question_name", subjectName);
            properties.put("page_title", "面试题库");


            // Closes the QuestionView timing started in onResume, adding the page title, subject
            // id and subject name; any exception while building the properties is printed and
            // swallowed so pausing is not interrupted.
            SensorsDataUtils.trackTimerEnd("QuestionView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String removeSubstring(String oldStr, String removeStr) {
        // Removes every occurrence, not just the first; "a-b-c" with "-" gives "abc".
        return oldStr.replace(removeStr, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with trackTimerEnd in onPause, so each resume-to-pause span gives one timing.
        SensorsDataUtils.trackTimerStart("QuestionView");
    }


    /**
     * Returns when detached because the layout offset conversion needs a context; the guide is
     * shown over the activity, not the fragment's own view.
     */
    private void showSubjectGuide() {
        if (getContext() == null) {
            return;
        }
        // Highlights mViewGuide, with the guide layout shifted up by 130dp converted to pixels.
        // The onRemoved callback posts "showCourseGuide"; onShowed does nothing.
        guideController = com.app.hubert.guide.NewbieGuide.with(getActivity())
                .setLabel("subjectItemInterview")
                .alwaysShow(true)
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLightWithOptions(mViewGuide, HighLight.Shape.ROUND_RECTANGLE, 20, 10,
                                Utils.getOptions(new com.app.hubert.guide.model.RelativeGuide(R.layout.view_guide_subject, Gravity.TOP, -DeviceUtil.dp2px(getContext(), 130f)),
                                        HighLight.Shape.ROUND_RECTANGLE,
                                        this::onGuideClicked)))
                .setOnGuideChangedListener(new com.app.hubert.guide.listener.OnGuideChangedListener() {
                    @Override
                    public void onRemoved(Controller controller) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MainMessage("showCourseGuide"));

                    }

                    @Override
                    public void onShowed(Controller controller) {

                    }
                }).show();
    }

    /**
     * Runs for clicks on the highlighted area; when no guide has been shown yet there is nothing
     * to remove, but the click is still tracked.
     */
    private void onGuideClicked(View view) {
        if (guideController != null) {
            guideController.remove();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

/*
 * Shows one subject's practice screen for the subject and version passed in its arguments. The
 * screen has a statistics header, a three-level expandable tree of knowledge points with answer
 * counts, an optional promotional image, and buttons that open related activities. onCreateView
 * binds the views, registers on EventBus and starts four network requests, all tagged with the
 * fragment so onDestroyView can cancel them. EventBus messages re-fetch statistics or counts after
 * a submission, or show a guide overlay. Visibility changes and pause/resume start and stop a
 * timed analytics event through the canTrack and tracking flags.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;

import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.Activity.AdWebViewActivity;
import com.brisario.teacher.Activity.ErroPractiseListActivity;
import com.brisario.teacher.Activity.ExerciseRecordActivity;
import com.brisario.teacher.Activity.FavoriterItemActivity;
import com.brisario.teacher.Activity.MyNoteActivity;
import com.brisario.teacher.Activity.PractiseActivity;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.BExpandableAdapter;
import com.brisario.teacher.modle.BrushReportBean;
import com.brisario.teacher.modle.BrushStrutsBean;
import com.brisario.teacher.modle.DoubleOneBean;
import com.brisario.teacher.modle.Expand1Item;
import com.brisario.teacher.modle.Expand2Item;
import com.brisario.teacher.modle.ExpandItem;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.SubjectListBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

public class SubjectBrushFragment extends BaseFragment {

    @BindView(R.id.rv_list11)
    public RecyclerView rvList;
    @BindView(R.id.tv_pass_times)
    public TextView tvPassTimes;
    @BindView(R.id.tv_completion_degree)
    public TextView tvCompletionDegree;
    @BindView(R.id.tv_stars_pass_num)
    public TextView tvStarsPassNum;
    @BindView(R.id.view_subject_item_guide)
    public View mViewGuide;
    @BindView(R.id.double_one)
    public ImageView double_one;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; it is null until
     * the first view is created.
     */
    private Unbinder unbinder;
    /**
     * Both ids come from the arguments and stay 0 when there are none; they go into every request
     * body and every intent extra.
     */
    private int subjectId, versionId;
    /**
     * Set in onAttach by casting the context, so the host must be an Activity or the cast throws
     * ClassCastException; used as the context for JsonCallback and intents.
     */
    private Activity activity;
    private SubjectListBean subjectList;
    private List<SubjectListBean.DataBean> subjectItems;
    private BrushReportBean brushReport;
    private BExpandableAdapter expandableAdapter;
    /**
     * Latest tree data from the server, written by both structure loaders and rebuilt into fresh
     * items by refreshAnswerCounts.
     */
    private List<BrushStrutsBean.DataBean> brushStructs;
    /**
     * Set by showSubjectGuide so onGuideClick can dismiss the overlay it returned.
     */
    private Controller guideController;
    /**
     * Last value given to setUserVisibleHint; onResume only starts the timer while this is true.
     */
    private boolean visibleToUser;
    /**
     * canTrack and tracking always flip together in start/stop, so a second visible hint cannot
     * start the timer twice and a second stop cannot end it twice.
     */
    private boolean canTrack = true;
    private boolean tracking = false;
    private String subjectName;


    /**
     * Tap handler for the guide overlay: removing the controller fires onRemoved, which posts the
     * next guide message; the null check covers taps before show() has returned a controller.
     */
    @SensorsDataInstrumented
    private void onGuideClick(View view) {
        if (guideController != null) {
            guideController.remove();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The argument keys set here must match the ones read back in onCreateView.
     */
    public static SubjectBrushFragment newInstance(int subjectId, int versionId,String subjectName) {
        SubjectBrushFragment fragment = new SubjectBrushFragment();
        Bundle args = new Bundle();
        args.putInt("subjectId", subjectId);
        args.putInt("versionId", versionId);
        args.putString("subjectName", subjectName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_brush, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Without arguments, subjectId and versionId stay 0 and subjectName stays null.
        if (null != bundle) {
            subjectId = bundle.getInt("subjectId");
            versionId = bundle.getInt("versionId");
            subjectName = bundle.getString("subjectName");
        }
        // onCreateView runs again each time the view is recreated, and EventBus throws if the same
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initList has to run before loadBrushStructs, because that request's callback calls
        // replaceData on the adapter it creates. The three requests then run concurrently and
        // their responses can arrive in any order.
        initEmpty();
        initList();
        loadBrushReport();
        loadBrushStructs();
        loadDoubleOne();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request tagged with this fragment, so pending responses are dropped once
        // the views are unbound.
        OkGo.getInstance().cancelTag(this);
        if (null != unbinder) {
            unbinder.unbind();
        }
        // Pairs with the registration in onCreateView, so no messages reach the fragment while it
        // has no view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * With priority 100 this subscriber receives MainMessage before lower-priority subscribers on
     * the same thread mode; ThreadMode.MAIN delivers it on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainEventBus(MainMessage msg) {
        // Messages are matched by exact text. "刷题提交成功" refreshes both the statistics and the tree
        // counts in place, "智能练习提交成功" refreshes only the statistics, and "showSubjectItemGuide"
        // shows the overlay.
        if (msg.msg.equals("刷题提交成功")) {
            loadBrushReport();
            loadBrushStructsAndRefresh();
        } else if (msg.msg.equals("智能练习提交成功")) {
            loadBrushReport();
        } else if (msg.msg.equals("showSubjectItemGuide")) {
            showSubjectGuide();
        }
    }


    /**
     * Removes every occurrence of removeText; for example "abcab" with "ab" gives "c". oldStr must
     * not be null.
     */
    private String removeText(String oldStr, String removeText) {
        oldStr = oldStr.replace(removeText, "");
        return oldStr;
    }

    /**
     * Returns early once the fragment is detached. alwaysShow(true) makes the guide appear on
     * every call under the "subjectItem" label, not only the first time. The page highlights
     * mViewGuide with a rounded rectangle and places the guide layout above it, shifted up by
     * 130dp.
     */
    private void showSubjectGuide() {
        if (getContext() == null) {
            return;
        }
        Builder builder = NewbieGuide.with(getActivity())
                .setLabel("subjectItem")
                .alwaysShow(true);
        builder.addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(mViewGuide, HighLight.Shape.ROUND_RECTANGLE, 20, 10,
                                Utils.getOptions(new RelativeGuide(R.layout.view_guide_subject, Gravity.TOP, -DeviceUtil.dp2px(getContext(), 130f)),
                                        HighLight.Shape.ROUND_RECTANGLE, view -> {
                                            onGuideClick(view);
                                        }))
        );
        // When the overlay goes away, onRemoved posts "showCourseGuide" so the next guide
        // elsewhere can follow this one.
        builder.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
            }

            @Override
            public void onRemoved(Controller controller) {
                EventBus.getDefault().post(new MainMessage("showCourseGuide"));
            }
        });
        guideController = builder.show();
    }

    /**
     * Does nothing unless a timer is running. It ends the "QuestionView" timer with properties
     * describing this subject and version. A failure while building the JSON is only printed, and
     * the flags are still reset so tracking can restart later.
     */
    private void stopQuestionTrack() {
        if (tracking) {
            try {
                // 浏览《题库》取题界面及时长
                JSONObject baseViewProperties = SensorsDataUtils.getBaseViewJSONObject("笔试题库", getClass().getName(), lastScreenUrl);
                baseViewProperties.put("question_type", "笔试");
                baseViewProperties.put("question_version_id", String.valueOf(versionId));
                baseViewProperties.put("question_subject_id", String.valueOf(subjectId));
                baseViewProperties.put("question_name", subjectName);
                baseViewProperties.put("exercise_mode", "刷题");
                baseViewProperties.put("page_title", "笔试题库");
                SensorsDataUtils.trackTimerEnd("QuestionView", baseViewProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tracking = false;
            canTrack = true;
        }
    }

    /**
     * Starts the timer that stopQuestionTrack closes by using the same event name.
     */
    private void startQuestionTrack() {
        SensorsDataUtils.trackTimerStart("QuestionView");
        tracking = true;
        canTrack = false;
    }


    /**
     * Leaving the screen ends the timer; canTrack goes back to true so onResume can restart it
     * while the page is still visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopQuestionTrack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions are needed: a resumed page that the pager is not showing must not start
        // timing.
        if (canTrack && visibleToUser) {
            startQuestionTrack();
        }
    }

    /**
     * Becoming visible starts the timer only if none is running, and becoming hidden always tries
     * to stop it. This can run before any view exists, because it touches only the flags and the
     * analytics timer.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (canTrack) {
                startQuestionTrack();
            }
        } else {
            stopQuestionTrack();
        }
    }

    private void initEmpty() {
    }

    /**
     * Converts the server tree into ExpandItem, Expand1Item and Expand2Item levels, copying name,
     * subEleId, subject and version ids, answerCount and count at each level. A null list gives an
     * empty result. Each first- and second-level entry must have a non-null children list, since
     * size() is called on it.
     */
    private List<MultiItemEntity> buildExpandItems(List<BrushStrutsBean.DataBean> list) {
        List<MultiItemEntity> res = new ArrayList<>();
        if (null == list) return res;
        for (int i = 0; i < list.size(); i++) {
            ExpandItem first = new ExpandItem("一级列表标题" + i);
            first.setSubEleName(list.get(i).getSubEleName());
            first.setSubEleId(list.get(i).getSubEleId());
            first.setSubjectId(list.get(i).getSubjectId());
            first.setSubjectVersionId(list.get(i).getSubjectVersionId());
            first.setAnswerCount(list.get(i).getAnswerCount());
            first.setCount(list.get(i).getCount());
            for (int j = 0; j < list.get(i).getChildren().size(); j++) {
                Expand1Item second = new Expand1Item("二级列表标题" + j);
                second.setSubEleName(list.get(i).getChildren().get(j).getSubEleName());
                second.setSubEleId(list.get(i).getChildren().get(j).getSubEleId());
                second.setSubjectId(list.get(i).getChildren().get(j).getSubjectId());
                second.setSubjectVersionId(list.get(i).getChildren().get(j).getSubjectVersionId());
                second.setAnswerCount(list.get(i).getChildren().get(j).getAnswerCount());
                second.setCount(list.get(i).getChildren().get(j).getCount());
                for (int k = 0; k < list.get(i).getChildren().get(j).getChildren().size(); k++) {
                    Expand2Item child = new Expand2Item("三级列表标题" + k);
                    // indexPos is the child's position under its parent; for example, the third
                    // child gets 2.
                    child.setIndexPos(k);
                    child.setSubEleName(list.get(i).getChildren().get(j).getChildren().get(k).getSubEleName());
                    child.setSubEleId(list.get(i).getChildren().get(j).getChildren().get(k).getSubEleId());
                    child.setSubjectId(list.get(i).getChildren().get(j).getChildren().get(k).getSubjectId());
                    child.setSubjectVersionId(list.get(i).getChildren().get(j).getChildren().get(k).getSubjectVersionId());
                    child.setAnswerCount(list.get(i).getChildren().get(j).getChildren().get(k).getAnswerCount());
                    child.setCount(list.get(i).getChildren().get(j).getChildren().get(k).getCount());
                    second.addSubItem(child);
                }
                first.addSubItem(second);
            }
            // Only first-level items go into the result; the lower levels are reachable only
            // through addSubItem, which the adapter uses to expand them.
            res.add(first);
        }
        return res;
    }

    /**
     * Starts with an empty adapter; loadBrushStructs fills it later with replaceData.
     */
    private void initList() {
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        expandableAdapter = new BExpandableAdapter(new ArrayList<>());
        rvList.setAdapter(expandableAdapter);
        expandableAdapter.collapse(0);
    }

    //获取Subject刷题Item列表数据
    private void loadBrushStructs() {
        // Request body is a JSON object with the keys subjectId and subjectVersionId; for example,
        // subject 5 and version 2 become {"subjectId":5,"subjectVersionId":2}, with key order not
        // fixed.
        Map<String, Object> map = new HashMap<>();
        map.put("subjectId", subjectId);
        map.put("subjectVersionId", versionId);
        Gson gson = new Gson();
        PostRequest<String> datePostRequest = HttpRequests.postJson(ApiUrls.brushStrutsUrl(), gson.toJson(map)).tag(this);
        datePostRequest.execute(new JsonCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("刷题==", response.body());
                Gson gson = new Gson();
                //用于判断code提示信息
                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {//200成功
                    BrushStrutsBean brushStructBean = gson.fromJson(response.body(), BrushStrutsBean.class);
                    brushStructs = brushStructBean.getData();
                    // replaceData swaps the whole list for freshly built, collapsed top-level
                    // items.
                    expandableAdapter.replaceData(buildExpandItems(brushStructs));
                } else {
                    showToast(simpleBean.getMsg());//不成功提示错误信息
                }
            }
        });
    }

    //获取Subject刷题Item列表数据
    private void loadBrushStructsAndRefresh() {
        Map<String, Object> map = new HashMap<>();
        map.put("subjectId", subjectId);
        map.put("subjectVersionId", versionId);
        Gson gson = new Gson();
        PostRequest<String> datePostRequest = HttpRequests.postJson(ApiUrls.brushStrutsUrl(), gson.toJson(map)).tag(this);
        datePostRequest.execute(new JsonCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("刷题==", response.body());
                Gson gson = new Gson();
                //用于判断code提示信息
                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {//200成功
                    BrushStrutsBean brushStructBean = gson.fromJson(response.body(), BrushStrutsBean.class);
                    brushStructs = brushStructBean.getData();
                    refreshAnswerCounts();
                } else {
                    showToast(simpleBean.getMsg());//不成功提示错误信息
                }
            }
        });
    }



    /**
     * GET request with positionType 3 and the exam type saved in shared preferences, defaulting to
     * "0". It uses a plain StringCallback instead of JsonCallback. Only a 200 response with data
     * and a non-empty image URL makes the image visible; otherwise the view keeps its layout
     * visibility.
     */
    private void loadDoubleOne() {
        HttpParams params = new HttpParams();
        params.put("positionType", 3);
        params.put("examType", SharedPreferences.getInstance().getString("examTypeId", "0"));
        GetRequest<String> getRequest = HttpRequests.get(ApiUrls.activityNowUrl(), params).tag(this);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("doubleOne--", response.body());
                Gson gson = new Gson();
                DoubleOneBean bean = gson.fromJson(response.body(), DoubleOneBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getImgUrl())) {
                        // ButterKnife's unbind clears bound fields, so the view may be null if the
                        // response arrives after onDestroyView.
                        if (double_one != null) {
                            double_one.setVisibility(View.VISIBLE);
                            // Copied into a final local so the click lambda captures the URL of
                            // this response.
                            final String linkUrl = bean.getData().getLinkUrl();
                            // Glide is started only while the fragment has an activity; the click
                            // listener is set either way.
                            if (getActivity() != null) {
                                GlideApp.with(getActivity())
                                        .load(bean.getData().getImgUrl())
                                        .into(double_one);
                            }
                            double_one.setOnClickListener(view -> openLink(linkUrl, view));
                        }
                    }
                }
            }

            @SensorsDataInstrumented
            private void openLink(String linkUrl, View view) {
                if (antiShake.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (!TextUtils.isEmpty(linkUrl)) {
                    Intent intent = new Intent(getActivity(), AdWebViewActivity.class);
                    intent.putExtra("url", linkUrl);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 刷新各级答题数量
     */
    private void refreshAnswerCounts() {
        int adapterPosition = SharedPreferences.getInstance().getInt("adapterPosition", 0);
        if (expandableAdapter == null) return;
        List<MultiItemEntity> data = expandableAdapter.getData();
        List<MultiItemEntity> brushList = buildExpandItems(brushStructs);
        // When the adapter or the fresh tree is empty, nothing is copied and the adapter is not
        // notified.
        if (data != null && data.size() > 0 && brushList.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < brushList.size(); j++) {
                    if (data.get(i).getItemType() == 0 && brushList.get(j).getItemType() == 0) {
                        ExpandItem one = (ExpandItem) data.get(i);
                        ExpandItem two = (ExpandItem) brushList.get(j);
                        if (one.getSubEleId() == two.getSubEleId()) {//SubEleId相等
                            one.setAnswerCount(two.getAnswerCount());//更新answerCount;
                        }
                        List<Expand1Item> expand1ItemList = one.getSubItems();
                        List<Expand1Item> expand1ItemList1 = two.getSubItems();
                        for (int m = 0; m < expand1ItemList.size(); m++) {
                            for (int n = 0; n < expand1ItemList1.size(); n++) {
                                if (expand1ItemList.get(m).getSubEleId() == expand1ItemList1.get(n).getSubEleId()) {
                                    expand1ItemList.get(m).setAnswerCount(expand1ItemList1.get(n).getAnswerCount());
                                }
                                List<Expand2Item> expand2ItemList = expand1ItemList.get(m).getSubItems();
                                List<Expand2Item> expand2ItemList1 = expand1ItemList1.get(n).getSubItems();
                                for (int m1 = 0; m1 < expand2ItemList.size(); m1++) {
                                    for (int n1 = 0; n1 < expand2ItemList1.size(); n1++) {
                                        if (expand2ItemList.get(m1).getSubEleId() == expand2ItemList1.get(n1).getSubEleId()) {//SubEleId相等
                                            expand2ItemList.get(m1).setAnswerCount(expand2ItemList1.get(n1).getAnswerCount());//更新answerCount;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Expanded children sit in the adapter list next to their parents, so
                    // lower-level items are also matched directly here, besides through their
                    // parents above.
                    if (data.get(i).getItemType() == 1 && brushList.get(j).getItemType() == 1) {
                        Expand1Item one = (Expand1Item) data.get(i);
                        Expand1Item two = (Expand1Item) brushList.get(j);
                        if (one.getSubEleId() == two.getSubEleId()) {//SubEleId相等
                            one.setAnswerCount(two.getAnswerCount());//更新answerCount;
                        }
                        List<Expand2Item> expand2ItemList = one.getSubItems();
                        List<Expand2Item> expand2ItemList1 = two.getSubItems();
                        for (int m2 = 0; m2 < expand2ItemList.size(); m2++) {
                            for (int n2 = 0; n2 < expand2ItemList1.size(); n2++) {
                                if (expand2ItemList.get(m2).getSubEleId() == expand2ItemList1.get(n2).getSubEleId()) {//SubEleId相等
                                    expand2ItemList.get(m2).setAnswerCount(expand2ItemList1.get(n2).getAnswerCount());//更新answerCount;
                                }
                            }
                        }
                    }

                    if (data.get(i).getItemType() == 2 && brushList.get(j).getItemType() == 2) {
                        Expand2Item one = (Expand2Item) data.get(i);
                        Expand2Item two = (Expand2Item) brushList.get(j);
                        if (one.getSubEleId() == two.getSubEleId()) {//SubEleId相等
                            one.setAnswerCount(two.getAnswerCount());//更新answerCount;
                        }
                    }
                }
            }
            // A single notifyDataSetChanged after all copies redraws every row at once.
            expandableAdapter.notifyDataSetChanged();
        }
    }


    //刷题统计
    private void loadBrushReport() {
        Map<String, Object> map = new HashMap<>();
        map.put("subjectId", subjectId);
        map.put("subjectVersionId", versionId);
        Gson gson = new Gson();
        PostRequest<String> stringPostRequest = HttpRequests.postJson(ApiUrls.brushStatisticalUrl(), gson.toJson(map)).tag(this);
        stringPostRequest.execute(new JsonCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("获取科目统计==", response.body());
                Gson gson = new Gson();
                brushReport = gson.fromJson(response.body(), BrushReportBean.class);
                if (brushReport.getCode() == 200) {
                    BrushReportBean.DataBean data = brushReport.getData();
                    if (data != null) {
                        // The text views are checked because a response can land after unbind has
                        // cleared them; the rates are shown exactly as the server formats them.
                        if (tvPassTimes != null && tvCompletionDegree != null && tvStarsPassNum != null) {
                            tvPassTimes.setText(String.valueOf(data.getBrushNum()));
                            tvCompletionDegree.setText(data.getCompleteRate());
                            tvStarsPassNum.setText(data.getRightRate());
                        }
                    }
                } else {
                    showToast(brushReport.getMsg());
                }
            }
        });
    }


    /**
     * ButterKnife routes these five ids here. When antiShake.check() returns true, the click is
     * ignored. Every case except the note button sends an analytics event first. Every case starts
     * an activity with subjectId and versionId extras, and the smart-practice case also passes
     * source 1.
     */
    @OnClick({R.id.tv_training_record, R.id.tv_wrong_training, R.id.tv_topic_collection, R.id.tv_intelligence_training, R.id.tv_my_note})
    public void onViewClicked(View view) {
        if (antiShake.check()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_training_record://练习记录
                SensorsDataUtils.questionOperationClick(String.valueOf(subjectId), "练习记录", "笔试", "刷题");
                Intent exerciseRecord = new Intent(activity, ExerciseRecordActivity.class);
                exerciseRecord.putExtra("versionId", versionId);
                exerciseRecord.putExtra("subjectId", subjectId);
                startActivity(exerciseRecord);
                break;
            case R.id.tv_wrong_training://错题练习
                SensorsDataUtils.questionOperationClick(String.valueOf(subjectId), "错题练习", "笔试", "刷题");
                Intent erroPractiseActivity = new Intent(activity, ErroPractiseListActivity.class);
                erroPractiseActivity.putExtra("subjectId", subjectId);
                erroPractiseActivity.putExtra("versionId", versionId);
                startActivity(erroPractiseActivity);
                break;
            case R.id.tv_topic_collection://题目收藏
                SensorsDataUtils.questionOperationClick(String.valueOf(subjectId), "题目收藏", "笔试", "刷题");
                Intent favoriterItemActivity = new Intent(getActivity(), FavoriterItemActivity.class);
                favoriterItemActivity.putExtra("subjectId", subjectId);
                favoriterItemActivity.putExtra("versionId", versionId);
                startActivity(favoriterItemActivity);
                break;
            case R.id.tv_intelligence_training://智能练习
                SensorsDataUtils.questionOperationClick(String.valueOf(subjectId), "智能练习", "笔试", "刷题");
                Intent intent = new Intent(activity, PractiseActivity.class);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("versionId", versionId);
                intent.putExtra("source", 1);
                startActivity(intent);
                break;
            case R.id.tv_my_note://我的笔记
                Intent noteIntent = new Intent(activity, MyNoteActivity.class);
                noteIntent.putExtra("versionId", versionId);
                noteIntent.putExtra("subjectId", subjectId);
                startActivity(noteIntent);
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}

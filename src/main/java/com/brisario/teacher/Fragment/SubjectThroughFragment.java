/*
 * Shows a subject's practice statistics, chapter list and an ad image, based on the subjectId,
 * versionId and subjectName arguments. Three requests fill the bound text views, a RecyclerView of
 * chapters and the double_one image. Every request is tagged with the fragment so onDestroyView
 * can cancel them before the views are unbound, and the callbacks still check for nulled views. An
 * EventBus subscription reloads data when a submission message arrives. Separately, two flags
 * drive a timed analytics event that starts when the page is visible and resumed, and ends when it
 * is hidden or paused.
 */
package com.brisario.teacher.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Activity.AdWebViewActivity;
import com.brisario.teacher.Activity.ErroPractiseListActivity;
import com.brisario.teacher.Activity.ExerciseRecordActivity;
import com.brisario.teacher.Activity.FavoriterItemActivity;
import com.brisario.teacher.Activity.MyNoteActivity;
import com.brisario.teacher.Activity.PassCardActivity;
import com.brisario.teacher.Activity.PractiseActivity;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.SubjectListAdapter;
import com.brisario.teacher.modle.DoubleOneBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.SubjectListBean;
import com.brisario.teacher.modle.SubjectReportBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.lzy.okgo.OkGo;

import com.lzy.okgo.callback.StringCallback;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SubjectThroughFragment extends BaseFragment {
    /**
     * subjectId and versionId default to 0 when no arguments are set. Both are sent with every
     * request and with every launched activity.
     */
    private int subjectId;
    private int versionId;
    private String subjectName;

    /**
     * Chapter rows from the latest chapter response. The adapter and onItemClick share this same
     * list, so a click position indexes it directly.
     */
    private List<SubjectListBean.DataBean> dataList;
    private SubjectReportBean subjectReportBean;
    private SubjectListBean subjectListBean;
    /**
     * Returned by ButterKnife.bind and used in onDestroyView to clear the bound fields.
     */
    private Unbinder butterknifeUnbinder;


    /**
     * The five view fields below are filled by SubjectThroughFragment_ViewBinding and set back to
     * null on unbind. That is why the network callbacks test them before use.
     */
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    @BindView(R.id.tv_completion_degree)
    public TextView tvCompletionDegree;

    @BindView(R.id.tv_pass_times)
    public TextView tvPassTimes;

    @BindView(R.id.tv_stars_pass_num)
    public TextView tvStarsPassNum;

    @BindView(R.id.double_one)
    public ImageView double_one;

    /**
     * Set in onAttach and used as the Context for requests, the layout manager and most intents.
     */
    private Activity activity;

    public SubjectThroughFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subject_through, container, false);
        // Binding happens before any loader runs, so the view fields exist by the time responses
        // arrive.
        butterknifeUnbinder = ButterKnife.bind(this, view);
        // Arguments are read before the requests below because those requests send subjectId and
        // versionId. The keys match the ones newInstance writes.
        Bundle bun = getArguments();
        if (bun != null) {
            subjectId = bun.getInt("subjectId");
            versionId = bun.getInt("versionId");
            subjectName = bun.getString("subjectName");
        }
        // Checked first because EventBus rejects registering an object that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        init2();
        // The three loaders each fire an asynchronous request, and their responses may arrive in
        // any order.
        loadSubjectStatistics();
        loadStars();
        loadDoubleOneAd();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host Context to be an Activity; any other context type throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    private void init2() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests tagged with this fragment before unbind nulls the view fields.
        OkGo.getInstance().cancelTag(this);

        // The unbinder is null when onCreateView never ran. Its unbind throws if called a second
        // time, so this must run only once per created view.
        if (butterknifeUnbinder != null) {
            butterknifeUnbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Called each time a chapter response has data. It builds a new adapter over dataList,
     * replacing any previous one, and does nothing if the view has been unbound.
     */
    private void setupRecyclerView() {
        if (rvList != null) {
            // Turns off nested scrolling, so the list does not dispatch nested scroll events to a
            // scrolling parent.
            rvList.setNestedScrollingEnabled(false);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);

            rvList.setLayoutManager(mLayoutManager);
            BaseQuickAdapter adapter = new SubjectListAdapter(R.layout.item_subject_list, dataList);
            // Row clicks go to onItemClick along with the row position.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                onItemClick(adapter1, view, position);
            });
            rvList.setAdapter(adapter);
        }
    }

    /**
     * Posts subjectId and subjectVersionId as a JSON body. On a 200 code it replaces dataList and
     * rebuilds the list; an empty or missing data list leaves the current list in place.
     */
    private void loadStars() {
        Map map = new HashMap<>();
        map.put("subjectId", subjectId);
        map.put("subjectVersionId", versionId);

        HttpRequests.postJson(ApiUrls.exerciseChaptersUrl(), new Gson().toJson(map)).tag(this).execute(new JsonCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("获取的星星==", response.body());
                Gson gson = new Gson();
                // The body is parsed twice: first as SimpleBean to read only code and msg, then as
                // SubjectListBean once the code is 200.
                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    subjectListBean = gson.fromJson(response.body(), SubjectListBean.class);

                    if (subjectListBean.getData() != null && subjectListBean.getData().size() > 0) {
                        dataList = subjectListBean.getData();
                        setupRecyclerView();
                    }

                } else {
                    // A non-200 code shows the server message, which showToast skips when it is
                    // empty.
                    showToast(simpleBean.getMsg());
                }
            }
        });
    }

    /**
     * Latest value passed to setUserVisibleHint; onResume starts tracking only when it is true.
     */
    private boolean visibleToUser;

    /**
     * Becoming visible starts the timer only if no timing is already running. Becoming hidden ends
     * any running timing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (trackReady) {
                startTrack();
            }

        } else {
            endTrack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags must hold: trackReady blocks a second start while a timer runs, and
        // visibleToUser keeps a hidden page from being timed.
        if (trackReady && visibleToUser) {
            startTrack();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing closes any open timing, so a later resume can start a fresh one.
        endTrack();
    }

    /**
     * Starts the QuestionView timer and flips both flags, so no further start happens until
     * endTrack runs.
     */
    private void startTrack() {
        LogUtils.d("---TrackStart");
        SensorsDataUtils.trackTimerStart("QuestionView");
        tracking = true;
        trackReady = false;
    }

    /**
     * trackReady and tracking are kept opposite by their initial values, startTrack and endTrack:
     * a timing is either open or ready to open.
     */
    private boolean trackReady = true;
    private boolean tracking = false;

    /**
     * Does nothing unless a timing is open, so repeated hide and pause calls send only one end
     * event.
     */
    private void endTrack() {
        if (tracking) {
            LogUtils.d("---TrackEnd" + lastScreenUrl);

            try {
                // Builds the event properties from the base page object plus the version ID, the
                // subject ID, the subject name and fixed mode labels. The IDs are sent as strings.
                JSONObject jo = SensorsDataUtils.getBaseViewJSONObject("笔试题库", this.getClass().getName(), lastScreenUrl);
                jo.put("question_type", "笔试");
                jo.put("question_version_id", String.valueOf(versionId));
                jo.put("question_subject_id", String.valueOf(subjectId));
                jo.put("question_name", subjectName);
                jo.put("exercise_mode", "闯关");

                jo.put("page_title", "笔试题库");

                SensorsDataUtils.trackTimerEnd("QuestionView", jo);
            } catch (Exception e) {
                // A failure while building the properties is only printed. The flags below still
                // reset, so the timing counts as closed even if no end event was sent.
                e.printStackTrace();
            }
            tracking = false;
            trackReady = true;
        }
    }

    /**
     * 查询科目统计
     */
    private void loadSubjectStatistics() {


        // Posts the same two IDs to the statistics URL. The response is ignored once any of the
        // three text views has been unbound.
        Map map = new HashMap<>();
        map.put("subjectId", subjectId);
        map.put("subjectVersionId", versionId);

        HttpRequests.postJson(ApiUrls.exerciseSubjectStatUrl(), new Gson().toJson(map)).tag(this).execute(new JsonCallback(activity) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("获取科目统计==", response.body());
                if (tvPassTimes == null || tvStarsPassNum == null || tvCompletionDegree == null) {
                    return;
                }
                Gson gson = new Gson();
                subjectReportBean = gson.fromJson(response.body(), SubjectReportBean.class);
                if (subjectReportBean.getCode() == 200) {
                    SubjectReportBean.DataBean dataBean = subjectReportBean.getData();
                    if (dataBean != null) {
                        // The pass count and the perfect-pass count are shown as plain integers.
                        tvPassTimes.setText(String.valueOf(dataBean.getBreakthroughNum()));

                        tvStarsPassNum.setText(String.valueOf(dataBean.getBreakthroughPerfectPassedNum()));

                        int totalBreakthroughNum = dataBean.getTotalBreakthroughNum();
                        int breakthroughPassedNum = dataBean.getBreakthroughPassedNum();
                        // A zero total would make the division below meaningless, so the page
                        // shows 0% directly.
                        if (totalBreakthroughNum == 0) {
                            tvCompletionDegree.setText("0%");
                        } else {
                            NumberFormat numberFormat = NumberFormat.getInstance();
                            numberFormat.setMaximumFractionDigits(0);
                            // Completion is passed / total * 100 with no decimals. For example, 3
                            // passed of 7 gives 42.857..., which formats as 43 and shows as 43%.
                            // Separators follow the default locale's NumberFormat.
                            String result = numberFormat.format((float) breakthroughPassedNum / (float) totalBreakthroughNum * 100);
                            tvCompletionDegree.setText(result + "%");
                        }
                    }


                } else {
                    // Unlike loadStars, the code is read from the full SubjectReportBean rather
                    // than from a separate SimpleBean parse.
                    showToast(subjectReportBean.getMsg());
                }
            }
        });
    }

    /**
     * Delivered on the main thread with priority 100, so it runs ahead of lower-priority
     * subscribers to the same message. The text must match exactly: the first message reloads both
     * statistics and chapters, the second reloads only the statistics.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage msg) {
        if (msg.msg.equals("刷题提交成功")) {
            loadSubjectStatistics();
            loadStars();
        } else if (msg.msg.equals("智能练习提交成功")) {
            loadSubjectStatistics();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns without action when antiShake.check() is true.
        if (antiShake.check()) return;
        // Opens the chapter card screen with the chapter ID and name taken from dataList at the
        // clicked position, plus the subject and version IDs.
        Intent intent = new Intent(activity, PassCardActivity.class);
        intent.putExtra("versionId", versionId);
        intent.putExtra("chapterId", dataList.get(position).getExamChapterId());
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("chapterName", dataList.get(position).getChapterName());
        startActivity(intent);
    }

    /**
     * Stores the three values as arguments, so onCreateView can read them back under the same
     * keys, including after the fragment is recreated.
     */
    public static SubjectThroughFragment newInstance(int subjectId, int versionId, String subjectName) {
        SubjectThroughFragment fragment = new SubjectThroughFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        bundle.putInt("versionId", versionId);
        bundle.putString("subjectName", subjectName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles the five buttons wired in SubjectThroughFragment_ViewBinding. Each button launches
     * one activity and passes subjectId and versionId.
     */
    @OnClick({R.id.tv_intelligence_training, R.id.tv_wrong_training, R.id.tv_my_note, R.id.tv_topic_collection, R.id.tv_training_record})
    public void onViewClicked(View view) {
        if (antiShake.check()) return;
        Intent intent;
        // Every case except tv_my_note also records an analytics click event before starting its
        // activity.
        switch (view.getId()) {
            case R.id.tv_intelligence_training:
                SensorsDataUtils.questionOperationClick(String.valueOf(subjectId), "智能练习", "笔试", "闯关");
                intent = new Intent(activity, PractiseActivity.class);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("versionId", versionId);
                // The extra source with value 2 is passed only to the practice screen.
                intent.putExtra("source", 2);
                startActivity(intent);
                break;
            case R.id.tv_wrong_training:
                SensorsDataUtils.questionOperationClick(String.valueOf(subjectId), "错题练习", "笔试", "闯关");
                intent = new Intent(activity, ErroPractiseListActivity.class);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("versionId", versionId);
                startActivity(intent);
                break;
            case R.id.tv_my_note:
                intent = new Intent(activity, MyNoteActivity.class);
                intent.putExtra("versionId", versionId);
                intent.putExtra("subjectId", subjectId);
                startActivity(intent);
                break;
            case R.id.tv_topic_collection:
                SensorsDataUtils.questionOperationClick(String.valueOf(subjectId), "题目收藏", "笔试", "闯关");
                intent = new Intent(getActivity(), FavoriterItemActivity.class);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("versionId", versionId);
                startActivity(intent);
                break;
            case R.id.tv_training_record:
                SensorsDataUtils.questionOperationClick(String.valueOf(subjectId), "练习记录", "笔试", "闯关");
                intent = new Intent(activity, ExerciseRecordActivity.class);
                intent.putExtra("versionId", versionId);
                intent.putExtra("subjectId", subjectId);
                startActivity(intent);
                break;
        }
    }

    /*
     * 加载广告图
     * */
    private void loadDoubleOneAd() {
        // Requests the current ad with position type 3 and the exam type from SharedPreferences,
        // falling back to "0" when none is stored.
        HttpParams params = new HttpParams();
        params.put("positionType", 3);
        params.put("examType", SharedPreferences.getInstance().getString("examTypeId", "0"));
        // The image is shown only when the code is 200, data exists, imgUrl is non-empty and
        // double_one is still bound.
        HttpRequests.get(ApiUrls.activityNowUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("doubleOne--", response.body());
                        DoubleOneBean doubleOneBean = new Gson().fromJson(response.body(), DoubleOneBean.class);
                        if (doubleOneBean.getCode() == 200) {
                            if (doubleOneBean.getData() != null) {
                                if (!TextUtils.isEmpty(doubleOneBean.getData().getImgUrl())) {
                                    if (double_one != null) {
                                        double_one.setVisibility(View.VISIBLE);
                                        String linkUrl = doubleOneBean.getData().getLinkUrl();
                                        // The image loads only while the fragment has an activity;
                                        // the view is made visible either way.
                                        if (getActivity() != null) {
                                            GlideApp.with(getActivity())
                                                    .load(doubleOneBean.getData().getImgUrl())
                                                    .into(double_one);
                                        }
                                        // linkUrl is captured when the response arrives. A click
                                        // opens the web page, with type "1", only if linkUrl is
                                        // non-empty.
                                        double_one.setOnClickListener(view -> {
                                            if (antiShake.check()) return;
                                            if (!TextUtils.isEmpty(linkUrl)) {
                                                Intent intent = new Intent(getActivity(), AdWebViewActivity.class);
                                                intent.putExtra("url", linkUrl);
                                                intent.putExtra("type", "1");
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                });

    }

    // toast
    @Override
    public void showToast(String msg) {
        // A null or empty message produces no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}

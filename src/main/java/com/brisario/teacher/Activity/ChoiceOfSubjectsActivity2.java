/*
 * Lets the user pick an exam type, then a period under it, then a subject under that period, and
 * saves the choice to the server. getKemuList loads the whole tree once; selectExamType,
 * selectPeriod and selectSubject each record ids and names in fields and build the next grid down.
 * On startup, the choice saved in SharedPreferences is restored through the same selectors with
 * isClick false, so nothing is submitted. A tap on a subject, or a tapped period with no subjects,
 * calls submitExamType. After a successful save it writes the choice back to preferences and
 * navigates according to the type extra.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ExamTypeListBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;

import org.greenrobot.eventbus.EventBus;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.lzy.okgo.callback.StringCallback;

//选择科目，学段
public class ChoiceOfSubjectsActivity2 extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_titile)
    public TextView tvTitle;

    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;

    @BindView(R.id.line)
    public View line;

    @BindView(R.id.sv_scrollview)
    public MyScrollView myScrollView;

    @BindView(R.id.rl_head)
    public RelativeLayout rlHead;

    @BindView(R.id.viewStub_network_error)
    public ViewStub mViewStubNetworkError;

    @BindView(R.id.rv_list_leixing)
    public RecyclerView rvListLeixing;

    @BindView(R.id.rv_list_xueduan)
    public RecyclerView rvListXueduan;

    @BindView(R.id.rv_list_kemu)
    public RecyclerView rvListKemu;

    @BindView(R.id.ll_xueduan)
    public LinearLayout llXueduan;

    @BindView(R.id.ll_kemu)
    public LinearLayout llKemu;

    @BindView(R.id.rl_bottom_prompt)
    public RelativeLayout rlBottomPrompt;


    /**
     * The adapters are rebuilt each time their grid is populated, so a reference stays valid only
     * until the level above is reselected.
     */
    private ExamTypeAdapter examTypeAdapter;
    private PeriodAdapter periodAdapter;
    private SubjectAdapter subjectAdapter;
    private SubjectAdapter pendingSubjectAdapter;
    /**
     * These lists are slices of one response tree: examPeriods comes from the selected exam type
     * and subjects from the selected period.
     */
    private List<ExamTypeListBean.DataBean> examTypes;
    private List<ExamTypeListBean.DataBean.ExamPeriodBean> examPeriods;
    private List<ExamTypeListBean.DataBean.ExamPeriodBean.SubjectBean> subjects;
    /**
     * Launch mode read from the "type" extra. 0 shows the bottom prompt, hides the back arrow,
     * asks for a second back press to exit and sends tracking events; 1 and 2 close on back.
     */
    private int type;
    private AntiShake antiShake3;
    private View networkErrorView;
    /**
     * The current choice, filled in level by level by the select methods and read by
     * submitExamType. Choosing a new exam type does not clear the period and subject fields; they
     * keep their earlier values until a period is picked.
     */
    private String examTypeId;
    private String examTypeName;
    private String examPeriodId;
    private String examPeriodName;
    private String subjectId;
    private String subjectName;
    private String paperTypeName;
    private int paperTypeId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // type must be read before initView, because initView uses it to decide whether the back
        // arrow is shown. getKemuList is asynchronous, so the listeners set afterwards are in
        // place long before any data arrives.
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_of_subjects2);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        antiShake3 = new AntiShake();

        SensorsDataUtils.isLogin(true);
        initView();
        getKemuList();
        initListener();

        if (type == 0) {
            GrowingIOUtil.viewExamTypePageTrack();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here. Other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 1 || type == 2) {
                finish();
            } else {
                // On the first press, exitPressed is set and a message is scheduled for 2000 ms
                // later that clears it. A second press inside that window finishes every activity;
                // a later press starts the cycle again.
                if (!exitPressed) {
                    exitPressed = true; // 准备退出
                    Message message = new Message();
                    message.what = -1;
                    exitHandler.sendMessageDelayed(message, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

                    Toast toast = Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return false;
                } else { // 退出
                    finish();
                    AppManager.getAppManager().exitTst();
                    AppManager.getAppManager().finishAllActivity();
                    return false;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Exit flag for the double-back rule. It is set in onKeyDown and cleared by exitHandler when
     * the -1 message arrives.
     */
    private boolean exitPressed = false;
    //    使用handler发送一个延时任务，是否退出为false，延时到了之后没有再次返回为false，则就是不允许退出了
    @SuppressLint("HandlerLeak")
    private Handler exitHandler = new Handler() {
        // Only what == -1 is acted on, matching the message that onKeyDown sends.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                exitPressed = false;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Ends the page-view timer started in onResume under the same event name. Any
            // exception from building the properties is caught, so pausing never fails because of
            // tracking.
            SensorsDataUtils.trackTimerEnd("ExamTypePageView",
                    SensorsDataUtils.getBaseViewJSONObject("选择报考类型", getClass().getName(), lastScreenUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with trackTimerEnd in onPause, so each visible period of the page is timed once.
        SensorsDataUtils.trackTimerStart("ExamTypePageView");
    }


    private void initView() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        tvTitle.setVisibility(View.GONE);
        tvTitle.setText("我的报考类型");
        // The back arrow appears only for non-zero types. Type 0 exits through the double back
        // press instead.
        if (type != 0) {
            ivBack.setVisibility(View.VISIBLE);
        }
        line.setVisibility(View.GONE);

    }

    private void initListener() {
        if (type == 0) {
            rlBottomPrompt.setVisibility(View.VISIBLE);
        } else {
            rlBottomPrompt.setVisibility(View.GONE);
        }

        // Shows the title once the scroll view has moved at all. For example, scrollY 30 with a
        // 200 px header gives a ratio of 0.15, which is positive, so the title shows. At scrollY 0
        // the ratio is 0, or NaN if the header height is also 0, and both fail the check, so the
        // title hides.
        myScrollView.setOnScrollListener(scrollY -> {

            float headHeight = rlHead.getMeasuredHeight();
            float scrolled = scrollY;
            float ratio = scrolled / headHeight;
            if (ratio > 0) {
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Loads the full type, period and subject tree. A network error, a non-200 code or an empty
     * data list all show the retry view; only a non-200 code also shows the server message.
     */
    private void getKemuList() {
        HttpParams params = new HttpParams();
        GetRequest<String> getRequest = HttpRequests.get(ApiUrls.examTypeListUrl(), params);
        getRequest.tag(this).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showErrorView();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("我的报考类型--", response.body());
                ExamTypeListBean examTypeListBean = new Gson().fromJson(response.body(), ExamTypeListBean.class);
                if (examTypeListBean.getCode() == 200) {
                    if (examTypeListBean.getData() != null && examTypeListBean.getData().size() > 0) {
                        examTypes = examTypeListBean.getData();
                        setKemuData();
                    } else {
                        showErrorView();
                    }
                } else {
                    showErrorView();
                    showToast(examTypeListBean.getMsg());
                }

            }
        });
    }

    /**
     * Builds the two-column exam-type grid and then restores the saved exam type. An entry is
     * restored only if both examTypeId and paperType match. For example, a saved id "3" with
     * paperType 2 skips an entry ("3", 1) and selects ("3", 2). The loop stops at the first match.
     */
    private void setKemuData() {
        rvListLeixing.setNestedScrollingEnabled(false);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvListLeixing.setLayoutManager(linearLayoutManager);

        examTypeAdapter = new ExamTypeAdapter(R.layout.item_choose_exam_type, examTypes);
        rvListLeixing.setAdapter(examTypeAdapter);

        // A tap passes isClick true, so the period grid is shown with nothing selected and the
        // subject grid stays hidden until a period is tapped.
        examTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectExamType(position,true);
                if (type == 0) {
                    GrowingIOUtil.chooseExamTypeTrack(examTypeName + paperTypeName);
                }
            }
        });
        String examTypeId = SharedPreferences.getInstance().getString("examTypeId", "");
        int paperType = SharedPreferences.getInstance().getInt("paperType", 0);
        // If nothing is saved, no exam type is preselected and the lower grids stay hidden.
        if (!TextUtils.isEmpty(examTypeId)) {
            for (int i = 0; i < examTypes.size(); i++) {
                if (examTypes.get(i).getExamTypeId().equals(examTypeId)) {
                    if (examTypes.get(i).getPaperTypeId() == paperType) {
                        selectExamType(i, false);
                        return;
                    }

                }
            }
        }
    }

    private void setXueduanShow(boolean isSee) {
        if (isSee) {
            llXueduan.setVisibility(View.VISIBLE);
        } else {
            llXueduan.setVisibility(View.GONE);
        }
    }

    private void setKemuShow(boolean isSee) {
        if (isSee) {
            llKemu.setVisibility(View.VISIBLE);
        } else {
            llKemu.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the three-column period grid and always hides the subject grid, so a stale subject
     * list from another exam type is not left on screen.
     */
    private void setPeriodData(boolean isClick) {
        setXueduanShow(true);
        setKemuShow(false);
        rvListXueduan.setNestedScrollingEnabled(false);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvListXueduan.setLayoutManager(linearLayoutManager);

        periodAdapter = new PeriodAdapter(R.layout.dialog_choose_exam_type_gridview, examPeriods);
        rvListXueduan.setAdapter(periodAdapter);

        periodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPeriod(position,true);
                if (type == 0) {
                    GrowingIOUtil.choosePeriodTrack(examPeriodName);
                }
            }
        });

        // The saved period is restored only on the startup path. The loop has no break, so every
        // entry whose id matches is selected in turn, and the last one stays selected.
        if (!isClick) {
            //            设置默认学段
            String xueduanId = SharedPreferences.getInstance().getString("examPeriodId", "0");
            for (int i = 0; i < examPeriods.size(); i++) {
                if (xueduanId.equals(examPeriods.get(i).getId())) {
                    selectPeriod(i, false);
                }
            }
        }

    }

    /**
     * Builds the three-column subject grid for the period that is currently selected.
     */
    private void setSubjectData(boolean isClick) {
        setKemuShow(true);
        rvListKemu.setNestedScrollingEnabled(false);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvListKemu.setLayoutManager(linearLayoutManager);

        subjectAdapter = new SubjectAdapter(R.layout.dialog_choose_exam_type_gridview, subjects);
        rvListKemu.setAdapter(subjectAdapter);

        // Tapping a subject both records it and submits immediately. There is no separate confirm
        // step.
        subjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectSubject(position);
                submitExamType();
                if (type == 0) {
                    GrowingIOUtil.chooseSubjectTrack(subjectName);
                }
            }
        });

        // Restores the saved subject without submitting. With the default "0" nothing is selected
        // unless a subject really has that id.
        if (!isClick) {
            //设置默认科目
            String kemuId = SharedPreferences.getInstance().getString("subjectId", "0");
            for (int i = 0; i < subjects.size(); i++) {
                if (kemuId.equals(subjects.get(i).getSubjectId())) {
                    selectSubject(i);
                }
            }
        }

    }

    /**
     * Run through a Handler after 100 ms when a tapped period has no subjects.
     */
    private void delayedSubmit() {
        submitExamType();
    }

    /**
     * Sends the current selection as JSON. The fields must already hold values from the select
     * methods; paperTypeId is an int and defaults to 0 if no exam type was chosen.
     */
    private void submitExamType() {
        Map<String, Object> params = new HashMap<>();
        params.put("examTypeId", examTypeId);
        params.put("paperTypeId", paperTypeId);
        params.put("examPeriodId", examPeriodId);
        params.put("subjectId", subjectId);
        PostRequest<String> postRequest = HttpRequests.postJson(ApiUrls.examTypeSaveUrl(), new Gson().toJson(params));
        postRequest.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("提交报考类型--", response.body());
                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                // Persisting happens only when the server returns 200. Otherwise the message is
                // shown, and preferences and navigation are left unchanged.
                if (simpleBean.getCode() == 200) {
                    SharedPreferences.getInstance().putString("examPeriodId", examPeriodId);
                    SharedPreferences.getInstance().putString("examPeriod", examPeriodName);
                    SharedPreferences.getInstance().putString("examTypeId", examTypeId);
                    SharedPreferences.getInstance().putString("examType", examTypeName);
                    SharedPreferences.getInstance().putInt("paperType", paperTypeId);
                    // subjectId and subjectName are null when the period has no subjects. In that
                    // case the previously saved subject is kept rather than overwritten.
                    if (subjectId != null)
                        SharedPreferences.getInstance().putString("subjectId", subjectId);
                    if (subjectName != null)
                        SharedPreferences.getInstance().putString("subjectName", subjectName);
                    SharedPreferences.getInstance().remove("userLastCourseCategory");

                    // Posts a MainMessage carrying "1" on the EventBus so subscribers can react to
                    // the new selection.
                    EventBus.getDefault().post(new MainMessage("1"));

                    // Push tags are built from the values just saved, so they reflect this choice.
                    // The province and city ids are read as they are currently stored and are not
                    // set here.
                    Set<String> strings = new HashSet<>();
                    strings.add("exam_type_" + SharedPreferences.getInstance().getString("examTypeId", ""));
                    strings.add("exam_level_" + SharedPreferences.getInstance().getString("examPeriodId", ""));
                    strings.add("province_" + SharedPreferences.getInstance().getString("examProvinceId", ""));
                    strings.add("district_" + SharedPreferences.getInstance().getString("examCityId", ""));
                    strings.add("device_type_1");
                    // The alias is the MD5 of the stored userId. The result callback ignores the
                    // outcome.
                    JPushInterface.setAliasAndTags(ChoiceOfSubjectsActivity2.this, "" + MD5Util.getMD5String(
                            SharedPreferences.getInstance().getString("userId", "")
                    ), strings, new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {

                        }
                    });
                    GrowingIOUtil.setUserVariable();
                    GrowingIOUtil.addExamType();
                    // Navigation after saving: type 1 exits; exam type id "1" goes to MainActivity
                    // for type 0 and exits otherwise; any other exam type opens the province
                    // selection and passes type along.
                    if (type == 1) {
                        AppManager.getAppManager().exitTst();
                    } else {
                        if (examTypeId.equals("1")) {
                            if (type == 0) {
                                goToMainActivity();
                            } else {
                                AppManager.getAppManager().exitTst();
                            }
                        } else {
                            Intent intent = new Intent(ChoiceOfSubjectsActivity2.this, SelectionProvincesActivity2.class);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    }


                } else {
                    showToast(simpleBean.getMsg());
                }
            }
        });
    }


    /**
     * The adapter's selected position must be set and refreshed before the fields are read, so the
     * highlight and the stored ids stay in step.
     */
    private void selectSubject(int position) {
        subjectAdapter.setSelectedPosition(position);
        subjectAdapter.notifyDataSetChanged();
        subjectId = subjects.get(position).getSubjectId();
        subjectName = subjects.get(position).getSubjectName();
    }

    /**
     * Records the period and cascades. If the period has subjects, the subject grid is built,
     * restoring the saved subject when isClick is false. If it has none, the subject is cleared
     * and the choice is complete, so a tap submits after 100 ms while a restore does nothing.
     */
    private void selectPeriod(int position, boolean isClick) {
        periodAdapter.setSelectedPosition(position);
        periodAdapter.notifyDataSetChanged();
        examPeriodId = examPeriods.get(position).getId();
        examPeriodName = examPeriods.get(position).getName();
        if (examPeriods.get(position).getSubject() != null && examPeriods.get(position).getSubject().size() > 0) {
            subjects = examPeriods.get(position).getSubject();
            setSubjectData(isClick);
        } else {
            setKemuShow(false);
            subjectId = null;
            subjectName = null;
            if (isClick) {
                // 学段下没有科目时，延迟100毫秒直接提交
                new Handler().postDelayed(() -> delayedSubmit(), 100);
            }
        }
    }

    /**
     * Records the exam type and paper type. If the exam type has no periods, both lower grids are
     * hidden and nothing further can be chosen from this screen.
     */
    private void selectExamType(int position,boolean isClick) {
        examTypeAdapter.setSelectedPosition(position);
        examTypeAdapter.notifyDataSetChanged();
        examTypeId = examTypes.get(position).getExamTypeId();
        examTypeName = examTypes.get(position).getExamTypeName();
        paperTypeId = examTypes.get(position).getPaperTypeId();
        paperTypeName = examTypes.get(position).getPaperTypeName();
        if (examTypes.get(position).getExamPeriod() != null && examTypes.get(position).getExamPeriod().size() > 0) {
            examPeriods = examTypes.get(position).getExamPeriod();
            setPeriodData(isClick);
        } else {
            setXueduanShow(false);
            setKemuShow(false);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // When AntiShake.check reports true for this view id, the click is ignored.
        if (antiShake3.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Starts MainActivity before closing every activity that AppManager tracks.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
        AppManager.getAppManager().finishAllActivity();
    }


    /**
     * The ViewStub is inflated only on first use, and the view is cached in networkErrorView after
     * that. The retry label hides the view and reloads the list.
     */
    private void showErrorView() {
        if (networkErrorView == null) {
            networkErrorView = mViewStubNetworkError.inflate();
            TextView wbggtv = (TextView) findViewById(R.id.tv_notify);
            wbggtv.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    hideErrorView();
                    getKemuList();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        networkErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the stub if needed, so that hiding works even if the error view was never shown.
     */
    private void hideErrorView() {
        if (networkErrorView == null)
            networkErrorView = mViewStubNetworkError.inflate();
        networkErrorView.setVisibility(View.GONE);
    }

    /**
     * Grid adapter for exam types that highlights one row. The caller must call
     * notifyDataSetChanged after setSelectedPosition so rows are rebound with the new highlight.
     */
    public class ExamTypeAdapter extends BaseQuickAdapter<ExamTypeListBean.DataBean, BaseViewHolder> {

        /**
         * -1 means no row is selected, so every row draws in the unselected style.
         */
        private int selectedPosition = -1;

        public ExamTypeAdapter(int layoutResId, @Nullable List<ExamTypeListBean.DataBean> data) {
            super(layoutResId, data);
        }

        /**
         * Each row shows "examTypeName-paperTypeName". The description is hidden when examTypeId
         * is "1". Selection is compared against the holder's layout position.
         */
        @Override
        public void convert(BaseViewHolder helper, ExamTypeListBean.DataBean item) {
            int position = helper.getLayoutPosition();
            RelativeLayout rlMain = (RelativeLayout) helper.getView(R.id.rl_main);
            TextView tvContent = (TextView) helper.getView(R.id.tv_content);
            TextView tvDes = (TextView) helper.getView(R.id.tv_des);

            tvContent.setText(item.getExamTypeName() + "-" + item.getPaperTypeName());
            if (item.getExamTypeId().equals("1")) {
                tvDes.setVisibility(View.GONE);
            } else {
                tvDes.setVisibility(View.VISIBLE);
            }

            if (position == getSelectedPosition()) {
                rlMain.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes);
                tvContent.setTextColor(Color.parseColor("#886E00"));
                tvDes.setTextColor(Color.parseColor("#886E00"));
            } else {
                rlMain.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_no);
                tvContent.setTextColor(Color.parseColor("#666666"));
                tvDes.setTextColor(Color.parseColor("#666666"));
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int clickPosition) {
            this.selectedPosition = clickPosition;
        }
    }

    /**
     * Same single-selection pattern as ExamTypeAdapter for periods, with the background and color
     * applied to the text view itself.
     */
    public class PeriodAdapter extends BaseQuickAdapter<ExamTypeListBean.DataBean.ExamPeriodBean, BaseViewHolder> {

        private int selectedPosition = -1;

        public PeriodAdapter(int layoutResId, @Nullable List<ExamTypeListBean.DataBean.ExamPeriodBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ExamTypeListBean.DataBean.ExamPeriodBean item) {
            int position = helper.getLayoutPosition();

            TextView tvContent = (TextView) helper.getView(R.id.tv_content);

            tvContent.setText(item.getName());

            if (position == getSelectedPosition()) {
                tvContent.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes);
                tvContent.setTextColor(Color.parseColor("#886E00"));
            } else {
                tvContent.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_no);
                tvContent.setTextColor(Color.parseColor("#666666"));
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int clickPosition) {
            this.selectedPosition = clickPosition;
        }
    }

    /**
     * Same single-selection pattern for subjects. -1 means no subject is selected yet.
     */
    public class SubjectAdapter extends BaseQuickAdapter<ExamTypeListBean.DataBean.ExamPeriodBean.SubjectBean, BaseViewHolder> {

        private int selectedPosition = -1;

        public SubjectAdapter(int layoutResId, @Nullable List<ExamTypeListBean.DataBean.ExamPeriodBean.SubjectBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ExamTypeListBean.DataBean.ExamPeriodBean.SubjectBean item) {
            int position = helper.getLayoutPosition();

            TextView tvContent = (TextView) helper.getView(R.id.tv_content);

            tvContent.setText(item.getSubjectName());

            if (position == getSelectedPosition()) {
                tvContent.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes);
                tvContent.setTextColor(Color.parseColor("#886E00"));
            } else {
                tvContent.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_no);
                tvContent.setTextColor(Color.parseColor("#666666"));
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int clickPosition) {
            this.selectedPosition = clickPosition;
        }
    }


}

/*
 * Walks the user through a three-level choice (exam type, then exam period, then subject) built
 * from one server list and shown as grid RecyclerViews inside a scroll view. Each tap stores the
 * chosen id and name in activity fields and builds the next level's grid from the chosen item's
 * nested list. The last choice leads to one of three steps, decided by the "type" extra and by
 * whether examTypeId is "1": register a tourist, open province selection, or update the stored
 * exam type. Successful server calls write the selection into the app's SharedPreferences wrapper
 * and post a MainMessage on EventBus, and on the first-use path the back key needs two presses
 * within 2000 ms to exit.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ExamTypeListBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.TouristBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChoiceOfSubjectsActivity3 extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rv_list_leixing)
    public RecyclerView rvListLeixing;
    @BindView(R.id.ll_xueduan)
    public LinearLayout llXueduan;
    @BindView(R.id.rv_list_xueduan)
    public RecyclerView rvListXueduan;
    @BindView(R.id.ll_kemu)
    public LinearLayout llKemu;
    @BindView(R.id.rv_list_kemu)
    public RecyclerView rvListKemu;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.sv_scrollview)
    public MyScrollView myScrollView;
    @BindView(R.id.rl_head)
    public RelativeLayout rlHead;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.rl_bottom_prompt)
    public RelativeLayout rlBottomPrompt;
    @BindView(R.id.viewStub_network_error)
    public ViewStub mViewStubNetworkError;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    /**
     * Read from the "type" intent extra in onCreate. When it is nonzero, the back arrow shows, the
     * bottom prompt hides and the final choice goes to updateExamType; the values 1 and 2 also
     * make the back key simply finish.
     */
    private int type = 0;//0初次使用
    /**
     * Created in onCreate after binding; onViewClicked asks it whether to drop a tap on the same
     * view id.
     */
    private AntiShake antiShake4 = null;

    /**
     * Full server list. The fields below hold the current choice at each of the three levels; the
     * click listeners fill them from the top down, and the request and navigation methods read
     * them.
     */
    private List<ExamTypeListBean.DataBean> examTypes;
    private String examTypeId;
    private String examTypeName;
    private String subjectId;
    private String subjectName;
    /**
     * Sent to the server under the key "paperTypeNum" and stored as the int preference
     * "paperType".
     */
    private int paperTypeId;
    private String paperTypeName;
    private List<ExamTypeListBean.DataBean.ExamPeriodBean> examPeriods;
    private String examPeriodId;
    private String examPeriodName;
    private List<ExamTypeListBean.DataBean.ExamPeriodBean.SubjectBean> subjects;
    /**
     * Stays null until the ViewStub is first inflated. A ViewStub can be inflated only once, so
     * both the show and hide methods inflate only while this is null and reuse the result after
     * that.
     */
    private View networkErrorView;

    /**
     * Set by the first back press and cleared by exitHandler 2000 ms later; a second press while
     * it is true exits.
     */
    private boolean exitPending;

    /**
     * 启动省份选择界面
     */
    private void startProvinceSelection() {
        // Forwards the whole current selection; subjectId is null when the chosen period had no
        // subjects.
        Intent intent = new Intent(ChoiceOfSubjectsActivity3.this, SelectionProvincesActivity4.class);
        intent.putExtra("type", type);
        intent.putExtra("examTypeId", examTypeId);
        intent.putExtra("paperTypeId", paperTypeId);
        intent.putExtra("examPeriodId", examPeriodId);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("examPeriod", examPeriodName);
        intent.putExtra("examTypeName", examTypeName);
        startActivity(intent);
    }

    /**
     * If this runs before any error has been shown, the stub is inflated only to be hidden, and no
     * retry listener is attached, because only showNetworkError sets that listener up.
     */
    private void hideNetworkError() {
        if (networkErrorView == null) {
            networkErrorView = mViewStubNetworkError.inflate();
        }
        networkErrorView.setVisibility(View.GONE);
    }

    /**
     * 获取报考类型接口
     */
    private void requestExamTypes() {
        HttpParams params = new HttpParams();
        GetRequest<String> request = HttpRequests.get(ApiUrls.examTypeListUrl(), params);
        // The request is tagged with this activity, and its callback runs the error and success
        // paths below.
        request.tag(ChoiceOfSubjectsActivity3.this).execute(new JsonCallback(ChoiceOfSubjectsActivity3.this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showNetworkError();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("我的报考类型--", response.body());
                Gson gson = new Gson();
                ExamTypeListBean bean = null;
                // A malformed body is only logged here. bean stays null and falls into the failure
                // branch below, which then shows the fixed fallback toast text instead of a server
                // message.
                try {
                    bean = gson.fromJson(response.body(), ExamTypeListBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // Three outcomes: code 200 with a non-empty list builds the grid; code 200 with a
                // null or empty list shows the error view without a toast; anything else shows the
                // error view plus a toast.
                if (bean != null && bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        examTypes = bean.getData();
                        setupExamTypeList();
                    } else {
                        showNetworkError();
                    }
                } else {
                    showNetworkError();
                    Toast.makeText(getApplicationContext(), bean != null ? bean.getMsg() : "报考类型获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 展示报考类型list
     */
    private void setupExamTypeList() {
        // Nested scrolling is off so the outer MyScrollView scrolls the whole page while the grid
        // lays out all its rows.
        rvListLeixing.setNestedScrollingEnabled(false);
        // Two columns, so a five-item list fills three rows and the last row holds one cell.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rvListLeixing.setLayoutManager(manager);
        ExamTypeAdapter adapter = new ExamTypeAdapter(R.layout.item_choose_exam_type, examTypes);
        rvListLeixing.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The adapter keeps one selected index. notifyDataSetChanged rebinds every row, so
                // convert clears the old highlight and draws the new one.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                // The type's fields are stored whether or not it has periods.
                examTypeId = examTypes.get(position).getExamTypeId();
                examTypeName = examTypes.get(position).getExamTypeName();
                paperTypeId = examTypes.get(position).getPaperTypeId();
                paperTypeName = examTypes.get(position).getPaperTypeName();
                // A type with no periods hides both lower sections and nothing else follows, so
                // this tap starts no request or navigation.
                if (examTypes.get(position).getExamPeriod() != null && examTypes.get(position).getExamPeriod().size() > 0) {
                    examPeriods = examTypes.get(position).getExamPeriod();
                    // Each call builds a fresh adapter whose selectedPosition is -1, so no period
                    // is highlighted after the type changes.
                    setupExamPeriodList();
                } else {
                    llXueduan.setVisibility(View.GONE);
                    llKemu.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 展示考试阶段list
     */
    private void setupExamPeriodList() {
        // Showing the period section hides the subject section, so a subject grid from an earlier
        // period is not left on screen.
        llXueduan.setVisibility(View.VISIBLE);
        llKemu.setVisibility(View.GONE);
        rvListXueduan.setNestedScrollingEnabled(false);
        // Three columns, the same as the subject grid.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rvListXueduan.setLayoutManager(manager);
        ExamPeriodAdapter adapter = new ExamPeriodAdapter(R.layout.dialog_choose_exam_type_gridview, examPeriods);
        rvListXueduan.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                examPeriodId = examPeriods.get(position).getId();
                examPeriodName = examPeriods.get(position).getName();
                // A period with subjects waits for a subject tap; a period without subjects goes
                // straight to the next step below.
                if (examPeriods.get(position).getSubject() != null && examPeriods.get(position).getSubject().size() > 0) {
                    subjects = examPeriods.get(position).getSubject();
                    setupSubjectList();
                } else {
                    llKemu.setVisibility(View.GONE);
                    // This path has no subject step, so the next step runs 100 ms after the tap
                    // instead of inside the click callback. subjectId is cleared to null, because
                    // no subject belongs to this period.
                    subjectId = null;
                    subjectName = null;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //下一步
                            if (type == 0) {
                                if (examTypeId.equals("1")) {
                                    submitTouristExamType();
                                } else {
                                    startProvinceSelection();
                                }
                            } else {
                                updateExamType();
                            }
                        }
                    }, 100L);
                }
            }
        });
    }

    /**
     * 展示科目list
     */
    private void setupSubjectList() {
        // The period section stays visible above; only the subject section is turned on here.
        llKemu.setVisibility(View.VISIBLE);
        rvListKemu.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rvListKemu.setLayoutManager(manager);
        SubjectAdapter adapter = new SubjectAdapter(R.layout.dialog_choose_exam_type_gridview, subjects);
        rvListKemu.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                subjectId = subjects.get(position).getSubjectId();
                subjectName = subjects.get(position).getSubjectName();
                // Unlike the no-subject path, this step runs at once inside the click callback.
                if (type == 0) {
                    //下一步
                    if (examTypeId.equals("1")) {
                        submitTouristExamType();
                    } else {
                        startProvinceSelection();
                    }
                } else {
                    updateExamType();
                }
            }
        });
    }

    private void initTitleBar() {
        // White header background and a light grey divider; the divider is hidden below.
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        // The title starts hidden, and onScrollChanged shows it once the page scrolls.
        tvTitle.setVisibility(View.GONE);
        tvTitle.setText("欢迎来到「当老师」");

        // The back arrow is shown only when type is nonzero; on first use it keeps its layout
        // default.
        if (type != 0) {
            ivBack.setVisibility(View.VISIBLE);
        }
        line.setVisibility(View.GONE);
    }

    private void initScrollAndPrompt() {
        if (type == 0) {
            rlBottomPrompt.setVisibility(View.VISIBLE);//游客模式底部提示显示
        } else {
            rlBottomPrompt.setVisibility(View.GONE);//非初次使用时隐藏底部提示
        }
        // MyScrollView reports each vertical offset here, and onScrollChanged toggles the title
        // from it.
        myScrollView.setOnScrollListener(scrollY -> {
            onScrollChanged(scrollY);
        });
    }

    private void onScrollChanged(int scrollY) {
        // The ratio is above zero when scrollY is positive and the head height is positive. For
        // example, scrollY 1 over a height of 200 gives 0.005, so the title shows; at scrollY 0 it
        // hides. With a height of 0, float division gives infinity for a positive scrollY (shown)
        // and NaN at 0, which compares false (hidden).
        if ((float) scrollY / rlHead.getMeasuredHeight() > 0f) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * 提交游客科目&报考信息接口
     */
    private void submitTouristExamType() {
        // Province and city are sent as 0 at this stage. The push tags below read any stored
        // province and city ids instead, with "0" as the default.
        Map<String, Object> paramsMap = new HashMap<>();
        // The device id identifies the tourist before a tourist id exists.
        paramsMap.put("deviceId", SensorsDataUtils.getDeviceId());
        paramsMap.put("examTypeId", examTypeId);
        paramsMap.put("paperTypeNum", paperTypeId);
        paramsMap.put("examPeriodId", examPeriodId);
        paramsMap.put("subjectId", subjectId);
        paramsMap.put("provinceId", 0);
        paramsMap.put("cityId", 0);
        HttpRequests.postJson(ApiUrls.saveTouristUrl(), new Gson().toJson(paramsMap)).tag(ChoiceOfSubjectsActivity3.this).execute(new JsonCallback(ChoiceOfSubjectsActivity3.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("提交报考类型--", response.body());
                TouristBean bean = new Gson().fromJson(response.body(), TouristBean.class);
                if (bean.getCode() == 200) {
                    // The returned id and encrypted id are stored here, so updateExamType can
                    // later read "touristId" back. The subject id is not among the stored keys.
                    SharedPreferences.getInstance().putString("touristId", bean.getData().getId());
                    SharedPreferences.getInstance().putString("encryptId", bean.getData().getEncryptId());
                    SharedPreferences.getInstance().putString("examPeriodId", examPeriodId);
                    SharedPreferences.getInstance().putString("examPeriod", examPeriodName);
                    SharedPreferences.getInstance().putString("examTypeId", examTypeId);
                    SharedPreferences.getInstance().putString("examType", examTypeName);
                    SharedPreferences.getInstance().putInt("paperType", paperTypeId);

                    // Posted before navigation, so subscribers get the new selection while this
                    // screen still exists.
                    EventBus.getDefault().post(new MainMessage("游客选择"));

                    // 设置极光推送
                    Set<String> set = new HashSet<>();
                    set.add("exam_type_" + examTypeId);
                    set.add("exam_level_" + examPeriodId);
                    set.add("province_" + SharedPreferences.getInstance().getString("examProvinceId", "0"));
                    set.add("district_" + SharedPreferences.getInstance().getString("examCityId", "0"));
                    set.add("device_type_1");
                    // The alias is the MD5 string of the returned encrypted id. The callback only
                    // logs the result code, so the flow carries on whatever the registration
                    // result is.
                    JPushInterface.setAliasAndTags(ChoiceOfSubjectsActivity3.this, "" + MD5Util.getMD5String(bean.getData().getEncryptId()), set, new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                            LogUtils.i("注册极光信息--", i + "");
                        }
                    });

                    // Runs right after the push call, without waiting for its callback.
                    enterTouristMode();
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 进入游客模式
     */
    private void enterTouristMode() {
        // The tourist screen is started before finish and finishAllActivity, which close this
        // activity and the ones AppManager tracks.
        startActivity(new Intent(ChoiceOfSubjectsActivity3.this, TouristModeActivity.class));
        finish();
        AppManager.getAppManager().finishAllActivity();
    }

    /**
     * 网络错误 显示
     */
    private void showNetworkError() {
        // The retry listener is attached only on the first inflate; later calls only make the view
        // visible again.
        if (networkErrorView == null) {
            networkErrorView = mViewStubNetworkError.inflate();
            TextView tv_notify = findViewById(R.id.tv_notify);
            tv_notify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view is hidden while the new request runs; a new failure shows it again
                    // from onError or the success handler.
                    hideNetworkError();//隐藏无网络
                    requestExamTypes();//重新拉取报考类型列表
                }
            });
        }
        networkErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * 修改报考类型
     */
    public void updateExamType() {
        // Reads the id saved by submitTouristExamType; when none is stored, the empty-string
        // default is sent.
        String touristId = SharedPreferences.getInstance().getString("touristId", "");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("touristId", touristId);
        paramsMap.put("examTypeId", examTypeId);
        paramsMap.put("paperTypeNum", paperTypeId);
        paramsMap.put("examPeriodId", examPeriodId);
        paramsMap.put("subjectId", subjectId);
        HttpRequests.postJson(ApiUrls.touristUpdateExamTypeUrl(), new Gson().toJson(paramsMap)).tag(ChoiceOfSubjectsActivity3.this).execute(new JsonCallback(ChoiceOfSubjectsActivity3.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("修改报考类型--", response.body());
                SimpleBean bean = new Gson().fromJson(response.body(), SimpleBean.class);
                if (bean.getCode() == 200) {
                    // Only the selection keys are rewritten; touristId and encryptId stay as
                    // stored at registration.
                    SharedPreferences.getInstance().putString("examPeriodId", examPeriodId);
                    SharedPreferences.getInstance().putString("examPeriod", examPeriodName);
                    SharedPreferences.getInstance().putString("examTypeId", examTypeId);
                    SharedPreferences.getInstance().putString("examType", examTypeName);
                    SharedPreferences.getInstance().putInt("paperType", paperTypeId);

                    EventBus.getDefault().post(new MainMessage("游客选择"));
                    // After a successful update, examTypeId "1" calls exitTst, and any other id
                    // goes on to province selection with the same fields.
                    if (examTypeId.equals("1")) {
                        AppManager.getAppManager().exitTst();
                    } else {
                        startProvinceSelection();
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so AppManager also tracks this activity on the
        // early-return path below.
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        // On first use, a non-empty stored exam period id and exam type id mean a selection
        // already exists. The activity then forwards to TouristModeActivity and returns before
        // setContentView, so no views are bound on that path.
        if (type == 0) {
            if (!SharedPreferences.getInstance().getString("examPeriodId", "").equals("") && !SharedPreferences.getInstance().getString("examTypeId", "").equals("")) {
                startActivity(new Intent(ChoiceOfSubjectsActivity3.this, TouristModeActivity.class));
                finish();
                AppManager.getAppManager().finishAllActivity();
                return;
            }
        }
        // ButterKnife.bind has to follow setContentView, and every init call below uses the bound
        // fields.
        setContentView(R.layout.activity_choice_of_subjects2);
        ButterKnife.bind(this);
        antiShake4 = new AntiShake();
        initTitleBar();
        // The request is asynchronous; its callback builds the exam type grid later.
        requestExamTypes();
        initScrollAndPrompt();

        // Sends a tracking event each time this screen is built, but not on the early-return path.
        GrowingIOUtil.sendTrack("n_basicinfo_show");
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For type 1 or 2, back just closes this screen. Any other value, including 0, uses
            // the double-press exit: a press at 0 ms sets exitPending, and a second press before
            // 2000 ms exits, while one after it starts the cycle again.
            if (type == 1 || type == 2) {
                finish();
            } else {
                if (!exitPending) {
                    exitPending = true;
                    // -1 is the only code exitHandler acts on.
                    Message message = new Message();
                    message.what = -1;
                    exitHandler.sendMessageDelayed(message, 2000);
                    Toast toast = Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return false;
                } else {
                    // Second press inside the window: finish this screen, then call AppManager's
                    // exitTst and finishAllActivity.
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
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the activity; it only resets exitPending.
     */
    @SuppressLint("HandlerLeak")
    private Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                exitPending = false;
            }
        }
    };

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // A true result from the AntiShake check drops the tap.
        if (antiShake4.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Renders each exam type as "typeName-paperTypeName"; for examTypeId "1" the description line
     * is hidden.
     */
    public class ExamTypeAdapter extends BaseQuickAdapter<ExamTypeListBean.DataBean, BaseViewHolder> {
        /**
         * -1 matches no layout position, so nothing is highlighted until the first tap.
         */
        private int selectedPosition = -1;

        public ExamTypeAdapter(int layoutResId, @Nullable List<ExamTypeListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ExamTypeListBean.DataBean item) {
            // Compared with the index set from the click position to pick the highlighted or plain
            // style.
            int layoutPosition = helper.getLayoutPosition();
            RelativeLayout rl_main = helper.getView(R.id.rl_main);
            TextView tv_name = helper.getView(R.id.tv_content);
            TextView tv_des = helper.getView(R.id.tv_des);
            // For example, the names "A" and "B" show as "A-B".
            tv_name.setText(item.getExamTypeName() + "-" + item.getPaperTypeName());
            if (item.getExamTypeId().equals("1")) {
                tv_des.setVisibility(View.GONE);
            } else {
                tv_des.setVisibility(View.VISIBLE);
            }
            // The container, name and description all switch together between the selected and
            // plain drawable and colour.
            if (layoutPosition == getSelectedPosition()) {
                rl_main.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes);
                tv_name.setTextColor(Color.parseColor("#886E00"));
                tv_des.setTextColor(Color.parseColor("#886E00"));
            } else {
                rl_main.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_no);
                tv_name.setTextColor(Color.parseColor("#666666"));
                tv_des.setTextColor(Color.parseColor("#666666"));
            }
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }
    }

    /**
     * Uses the same selection scheme as ExamTypeAdapter, but styles the name text itself, since
     * this cell has no separate container or description.
     */
    public class ExamPeriodAdapter extends BaseQuickAdapter<ExamTypeListBean.DataBean.ExamPeriodBean, BaseViewHolder> {
        /**
         * -1 until a period is tapped; a new adapter is built each time the exam type changes.
         */
        private int selectedPosition = -1;

        public ExamPeriodAdapter(int layoutResId, @Nullable List<ExamTypeListBean.DataBean.ExamPeriodBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ExamTypeListBean.DataBean.ExamPeriodBean item) {
            int layoutPosition = helper.getLayoutPosition();
            TextView tv_name = helper.getView(R.id.tv_content);

            tv_name.setText(item.getName());
            // Only the row whose layout position equals the stored index gets the selected
            // background and text colour.
            if (layoutPosition == getSelectedPosition()) {
                tv_name.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes);
                tv_name.setTextColor(Color.parseColor("#886E00"));
            } else {
                tv_name.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_no);
                tv_name.setTextColor(Color.parseColor("#666666"));
            }
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }
    }

    /**
     * Same selection scheme for subjects; a new instance is built each time a period with subjects
     * is chosen.
     */
    public class SubjectAdapter extends BaseQuickAdapter<ExamTypeListBean.DataBean.ExamPeriodBean.SubjectBean, BaseViewHolder> {
        /**
         * -1 until a subject is tapped, so a fresh subject grid shows nothing selected.
         */
        private int selectedPosition = -1;

        public SubjectAdapter(int layoutResId, @Nullable List<ExamTypeListBean.DataBean.ExamPeriodBean.SubjectBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ExamTypeListBean.DataBean.ExamPeriodBean.SubjectBean item) {
            int layoutPosition = helper.getLayoutPosition();
            TextView tv_name = helper.getView(R.id.tv_content);

            tv_name.setText(item.getSubjectName());
            // Only the matching row is drawn as selected; all other rows get the plain style.
            if (layoutPosition == getSelectedPosition()) {
                tv_name.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_yes);
                tv_name.setTextColor(Color.parseColor("#886E00"));
            } else {
                tv_name.setBackgroundResource(R.drawable.dialog_bottom_up_default_text_bg_shape_no);
                tv_name.setTextColor(Color.parseColor("#666666"));
            }
        }

        /**
         * Set by the click listener before notifyDataSetChanged, so the rebind draws the new
         * highlight.
         */
        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }
    }
}

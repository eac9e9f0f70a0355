/*
 * Shows the structured-interview questions of one category as swipeable pages loaded from the
 * server. onCreate reads the launch extras, registers with the default EventBus, styles the header
 * and then requests the question list by categoryId. When the reply has code 200 and at least one
 * question, showPager builds the adapter and opens the first question whose status is false. The
 * "答题卡" button opens InterviewLibraryStructureAnswerCardActivity with request code 1001, and a
 * result of 1 carrying "gotoNo" moves the pager to that page. onResume and onPause start and end
 * the "InQuestionView" analytics timer, and RealTestMessage events with an image list open a
 * gallery.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.InterviewLibraryStructureFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.InterviewLibraryQuestionBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @用途 结构化面试-试题
 */
public class InterviewLibraryStructureActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.vp_analyze)
    public ViewPager vpAnalyze;
    @BindView(R.id.rl_guide_mokao)
    public RelativeLayout rlGuideMokao;
    @BindView(R.id.iv_guide_mokao)
    public ImageView ivGuideMokao;
    /**
     * Index of the page on screen: showPager sets it to the first question not yet done, and
     * swipes update it afterwards.
     */
    private int currentIndex;
    /**
     * Starts empty and is replaced by the server list only on a non-empty successful reply, so the
     * pager is never built from an empty list.
     */
    private List<InterviewLibraryQuestionBean.DataBean.InterviewQuestionDTOSBean> questions = new ArrayList<>();
    private FragmentManager fragmentManager;
    private InterviewPagerAdapter pagerAdapter;
    private long categoryId;//题类别ID
    private int subjectId;//科目id
    private String interviewName = "";
    private String subjectName = "";
    /**
     * Keeps the whole data block of the last successful reply, not only its question list.
     */
    private InterviewLibraryQuestionBean.DataBean questionData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_library_structure);
        ButterKnife.bind(this);
        // Missing numeric extras fall back to 0; missing string extras give null, and the title
        // then shows no text.
        categoryId = getIntent().getLongExtra("categoryId", 0);
        interviewName = getIntent().getStringExtra("interviewName");
        subjectId = getIntent().getIntExtra("subjectId", 0);
        subjectName = getIntent().getStringExtra("subjectName");

        fragmentManager = getSupportFragmentManager();
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initViews runs before the asynchronous load so the header, answer-card label and guide
        // overlay are set up before any reply can build the pager.
        initViews();
        loadQuestions();
    }


    /**
     * Runs on the main thread because it starts an activity; priority 100 puts it ahead of
     * lower-priority subscribers for the same event. Events without a list are ignored, and
     * event.position is passed on as the gallery's starting image.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RealTestMessage event) {
        if (event.list != null) {
            //主线程执行
            LogUtils.i("大图--",event.list.toString());
            Intent intent=new Intent(InterviewLibraryStructureActivity.this, ImageGalleryActivity.class);
            intent.putExtra("position",event.position);
            intent.putStringArrayListExtra("images",event.list);
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posted on every pause, including when the answer card or the gallery covers this screen,
        // not only when the user leaves.
        EventBus.getDefault().post(new MainMessage("refresh_interview_data"));

        try {
            // Closes the timer started in onResume, so each visible stretch of the screen becomes
            // one event tagged with subject and category ids. Any failure while building the JSON
            // is printed and swallowed so that pausing still completes.
            JSONObject mJsonObject = SensorsDataUtils.getBaseViewJSONObject(subjectName, getClass().getName(), lastScreenUrl);
            mJsonObject.put("question_type", "面试");
            mJsonObject.put("question_subject_id", String.valueOf(subjectId));
            mJsonObject.put("question_subject_element_id", String.valueOf(categoryId));
            mJsonObject.put("exercise_mode", "结构化");
            SensorsDataUtils.trackTimerEnd("InQuestionView", mJsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with trackTimerEnd in onPause under the same event name.
        SensorsDataUtils.trackTimerStart("InQuestionView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in onCreate so the destroyed activity no longer
        // receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /***
     * 获取问题列表
     */
    private void loadQuestions() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("categoryId", categoryId);
        // Tagged with the activity so the request can be found by tag. A 200 reply with a null or
        // empty list changes nothing: no pager is built and the answer-card label is not made
        // visible here. Any other code shows the server's message.
        HttpRequests.get(ApiUrls.interviewQuestionInfoUrl(), httpParams)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("题目--", response.body());
                        InterviewLibraryQuestionBean bean = new Gson().fromJson(response.body(), InterviewLibraryQuestionBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null && bean.getData().getInterviewQuestionDTOS() != null && bean.getData().getInterviewQuestionDTOS().size() > 0) {
                                questionData = bean.getData();
                                questions = bean.getData().getInterviewQuestionDTOS();
                                tvLeftTitle.setVisibility(View.VISIBLE);
                                showPager();
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    private void initViews() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(subjectName);
        // setCompoundDrawables draws a drawable only within the bounds it already has, so the
        // bounds are set to its minimum size before it goes into the top slot above the label
        // text.
        Drawable nav_up = getResources().getDrawable(R.drawable.answer);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvLeftTitle.setText("答题卡");
        tvLeftTitle.setTextSize(10);
        tvLeftTitle.setTextColor(Color.parseColor("#A68600"));
        tvLeftTitle.setCompoundDrawables(null, nav_up, null, null);
        tvLeftTitle.setOnClickListener(view -> openAnswerCard(view));
        // The preference defaults to true, so the guide overlay appears until dismissGuide stores
        // false.
        if(SharedPreferences.getInstance().getBoolean("first_struct_guide",true)){
            rlGuideMokao.setVisibility(View.VISIBLE);
        }else{
            rlGuideMokao.setVisibility(View.GONE);
        }
        ivGuideMokao.setOnClickListener(view -> dismissGuide(view));
    }

    /**
     * 创建 ViewPager
     *
     */
    private void showPager() {
        // The adapter is given the activity's list itself, so both refer to the same questions.
        pagerAdapter = new InterviewPagerAdapter(fragmentManager, questions);
        vpAnalyze.setAdapter(pagerAdapter);
        // Picks the first question whose isStatus() is false. Example: statuses [true, true,
        // false, true] give page 2. If every question is true, currentIndex keeps its earlier
        // value, 0 on the first load.
        for (int i = 0; i < questions.size(); i++) {
            if (!questions.get(i).isStatus()) {
                currentIndex = i;
                break;
            }
        }
        vpAnalyze.setCurrentItem(currentIndex);
        vpAnalyze.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps currentIndex in step with the page the user swipes to.
                currentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The back arrow reaches this through the click listener set up in the ViewBinding class.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishQuestion();
                break;
        }
    }

    private void finishQuestion() {
        // Records the end-of-practice event with an empty third argument before closing. Both the
        // back arrow and the system back key go through here.
        SensorsDataUtils.endQuestionClick("面试", "结构化", "", String.valueOf(subjectId), String.valueOf(categoryId));
        finish();
    }

    /**
     * @用途 ViewPager的适配器
     */
    public class InterviewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Starts with four fragments that are never given arguments. Each getItem call appends the
         * new fragment and removes the oldest, so the list always holds the four most recently
         * created.
         */
        public ArrayList<InterviewLibraryStructureFragment> fragments = new ArrayList<>();
        public List<InterviewLibraryQuestionBean.DataBean.InterviewQuestionDTOSBean> questions = new ArrayList<>();
        public String label;

        /**
         * The list is kept by reference, so getCount and getItem read whatever the caller's list
         * holds.
         */
        public InterviewPagerAdapter(FragmentManager fm, List<InterviewLibraryQuestionBean.DataBean.InterviewQuestionDTOSBean> listPager) {
            super(fm);
            questions = listPager;
            InterviewLibraryStructureFragment _interviewQuestionPage = new InterviewLibraryStructureFragment();
            fragments.add(_interviewQuestionPage);
            _interviewQuestionPage = new InterviewLibraryStructureFragment();
            fragments.add(_interviewQuestionPage);
            _interviewQuestionPage = new InterviewLibraryStructureFragment();
            fragments.add(_interviewQuestionPage);
            _interviewQuestionPage = new InterviewLibraryStructureFragment();
            fragments.add(_interviewQuestionPage);
        }


        /**
         * FragmentStatePagerAdapter calls this whenever it needs a fragment for a position it does
         * not hold. Each page gets its serialized question, the category and subject ids, its
         * zero-based number and the total count. Example: position 2 of 5 questions gives
         * currentNo 2 and size 5.
         */
        @Override
        public Fragment getItem(int position) {
            //构建Bundle数据包
            Bundle bundle = new Bundle();
            bundle.putSerializable("Itemlist", questions.get(position));
            bundle.putString("interviewName", interviewName);
            bundle.putLong("categoryId", categoryId);
            bundle.putInt("subjectId", subjectId);
            bundle.putInt("currentNo", position);
            bundle.putInt("size", questions.size());

            InterviewLibraryStructureFragment fragment = new InterviewLibraryStructureFragment();
            //携带数据跳转Fragment
            fragment.setArguments(bundle);

            fragments.add(fragment);
            fragments.remove(0);

            return fragment;
        }


        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return questions == null ? 0 : questions.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Fragments of this page class report POSITION_NONE, so after notifyDataSetChanged the
            // pager drops and rebuilds those pages instead of keeping them.
            if (object.getClass().getName().equals(InterviewLibraryStructureFragment.class.getName()) ||
                    object.getClass().getName().equals(InterviewLibraryStructureFragment.class.getName())) {
                return POSITION_NONE;
            }

            return super.getItemPosition(object);
        }
    }

    @SensorsDataInstrumented
    private void openAnswerCard(View view) {
        // When antiShake.check() returns true the click is dropped, but the tap is still reported
        // to the analytics helper.
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The answer card fetches the list again by categoryId. Request code 1001 is the one
        // onActivityResult checks.
        Intent intent = new Intent(
                InterviewLibraryStructureActivity.this,
                InterviewLibraryStructureAnswerCardActivity.class);
        intent.putExtra("categoryId", categoryId);
        startActivityForResult(intent, 1001);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void dismissGuide(View view) {
        if(antiShake.check()){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Hides the overlay now and stores false so initViews keeps it hidden on later launches.
        rlGuideMokao.setVisibility(View.GONE);
        SharedPreferences.getInstance().putBoolean("first_struct_guide",false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the answer card's request and only on result code 1, which the card sets
        // when a number is tapped. Cancelling returns a different code and leaves the page
        // unchanged.
        if (1001 == requestCode) {
            if (1 == resultCode) {
                // -1 means "gotoNo" was missing. Example: tapping the cell labelled 3 returns 2,
                // and the pager moves to page index 2.
                int no = data.getIntExtra("gotoNo", -1);
                if (-1 != no) {
                    // vpAnalyze is nulled by the binding's unbind, so it is checked before use.
                    if (vpAnalyze != null) {
                        vpAnalyze.setCurrentItem(no);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super: finishQuestion records the analytics event and then finishes, so
        // the system back key and the back arrow end the screen the same way.
        finishQuestion();
    }
}

/*
 * Shows the rehearsal questions of one interview category as swipeable pages. onCreate reads the
 * category, subject and names from the launching intent, sets up the top bar and registers with
 * EventBus. initData then fetches the questions, and setupViewPager builds one fragment page per
 * question, opening on the first question whose status flag is false. Three things move the pager:
 * swiping, the answer card activity's result, and RealTestMessage events. Analytics calls bracket
 * the visit: a timer starts in onResume and ends in onPause, and back() logs the exit before
 * finishing.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.InterviewLibraryRehearsalBoFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.InterviewLibraryQuestionBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class InterviewLibraryRehearsalBoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    /**
     * Category whose questions are fetched; it is also passed to the answer card and to analytics.
     * It is 0 when the intent carries none.
     */
    private long categoryId;

    @BindView(R.id.vp_analyze)
    public ViewPager vpAnalyze;
    private QuestionPagerAdapter adapter;
    /**
     * Index of the shown page: set to the first unfinished question when the pager is built, then
     * kept in step by the page listener.
     */
    private int currentIndex;
    private InterviewLibraryQuestionBean.DataBean dataBean;

    private FragmentManager fragmentManager;
    /**
     * Starts empty and is replaced by the server list in initData; the adapter holds this same
     * list object.
     */
    private List<InterviewLibraryQuestionBean.DataBean.InterviewQuestionDTOSBean> questionList = new ArrayList<>();

    @BindView(R.id.tv_titile)
    public TextView tvTitle;

    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.tv_no_sign_up)
    public TextView tvNoSignUp;
    private String interviewName = "";
    private String subjectName = "";
    private int subjectId;

    /**
     * Both the back key and the back icon route here, so the end-of-question event is logged
     * before the activity finishes.
     */
    private void back() {
        SensorsDataUtils.endQuestionClick("面试", "试讲", "", String.valueOf(subjectId), String.valueOf(categoryId));
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void initData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("categoryId", categoryId);
        // Requests the category's questions and tags the request with this activity. A 200 reply
        // with at least one question fills the pager and shows the answer card button. A 200 reply
        // with no questions leaves the screen empty with no message, and any other code shows the
        // server's message as a toast.
        HttpRequests.get(ApiUrls.interviewQuestionInfoUrl(), httpParams).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("题目--", response.body());
                InterviewLibraryQuestionBean bean = new Gson().fromJson(response.body(), InterviewLibraryQuestionBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && bean.getData().getInterviewQuestionDTOS() != null && bean.getData().getInterviewQuestionDTOS().size() > 0) {
                        dataBean = bean.getData();
                        questionList = bean.getData().getInterviewQuestionDTOS();
                        tvLeftTitle.setVisibility(View.VISIBLE);
                        setupViewPager();
                    }
                } else {
                    Toast.makeText(InterviewLibraryRehearsalBoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void initTopBar() {
        // Styles the header and turns tvLeftTitle into the answer card button, with its icon drawn
        // above the text; the button is made visible only after questions load in initData.
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(subjectName);
        Drawable drawable = getResources().getDrawable(R.drawable.answer);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its own minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLeftTitle.setCompoundDrawables(null, drawable, null, null);
        tvLeftTitle.setTextColor(Color.parseColor("#A68600"));
        tvLeftTitle.setText("答题卡");
        tvLeftTitle.setTextSize(10f);
        tvLeftTitle.setOnClickListener(this::openAnswerCard);

    }

    // 初始化ViewPager
    private void setupViewPager() {
        // Must run after questionList holds the server data, because the adapter keeps that list
        // and takes its page count from it.
        adapter = new QuestionPagerAdapter(fragmentManager, questionList);
        vpAnalyze.setAdapter(adapter);
        // Picks the first question whose status is false; for example, statuses true, true, false
        // open page 2. If every status is true the loop never breaks, and currentIndex keeps its
        // earlier value, which is 0 on first load.
        for (int i = 0; i < questionList.size(); i++) {
            if (!questionList.get(i).isStatus()) {
                currentIndex = i;
                break;
            }
        }
        vpAnalyze.setCurrentItem(currentIndex);
        // Keeps currentIndex in step with the page the user swipes to; the other two callbacks do
        // nothing.
        vpAnalyze.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 跳转答题卡
    @SensorsDataInstrumented
    private void openAnswerCard(View v) {
        // When the anti-shake check returns true, the click is only recorded for analytics and the
        // answer card is not opened.
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Intent intent = new Intent(this, InterviewLibraryStructureAnswerCardActivity.class);
        intent.putExtra("categoryId", categoryId);
        // Request code 1001 lets onActivityResult pick out the answer card's reply.
        startActivityForResult(intent, 1001);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The pager moves only for a reply from the answer card with result code 1 and a gotoNo
        // extra other than -1; for example, gotoNo 4 shows the fifth question.
        if (requestCode == 1001) {
            if (resultCode == 1) {
                int gotoNo = intent.getIntExtra("gotoNo", -1);
                if (-1 != gotoNo) {
                    if (vpAnalyze != null) {
                        vpAnalyze.setCurrentItem(gotoNo);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_library_rehearsal_bo);
        ButterKnife.bind(this);
        // Missing extras give 0 for both ids and null for both names, which replaces the
        // empty-string defaults.
        categoryId = getIntent().getLongExtra("categoryId", 0);
        interviewName = getIntent().getStringExtra("interviewName");
        subjectName = getIntent().getStringExtra("subjectName");
        subjectId = getIntent().getIntExtra("subjectId", 0);
        fragmentManager = getSupportFragmentManager();
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initTopBar needs subjectName, so the extras are read first; initData comes last because
        // its reply builds the pager.
        initTopBar();
        initData();
    }

    // 滑动题目
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RealTestMessage mainMessage) {
        // Runs on the main thread at priority 100, and one message can do two things. A non-null
        // image list opens the gallery at the given position, and a next value equal to the
        // question marker moves the pager to index. Both happen when both are set.
        if (mainMessage.list != null) {
            LogUtils.i("大图--", mainMessage.list.toString());

            Intent intent = new Intent(this, ImageGalleryActivity.class);
            intent.putExtra("position", mainMessage.position);
            intent.putStringArrayListExtra("images", mainMessage.list);
            startActivity(intent);
        }
        if (!TextUtils.isEmpty(mainMessage.next) && mainMessage.next.equals("题目")) {
            if (vpAnalyze != null) {
                vpAnalyze.setCurrentItem(mainMessage.index);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that EventBus no longer holds this activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            default:
        }
    }


    /**
     * Makes a new fragment, with its own arguments, for each page the pager asks for;
     * FragmentStatePagerAdapter saves and destroys pages that move out of the window.
     */
    public class QuestionPagerAdapter extends FragmentStatePagerAdapter {

        public String interviewName;
        public ArrayList<InterviewLibraryRehearsalBoFragment> fragments = new ArrayList<>();
        public List<InterviewLibraryQuestionBean.DataBean.InterviewQuestionDTOSBean> questions = new ArrayList<>();

        public QuestionPagerAdapter(FragmentManager fm, List<InterviewLibraryQuestionBean.DataBean.InterviewQuestionDTOSBean> questionList) {
            super(fm);
            // Shares the activity's list instead of copying it, so getCount follows that list.
            questions = questionList;
            fragments.add(new InterviewLibraryRehearsalBoFragment());
            fragments.add(new InterviewLibraryRehearsalBoFragment());
            fragments.add(new InterviewLibraryRehearsalBoFragment());
            fragments.add(new InterviewLibraryRehearsalBoFragment());
        }


        @Override
        public Fragment getItem(int position) {
            Bundle b = new Bundle();
            // Each page gets its question, the interview name, its zero-based number and the total
            // count. For example, position 0 of 10 questions carries currentNo 0 and size 10.
            b.putSerializable("Itemlist", questions.get(position));
            b.putString("interviewName", InterviewLibraryRehearsalBoActivity.this.interviewName);
            b.putInt("currentNo", position);
            b.putInt("size", questions.size());
            InterviewLibraryRehearsalBoFragment fragment = new InterviewLibraryRehearsalBoFragment();
            fragment.setArguments(b);
            fragments.add(fragment);
            fragments.remove(0);
            return fragment;
        }

        @Override
        public int getCount() {
            // Null-safe count; an empty list gives a pager with no pages.
            return questions == null ? 0 : questions.size();
        }

        @Override
        public int getItemPosition(Object object) {
            //这里利用判断，当刷新时让ViewPager加载所有而不是复用
            if (object.getClass().getName().equals(InterviewLibraryRehearsalBoFragment.class.getName())
                    || object.getClass().getName().equals(InterviewLibraryRehearsalBoFragment.class.getName())) {
                // POSITION_NONE makes ViewPager treat the page as gone on notifyDataSetChanged, so
                // every page of this fragment type is destroyed and rebuilt rather than reused.
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posted on every pause, so listeners refresh interview data even when this screen is only
        // covered, for example by the answer card or the gallery.
        EventBus.getDefault().post(new MainMessage("refresh_interview_data"));
        try {
            // Ends the InQuestionView timer started in onResume and tags the event with subject,
            // category and mode; a JSON failure is printed and does not interrupt the pause.
            JSONObject properties = SensorsDataUtils.getBaseViewJSONObject(subjectName,getClass().getName(),lastScreenUrl);
            properties.put("question_type", "面试");
            properties.put("question_subject_id", String.valueOf(subjectId));
            properties.put("question_subject_element_id", String.valueOf(categoryId));
            properties.put("exercise_mode", "试讲");
            SensorsDataUtils.trackTimerEnd("InQuestionView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the timer that onPause closes, so each visible stretch is timed on its own.
        SensorsDataUtils.trackTimerStart("InQuestionView");
    }

}

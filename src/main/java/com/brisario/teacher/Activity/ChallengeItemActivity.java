/*
 * Runs one challenge practice session: it reads the challenge, item, period and mode values from
 * the launching intent, fetches the questions, shows one fragment per question in a ViewPager,
 * records answers and posts them once the user confirms submission. The fetch callback fills
 * items, itemCount, resultsBean and answerResults and only then builds the pager, so paging,
 * answering and the answer-card buttons rely on that request having succeeded. setSelectedAnswers,
 * recordAnswer and moveNext are public entry points that all act on the page tracked in
 * currentIndex. The answer card is opened with request code 10012 and can reply with a page to
 * jump to, while a successful submit opens the result screen and closes this one.
 */
package com.brisario.teacher.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.ChallengeItemsFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ChallengeItemBean;
import com.brisario.teacher.modle.ChallengeItemResultsBean;
import com.brisario.teacher.modle.ChallengeResultBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.Utils;

import com.brisario.teacher.utils.DialogClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ChallengeItemActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_assignment)
    public TextView tvAssignment;
    @BindView(R.id.tv_answer)
    public TextView tvAnswer;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.vp_practice)
    public ViewPager vpPractice;
    @BindView(R.id.radiMain)
    public LinearLayout radiMain;

    /**
     * Created only once the questions arrive; null before that.
     */
    private PracticePagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    // 当前题目的序号
    private int currentIndex = 0;
    /**
     * Stays -1 until a question list loads, which keeps moveNext from matching any page: with
     * currentIndex 0, neither 0 < -2 nor 0 == -2 holds.
     */
    public int itemCount = -1;

    /**
     * The fetched questions; recordAnswer overwrites each entry's isRight and myResult, and the
     * whole list is passed to the answer card and the result screen.
     */
    private List<ChallengeItemBean.DataBean.ListBean> items;

    /**
     * Last multi-answer list handed over through setSelectedAnswers; recordAnswer reads it only
     * when position is 3.
     */
    private ArrayList<String> selectedAnswers;

    /**
     * Request body for submission: the item id, plus period and mend for contract type 1, and one
     * answer entry per question in question order.
     */
    private ChallengeItemResultsBean resultsBean;

    /**
     * Backing list of answer entries; recordAnswer appends to it, so it can grow past the question
     * count and is trimmed with subList before being stored in resultsBean.
     */
    private List answerResults;
    private String lastResult;
    private long spendTime;
    private long challengeItemId, periodId;
    private long challengeId;

    /**
     * contractType 0 selects the path-based question URL and the first submit URL; any other value
     * sends periodId and mend as parameters and uses the V2 submit URL.
     */
    private int contractType, mend;

    private String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addtestActy(this);
        setContentView(R.layout.activity_challenge_item);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();

        // Missing numeric extras default to 0, so contractType 0 is the mode used when the caller
        // sets none.
        challengeId = getIntent().getLongExtra("challengeId", 0);
        challengeItemId = getIntent().getLongExtra("challengeItemId", 0);
        title = getIntent().getStringExtra("title");
        periodId = getIntent().getLongExtra("periodId", 0);
        contractType = getIntent().getIntExtra("contractType", 0);
        mend = getIntent().getIntExtra("mend", 0);

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        // The request is asynchronous, so the pager is not yet set up when onCreate returns.
        loadQuestions();
        setupSkinControls(true, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops gallery events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Priority 100 delivers RealTestMessage here ahead of lower-priority subscribers, on the main
     * thread; a message with a null image list is ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RealTestMessage messageEvent) {
        if (messageEvent.list != null) {
            LogUtils.i("大图--", messageEvent.list.toString());
            Intent intent = new Intent(this, ImageGalleryActivity.class);
            intent.putExtra("position", messageEvent.position);
            intent.putStringArrayListExtra("images", messageEvent.list);
            startActivity(intent);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        JSONObject properties = null;
        try {
            // Building the properties can throw, for example a JSONException from put; it is
            // caught so pausing never fails, but the timer is then not ended for that pause.
            properties = SensorsDataUtils.getBaseViewJSONObject("挑战打卡", this.getClass().getName(), lastScreenUrl);
            properties.put("challenge_id", String.valueOf(challengeId));
            //记录时长
            SensorsDataUtils.trackTimerEnd("InClockView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the InClockView timer that onPause ends, so each visible period is measured
        // separately.
        SensorsDataUtils.trackTimerStart("InClockView");
    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        // Falls back to a fixed heading when the intent carries no title.
        if (title == null) {
            tvTitile.setText("挑战打卡");
        } else {
            tvTitile.setText(title);
        }

    }

    private void setupPager() {

        // Built only after the question list is ready, because getCount and getItem read items
        // directly.
        pagerAdapter = new PracticePagerAdapter(fragmentManager);
        vpPractice.setAdapter(pagerAdapter);
        // 监听页面变化
        vpPractice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracks every page change, whether by swipe, moveNext or a jump from the answer
                // card, and so decides which answer entry recordAnswer fills.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 加载试题
     */
    private void loadQuestions() {

        String url;
        HttpParams params;

        // Mode 0 puts the item id in the path and sends no parameters; any other mode calls a
        // fixed URL with the item id, period and mend as parameters.
        if (contractType == 0) {
            url = ApiUrls.challengeItemQuestionsUrl(challengeItemId);
            params = new HttpParams();
        } else {
            url = ApiUrls.challengeQuestionsUrl();
            params = new HttpParams();
            params.put("challengeItemId",challengeItemId);
            params.put("periodId",periodId);
            params.put("mend",mend);
        }

        HttpRequests.get(url, params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("挑战打卡题目==", response.body());
                        Gson gson = new Gson();
                        // Parsed first as a SimpleBean only to read code and msg; the full
                        // ChallengeItemBean is parsed only when code is 200.
                        SimpleBean bean = gson.fromJson(response.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            ChallengeItemBean itemBean = gson.fromJson(response.body(), ChallengeItemBean.class);
                            if (itemBean.getData() != null) {
                                ChallengeItemBean.DataBean dataBean = itemBean.getData();
                                // A missing or empty question list leaves the question area hidden
                                // and the pager unbuilt.
                                if (dataBean.getItems() != null && !dataBean.getItems().isEmpty()) {
                                    radiMain.setVisibility(View.VISIBLE);

                                    List<ChallengeItemBean.DataBean.ListBean> list = dataBean.getItems();

                                    items = new ArrayList<>();
                                    items.addAll(list);

                                    itemCount = items.size();

                                    resultsBean = new ChallengeItemResultsBean();
                                    resultsBean.setChallengeItemId(challengeItemId);
                                    if (contractType == 1) {
                                        resultsBean.setPeriodId(periodId);
                                        resultsBean.setMend(mend);
                                    }

                                    answerResults = new ArrayList();

                                    // 重置上次答题记录
                                    for (int i = 0; i < items.size(); i++) {
                                        // Clears any result left on the question objects and adds
                                        // an empty answer entry with zero spent time, so the
                                        // submitted list has one entry per question even for
                                        // unanswered ones.
                                        items.get(i).setIsRight("");
                                        items.get(i).setMyResult("");
                                        ChallengeItemResultsBean.AnswerResultsBean bean1 = new ChallengeItemResultsBean.AnswerResultsBean();
                                        bean1.setQuestionId(items.get(i).getQuestionId());
                                        bean1.setResult(new ArrayList<>());
                                        bean1.setSpendTime(0);
                                        answerResults.add(bean1);
                                        resultsBean.setAnswerResults(answerResults);
                                    }

                                    // 初始化ViewPager
                                    setupPager();

                                }
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 作答页面的适配器
     */
    public class PracticePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<ChallengeItemsFragment> fragments;

        public PracticePagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            // Seeds four placeholders; getItem appends each new fragment and drops the oldest, so
            // as long as only getItem changes it the list keeps four entries, the most recently
            // created ones.
            fragments.add(new ChallengeItemsFragment());
            fragments.add(new ChallengeItemsFragment());
            fragments.add(new ChallengeItemsFragment());
            fragments.add(new ChallengeItemsFragment());
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Each page gets its question, its index and the total count as arguments; items must
            // already be loaded when the pager asks for a page.
            bundle.putSerializable("Itemlist", (Serializable) items.get(position));
            bundle.putInt("currentNo", position);
            bundle.putInt("size", items.size());

            ChallengeItemsFragment fragment = new ChallengeItemsFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
            fragments.remove(0);
            return fragment;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Parcelable saveState() {
            // Skips saving fragment states, so after a restore the pager builds its pages again
            // from items rather than restoring earlier ones.
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every ChallengeItemsFragment is reported as POSITION_NONE, so a data-set change
            // makes the ViewPager destroy and recreate those pages instead of keeping them.
            String fragmentName = object.getClass().getName();
            if (fragmentName.equals(ChallengeItemsFragment.class.getName()) ||
                    fragmentName.equals(ChallengeItemsFragment.class.getName())) {
                return PagerAdapter.POSITION_NONE;
            } else {
                return super.getItemPosition(object);
            }
        }
    }

    public ArrayList setSelectedAnswers(ArrayList result, int id) {
        // Stores the list by reference, so later changes the caller makes to it show up when
        // recordAnswer reads it.
        selectedAnswers = result;
        return result;
    }

    // 进入下一题，最后一题时打开答题卡
    public void moveNext(boolean next) {
        // false leaves the page as it is. For five questions, currentIndex 3 moves to page 4,
        // while currentIndex 4, the last page, opens the answer card instead.
        if (!next) {
        } else if (currentIndex < itemCount - 1) {
            // 自动切换到下一题
            try {
                vpPractice.setCurrentItem((currentIndex + 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentIndex == itemCount - 1) {
            // Passes the current answer JSON and the question list; request code 10012 routes the
            // card's reply to onActivityResult.
            Intent intent = new Intent(getApplicationContext(), ChallengeAnswerPaperCardActivity.class);
            intent.putExtra("size", items.size());
            intent.putExtra("list", getAnswerJson());
            intent.putExtra("listPager", (Serializable) items);
            intent.putExtra("challengeItemId", challengeItemId);
            intent.putExtra("contractType", contractType);
            intent.putExtra("title", title);
            intent.putExtra("mend", mend);
            intent.putExtra("challengeId", challengeId);
            startActivityForResult(intent, 10012);
        }
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    /**
     * 根据客户端提交的数据判断结果
     */
    public void recordAnswer(String result, int position, long startTime) {
        lastResult = result;

        long endTime = System.currentTimeMillis();
        // Milliseconds from the startTime the caller passes in to now; a start of 1,000 and an end
        // of 13,500 give 12,500.
        spendTime = endTime - startTime;

        LogUtils.i("时间--11", "" + startTime);
        LogUtils.i("时间--22", "" + endTime);
        LogUtils.i("时间--33", "" + spendTime);

        List answers = new ArrayList();
        // Edits the current page's entry in place, so the answer lands at currentIndex even though
        // the same entry is appended again below.
        ChallengeItemResultsBean.AnswerResultsBean bean = resultsBean.getAnswerResults().get(currentIndex);
        // position 3 takes the whole list from setSelectedAnswers; any other value wraps the
        // single result string in a one-element list.
        if (position == 3) {
            answers = selectedAnswers;
        } else {
            answers.add(result);
        }
        bean.setResult(answers);
        bean.setSpendTime(spendTime);
        // Appending grows answerResults past the question count; subList(0, items.size()) keeps
        // only the first entry per question, which already holds the update. With three questions,
        // after two answers the list has five entries and the stored view covers the first three.
        answerResults.add(bean);
        resultsBean.setAnswerResults(answerResults.subList(0, items.size()));

        if (position == 3) {
            // For position 3 myResult holds the list's string form, such as [A, B]; otherwise it
            // holds the single answer string.
            items.get(currentIndex).setMyResult(answers.toString());
        } else {
            items.get(currentIndex).setMyResult((String) answers.get(0));
        }
        // Correctness is decided on string forms: the question's result as a string must equal the
        // answer list as a string, which for a single answer A is [A].
        if (items.get(currentIndex).getResult().toString().equals(answers.toString())) {
            items.get(currentIndex).setIsRight("你答对了");
        } else {
            items.get(currentIndex).setIsRight("你答错了");
        }

        LogUtils.i("----11", getAnswerJson());

    }

    public String getAnswerJson() {
        // Serializes resultsBean as it stands, including empty entries for unanswered questions;
        // the same string is the submit body and the data handed to the answer card.
        return new Gson().toJson(resultsBean);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only answer-card replies with result code 1 are handled; a gotoNo of -1 or a missing
        // extra falls through to the superclass, while any other value selects that page.
        if (requestCode == 10012 && resultCode == 1) {
            int gotoNo = data.getIntExtra("gotoNo", -1);
            if (gotoNo != -1) {
                vpPractice.setCurrentItem(gotoNo);
                return;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }


    }

    /**
     * Returns its argument unchanged.
     */
    public int getRightNum(int rightnum) {
        return rightnum;
    }

    @OnClick({R.id.iv_back, R.id.tv_answer, R.id.tv_assignment})
    public void onViewClicked(View view) {
        // A true result from antiShake drops the click.
        if (antiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_answer:

                // Same extras and request code as the card opened by moveNext on the last
                // question, so replies from both are handled the same way.
                Intent intent = new Intent(getApplicationContext(), ChallengeAnswerPaperCardActivity.class);
                intent.putExtra("size", items.size());
                intent.putExtra("list", getAnswerJson());
                intent.putExtra("listPager", (Serializable) items);
                intent.putExtra("challengeItemId", challengeItemId);
                intent.putExtra("contractType", contractType);
                intent.putExtra("title", title);
                intent.putExtra("mend", mend);
                intent.putExtra("challengeId", challengeId);
                startActivityForResult(intent, 10012);
                break;
            // Submission happens only after the user confirms the dialog; cancel does nothing.
            case R.id.tv_assignment:
                //提示
                Utils.showDialog(this, "确定要交卷吗？", new DialogClickListener() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        submitPaper();
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                break;
        }
    }

    /**
     * 提交答案
     */

    private void submitPaper() {
        LogUtils.i("提交----22", getAnswerJson());
        // Posts the answer JSON as the body; contract type 0 uses the first submit URL and every
        // other type the V2 URL.
        HttpRequests.post(contractType==0?ApiUrls.challengeItemAnswerResultsUrl(): ApiUrls.challengeItemAnswerResultsV2Url(), getAnswerJson())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("打卡练习回来的数据", response.body());
                        Gson gson = new Gson();
                        // A non-200 code shows the server message and keeps this screen open; a
                        // 200 with no data does nothing.
                        ChallengeResultBean bean = gson.fromJson(response.body(), ChallengeResultBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                // The record id from the server goes to the result screen together
                                // with the answered question list and the session's mode values.
                                long userChallengeItemRecordId = bean.getData().getUserChallengeItemRecordId();
                                Intent intent = new Intent(getApplicationContext(), ChallengeResultActivity.class);
                                intent.putExtra("listPager", (Serializable) items);
                                intent.putExtra("userChallengeItemRecordId", userChallengeItemRecordId);
                                intent.putExtra("title", title);
                                intent.putExtra("contractType", contractType);
                                intent.putExtra("mend", mend);
                                intent.putExtra("challengeId", challengeId);
                                startActivity(intent);
                                // Closing here means leaving the result screen does not return to
                                // the answered questions.
                                finish();
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

}

/*
 * Shows one exam question, fetched by the id passed in the intent, inside a ViewPager, and lets
 * the user favourite it or remove it from favourites. onCreate binds the views, registers for
 * EventBus image messages, builds the header and starts the request. A successful response wraps
 * the question in questionList, builds the pager and sets the favourite button. A favourite click
 * sends an add or delete request, and a 200 reply flips isFav on that question and redraws the
 * button. questionList and currentPosition are the state these steps share, and the page listener
 * keeps currentPosition in step with the visible page.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.SearchTopicKeyDetailsFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.QuestionObjectBean;
import com.brisario.teacher.modle.SearchTopicQuestionBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜题--题目详情
 */

public class SearchTopicKeyDetailsActivity extends BaseErrorViewActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    private FragmentManager fragmentManager;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.normal_view)
    public ViewPager vpAnalyze;
    private SearchTopicPagerAdapter adapter;
    @BindView(R.id.ll_search_collection)
    public LinearLayout llSearchCollection;
    @BindView(R.id.tv_again_search)
    public TextView tvAgainSearch;
    @BindView(R.id.iv_collection)
    public ImageView ivCollection;
    @BindView(R.id.tv_collection)
    public TextView tvCollection;
    /**
     * Null until the first successful load, so onViewClicked checks it before any favourite
     * request; it is rebuilt on every successful response.
     */
    private ArrayList<QuestionObjectBean> questionList;
    /**
     * Index of the visible page, set by onPageSelected and 0 at start; the one-question list makes
     * 0 the only valid value.
     */
    private int currentPosition;
    /**
     * Read from the "questionId" extra, falling back to 0 when the extra is absent, and used to
     * build the question URL on every request or retry.
     */
    private long questionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, because it fills the @BindView fields that initViews and the
        // response handlers dereference.
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // repeat register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragmentManager = getSupportFragmentManager();
        questionId = getIntent().getLongExtra("questionId", 0);
        initViews();
        requestQuestion();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_topic_key_details;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering messages to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Priority 100 delivers this ahead of lower-priority subscribers of the same event, and MAIN
     * puts startActivity on the UI thread.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(RealTestMessage realTestMessage) {
        // Messages without an image list are ignored; the cast below needs the list to be an
        // ArrayList of strings.
        if (realTestMessage.list != null) {
            LogUtils.i("大图--", realTestMessage.list.toString());
            Intent intent = new Intent(SearchTopicKeyDetailsActivity.this, ImageGalleryActivity.class);
            intent.putExtra("position", realTestMessage.position);
            intent.putStringArrayListExtra("images", (ArrayList<String>) realTestMessage.list);
            startActivity(intent);
        }
    }

    @Override
    public void onRetry() {
        // Retrying repeats the same request with the same questionId.
        requestQuestion();
    }

    private void requestQuestion() {
        HttpParams params = new HttpParams();
        // The request is tagged with this activity so OkGo can address it by tag; the empty params
        // add nothing to the URL.
        HttpRequests.get(ApiUrls.examQuestionUrl(questionId), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showNetworkErrorView();
                        // The re-search button is hidden while the error view is up and shown
                        // again on success.
                        tvAgainSearch.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("单个题目==", response.body());
                        showNormalView();
                        tvAgainSearch.setVisibility(View.VISIBLE);
                        SearchTopicQuestionBean questionBean = new Gson().fromJson(response.body(), SearchTopicQuestionBean.class);
                        // Only code 200 counts as success; any other code shows the server
                        // message, and a 200 with null data leaves the pager unchanged with no
                        // message.
                        if (questionBean.getCode() == 200) {
                            if (questionBean.getData() != null) {
                                QuestionObjectBean questionObjectBean = questionBean.getData();
                                // The single question is wrapped in a one-element list, so the
                                // pager shows exactly one page.
                                questionList = new ArrayList<>();
                                questionList.add(questionObjectBean);
                                setupViewPager();
                                updateCollectionView();
                            }
                        } else {
                            showToast(questionBean.getMsg());
                        }
                    }
                });
    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("题目详情");
        ivBack.setOnClickListener(view -> onBackClicked(view));
        tvLeftTitle.setVisibility(View.VISIBLE);
        tvLeftTitle.setText("搜题反馈");
        tvLeftTitle.setTextColor(Color.parseColor("#6D7278"));
        // Opens the feedback screen, then reports the click to analytics.
        tvLeftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(SearchTopicKeyDetailsActivity.this, SearchTopicFeedbackActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Builds a new adapter over questionList and returns the pager to currentPosition.
     */
    private void setupViewPager() {
        adapter = new SearchTopicPagerAdapter(fragmentManager, questionList);
        vpAnalyze.setAdapter(adapter);
        vpAnalyze.setCurrentItem(currentPosition);
        vpAnalyze.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPosition on the visible question so the favourite toggle and button
                // refresh act on that question.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    @OnClick({R.id.ll_search_collection, R.id.tv_again_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_collection:
                if (questionList != null) {
                    // The current isFav flag picks the request: true sends the delete, false sends
                    // the add.
                    if (questionList.get(currentPosition).isIsFav()) {
                        removeFromFavorites();
                    } else {
                        addToFavorites();
                    }
                }
                break;
            case R.id.tv_again_search:
                // Closes this screen, then calls the AppManager step for the re-search action.
                finish();
                AppManager.getAppManager().exitTst();
                break;
        }
    }

    /**
     * Gives each question its own fragment, with the question, its index and the list size as
     * arguments.
     */
    public class SearchTopicPagerAdapter extends FragmentStatePagerAdapter {
        public String title;
        /**
         * Starts with four placeholder fragments; each getItem appends one and drops the first, so
         * the list always holds four entries.
         */
        public ArrayList<SearchTopicKeyDetailsFragment> fragments = new ArrayList<>();
        public ArrayList<QuestionObjectBean> questions;

        public SearchTopicPagerAdapter(FragmentManager fm, ArrayList<QuestionObjectBean> listPager) {
            super(fm);
            questions = listPager;
            fragments.add(new SearchTopicKeyDetailsFragment());
            fragments.add(new SearchTopicKeyDetailsFragment());
            fragments.add(new SearchTopicKeyDetailsFragment());
            fragments.add(new SearchTopicKeyDetailsFragment());
        }

        @Override
        public Fragment getItem(int position) {
            Bundle data = new Bundle();//创建数据包
            // For the one-question list this puts the question under "Itemlist", currentNo 0 and
            // size 1.
            data.putSerializable("Itemlist", questions.get(position));
            data.putInt("currentNo", position);
            data.putInt("size", questions.size());
            SearchTopicKeyDetailsFragment fragment = new SearchTopicKeyDetailsFragment();
            fragment.setArguments(data);
            fragments.add(fragment);
            fragments.remove(0);
            return fragment;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of an exception.
            return questions == null ? 0 : questions.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returns POSITION_NONE for any SearchTopicKeyDetailsFragment, so notifyDataSetChanged
            // recreates those pages instead of keeping the old ones.
            if (object.getClass().getName().equals(SearchTopicKeyDetailsFragment.class.getName()) ||
                    object.getClass().getName().equals(SearchTopicKeyDetailsFragment.class.getName())) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }

    /**
     * 更新收藏按钮显示的状态
     */
    private void updateCollectionView() {
        // Needs questionList loaded and currentPosition in range. It is called after the question
        // loads and after a favourite request returns 200.
        if (questionList.get(currentPosition).isIsFav()) {
            tvCollection.setText("已收藏");
            ivCollection.setBackgroundResource(R.drawable.ic_search_topic_collection_yes);
        } else {
            tvCollection.setText("收藏");
            ivCollection.setBackgroundResource(R.drawable.ic_search_topic_collection_no);
        }
    }

    /**
     * 添加错题收藏
     */
    public void addToFavorites() {
        // The add request posts these two ids as a JSON object body.
        Map<String, Object> params = new HashMap<>();
        params.put("knowledgeId", questionList.get(currentPosition).getSubjectElementId());
        params.put("itemId", questionList.get(currentPosition).getId());
        // Captures the question before the async call, so the reply updates the question that was
        // clicked even if the page changes first.
        final QuestionObjectBean favQuestion = questionList.get(currentPosition);
        HttpRequests.post(ApiUrls.favItemAddUrl(), new Gson().toJson(params))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("收藏的错题题目==", response.body());
                        SimpleBean subjectSimpleBean;
                        subjectSimpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (subjectSimpleBean.getCode() == 200) {
                            favQuestion.setIsFav(true);
                            updateCollectionView();
                            // Uses the application context for the toast, so the toast does not
                            // hold this activity.
                            Toast.makeText(getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                        } else {
                            showToast(subjectSimpleBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void removeFromFavorites() {
        HttpParams params = new HttpParams();
        // The delete request sends the ids as HttpParams; intValue unboxes the knowledge id, so it
        // must be non-null here.
        params.put("knowledgeId", questionList.get(currentPosition).getSubjectElementId().intValue());
        params.put("itemId", questionList.get(currentPosition).getId());
        // Captured for the same reason as in addToFavorites, so the reply updates the question
        // that was clicked.
        final QuestionObjectBean favQuestion = questionList.get(currentPosition);
        HttpRequests.delete(ApiUrls.favItemRemoveUrl(), params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("取消收藏的错题题目==", response.body());
                        SimpleBean subjectSimpleBean;
                        subjectSimpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (subjectSimpleBean.getCode() == 200) {
                            // Clears the flag only after a 200 reply, so the button changes only
                            // when the server accepts the removal.
                            favQuestion.setIsFav(false);
                            updateCollectionView();
                            Toast.makeText(getApplicationContext(), "取消收藏成功", Toast.LENGTH_SHORT).show();
                        } else {
                            showToast(subjectSimpleBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 返回
     */
    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        // Closes the screen, then reports the back click to analytics.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}

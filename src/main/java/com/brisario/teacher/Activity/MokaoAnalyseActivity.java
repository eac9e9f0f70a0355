/*
 * Shows the analysis of a finished mock exam paper, with one page per question in a ViewPager.
 * onCreate reads the paper id and an optional start page from the Intent, builds the views, then
 * requests the analysis JSON. On success the response is split into a flat list of every question
 * and a list of only the wrongly answered ones. The pager is then filled with the full list. A
 * button switches the pager between the two lists, and showFullPaper records which one is shown;
 * initViews and the answer-sheet button both read that flag.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.MokaoAnalyseItemFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.MokaoAnalyseBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lzy.okgo.model.Response;

/**
 * 整卷解析
 */
public class MokaoAnalyseActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.vp_mokao)
    public ViewPager vpAnalyze;
    @BindView(R.id.tv_analysis)
    public TextView tvAnalysis;

    @BindView(R.id.rl_guide_mokao_analyse)
    public RelativeLayout rlGuideMokaoAnalyse;
    @BindView(R.id.iv_guide_mokao_analyse)
    public ImageView ivGuideMokaoAnalyse;


    /**
     * Sent to the server as "userMockPaperId"; it is 0 when the Intent lacks the extra.
     */
    private int userExamPaperId;
    /**
     * Both lists are filled from fullPaperBean in one pass, so each wrong question is the same
     * object in both lists; wrongQuestions stays empty until a successful response arrives.
     */
    private ArrayList<MokaoAnalyseBean.DataBean.QuestionDTOsBean.ListDTOsBean> allQuestions, wrongQuestions;
    /**
     * fullPaperBean holds the whole paper; wrongPaperBean is pruned to wrong answers and is only
     * used to build the answer-sheet extra.
     */
    private MokaoAnalyseBean fullPaperBean, wrongPaperBean;
    private Unbinder unbinder;
    private FragmentManager fragmentManager;
    private MokaoAnalysePagerAdapter pagerAdapter;
    /**
     * Page to open once data loads; -1 means start at the first page.
     */
    private int jumpPosition;
    /**
     * True while the pager shows allQuestions, false while it shows wrongQuestions.
     */
    private boolean showFullPaper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mokao_analyse);
        unbinder = ButterKnife.bind(this);
        jumpPosition = getIntent().getIntExtra("jumpPosition", -1);
        userExamPaperId = getIntent().getIntExtra("userExamPaperId", 0);
        allQuestions = new ArrayList<>();
        wrongQuestions= new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        showFullPaper = true;

        // initViews runs before the request so the title and guide appear while data loads.
        initViews();
        requestAnalyseData();
        setupSkinControls(true,true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void requestAnalyseData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userMockPaperId", userExamPaperId);
        // The request is tagged with this activity, which lets OkGo look it up or cancel it by
        // tag.
        GetRequest<String> request = HttpRequests.get(ApiUrls.paperAnalyseUrl(), httpParams).tag(this);
        request.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("整卷解析--", response.body());
                Gson gson = new Gson();
                // The body is parsed once as SimpleBean only to read code and msg; anything but
                // 200 shows msg as a toast and leaves the pager empty.
                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {

                    fullPaperBean = gson.fromJson(response.body(), MokaoAnalyseBean.class);
                    // Parsing the same body a second time gives a separate object tree, so
                    // removing items from wrongPaperBean leaves fullPaperBean untouched.
                    wrongPaperBean = gson.fromJson(response.body(), MokaoAnalyseBean.class);

                    if (fullPaperBean.getData()!=null&&fullPaperBean.getData().getQuestionDTOs()!=null
                        &&fullPaperBean.getData().getQuestionDTOs().size()>0) {
                    // Removes every item whose answerResult is 1, so only non-1 results stay; the
                    // iterator's remove is needed to delete while looping.
                    for (MokaoAnalyseBean.DataBean.QuestionDTOsBean data : wrongPaperBean.getData().getQuestionDTOs()) {
                        if (data.getListDTOs() != null) {
                            for (Iterator<MokaoAnalyseBean.DataBean.QuestionDTOsBean.ListDTOsBean> iterator = data.getListDTOs().iterator(); iterator.hasNext(); ) {
                                MokaoAnalyseBean.DataBean.QuestionDTOsBean.ListDTOsBean questionDTO = iterator.next();
                                if (questionDTO.getAnswerResult() == 1) {
                                    iterator.remove();
                                }
                            }
                        }
                    }


                        // Flattens the groups in order, for example groups of 3 and 2 items give
                        // pages 0 to 4. Items with answerResult other than 1 are also copied into
                        // wrongQuestions.
                        for (MokaoAnalyseBean.DataBean.QuestionDTOsBean data : fullPaperBean.getData().getQuestionDTOs()) {
                            if (data.getListDTOs() != null) {
                                for (MokaoAnalyseBean.DataBean.QuestionDTOsBean.ListDTOsBean questionDTO : data.getListDTOs()) {
                                    allQuestions.add(questionDTO);
                                    if (questionDTO.getAnswerResult() != 1) {
                                        wrongQuestions.add(questionDTO);
                                    }
                                }
                            }
                        }

                        setupViewPager();
                    }

                } else {
                    showToast(simpleBean.getMsg());
                }
            }
        });
    }

    /**
     * Also called again after each list switch, so the title follows showFullPaper and the guide
     * visibility is read again from preferences.
     */
    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);

        if (showFullPaper) {
            tvTitle.setText("整卷解析");
        } else {
            tvTitle.setText("错题解析");
        }

        // The guide overlay shows until the user taps it, which stores false under the same key.
        if (SharedPreferences.getInstance().getBoolean("first_mokao_analyse_guide", true)) {
            rlGuideMokaoAnalyse.setVisibility(View.VISIBLE);
        } else {
            rlGuideMokaoAnalyse.setVisibility(View.GONE);
        }

        ivGuideMokaoAnalyse.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                rlGuideMokaoAnalyse.setVisibility(View.GONE);
                SharedPreferences.getInstance().putBoolean("first_mokao_analyse_guide", false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    //设置ViewPager相关
    private void setupViewPager() {
        // Skips setup when the pager binding is null.
        if (vpAnalyze != null) {
            vpAnalyze.setAdapter(new MokaoAnalyseActivity.MokaoAnalysePagerAdapter(fragmentManager, allQuestions));
            // For example, jumpPosition 3 opens the fourth question; with -1 the pager stays on
            // page 0.
            if (jumpPosition != -1) {
                vpAnalyze.setCurrentItem(jumpPosition);
            }
        }
    }

    //适配器
    public class MokaoAnalysePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The adapter keeps the list it is given, not a copy, and pages are built from it on
         * demand.
         */
        public MokaoAnalysePagerAdapter(FragmentManager fm, ArrayList listPager) {
            super(fm);
            items = listPager;
        }

        public ArrayList items;

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Each page gets its question, its 0-based index and the list size, for example
            // currentNo 0 and size 5 for the first of five pages.
            bundle.putSerializable("Itemlist", (Serializable) items.get(position));
            bundle.putInt("currentNo", position);
            bundle.putInt("size", items.size());
            Fragment itemFragment = new MokaoAnalyseItemFragment();
            itemFragment.setArguments(bundle);
            return itemFragment;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Returning null gives the pager no adapter state to save and restore.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for MokaoAnalyseItemFragment pages makes the pager destroy
            // and rebuild them whenever the adapter reports a change.
            if (object.getClass().getName().equals(MokaoAnalyseItemFragment.class.getName())) {
                return POSITION_NONE;
            } else if (object.getClass().getName().equals(MokaoAnalyseItemFragment.class.getName())) {
                return POSITION_NONE;
            } else {
                return super.getItemPosition(object);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10013 is the request code used when opening the answer sheet below; gotoNo is a page
        // index in whichever list is shown now.
        if (requestCode == 10013 && resultCode == 1) {
            int gotoNo = data.getIntExtra("gotoNo", -1);
            if(gotoNo!=-1) {
                vpAnalyze.setCurrentItem(gotoNo);
                return;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs on the main thread with priority 100. It opens the image gallery at the given position
     * when the event has an image list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainEventBus(RealTestMessage event) {
        if (event.list != null) {
            LogUtils.i("大图--", event.list.toString());
            Intent intent = new Intent(MokaoAnalyseActivity.this, ImageGalleryActivity.class);
            intent.putExtra("position", event.position);
            intent.putStringArrayListExtra("images", event.list);
            startActivity(intent);
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_analysis, R.id.tv_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_analysis:
                // If the data has not loaded, or every answer was correct, the list stays the same
                // and a toast appears.
                if(wrongQuestions.isEmpty()){
                    Toast.makeText(getApplicationContext(), "没有错题", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (showFullPaper) {
                    // Setting a new adapter sends the pager back to page 0. The label then names
                    // the mode this button will switch to next.
                    pagerAdapter = new MokaoAnalysePagerAdapter(fragmentManager, wrongQuestions);
                    vpAnalyze.setAdapter(pagerAdapter);
                    tvAnalysis.setText("整卷解析");
                    tvAnalysis.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.analysis_all, 0, 0);
                    showFullPaper = false;
                    initViews();
                } else {
                    pagerAdapter = new MokaoAnalysePagerAdapter(fragmentManager, allQuestions);
                    vpAnalyze.setAdapter(pagerAdapter);
                    tvAnalysis.setText("错题解析");
                    tvAnalysis.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.analysis_error, 0, 0);
                    showFullPaper = true;
                    initViews();
                }
                break;
            case R.id.tv_answer:
                //答题卡
                Intent intent = new Intent(getApplicationContext(), MokaoAnalyseAnswerPaperActivity.class);
                // The answer sheet gets the JSON of whichever paper matches the current mode, so
                // its gotoNo indexes line up with the pager.
                intent.putExtra("items", showFullPaper ? new Gson().toJson(fullPaperBean) : new Gson().toJson(wrongPaperBean));
                startActivityForResult(intent, 10013);
                break;
        }
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Returns the skin library's delegate so the activity's resources can follow skin changes.
        return SkinAppCompatDelegateImpl.get(this, this);
    }
}

/*
 * Shows a finished exercise paper one question per page and lets the user switch between all
 * questions and the wrong ones, and mark the current question as a favourite. The questions arrive
 * in the launching intent. Their notes are fetched by id and merged into them, the wrong list is
 * derived, and only then is the pager built. A single currentPosition, kept current by the page
 * listener, indexes whichever list showAllMode selects, and both the favourite label and the
 * add/remove requests read it. On leaving, the possibly updated question list is handed back as
 * the activity result.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.RealTestMessage;
import com.brisario.teacher.Fragment.ExeErrItemFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ExerciseRecordAnalyzeBean;
import com.brisario.teacher.modle.NoteBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.LogUtils;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.callback.StringCallback;

import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 试卷分析
 */
public class ExersiseAllResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.vp_analyze)
    public ViewPager vpAnalyze;
    @BindView(R.id.tv_analysis)
    public TextView tvAnalysis;
    @BindView(R.id.tv_collection)
    public TextView tvCollection;

    /**
     * Cached once in onCreate and reused for every adapter created when the mode is switched.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds every question from the intent extra "listPager". Notes and favourite flags are
     * written into these beans, and the list is returned to the caller on exit.
     */
    private ArrayList<ExerciseRecordAnalyzeBean.DataBean> allList;
    /**
     * Stays null until the notes request succeeds, and is then rebuilt from allList.
     */
    private ArrayList<ExerciseRecordAnalyzeBean.DataBean> wrongList;
    private AnalyzePagerAdapter pagerAdapter;
    /**
     * True while the pager shows allList and false while it shows wrongList. It decides which list
     * currentPosition indexes.
     */
    private boolean showAllMode;
    private int paperResultId;
    private int currentPosition;

    private Unbinder unbinder;

    private int knowledgeId;
    /**
     * Overwritten by each favourite request with the current question's ids before they are sent.
     */
    private int itemId;

    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        // Returns the skin library's delegate so that its view inflation applies to this activity.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exersise_all_result);
        // Binding must come before fetchNotes, because the response handler reaches the pager and
        // collection views.
        unbinder = ButterKnife.bind(this);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragmentManager = getSupportFragmentManager();
        allList = (ArrayList<ExerciseRecordAnalyzeBean.DataBean>) getIntent().getSerializableExtra("listPager");
        paperResultId = getIntent().getIntExtra("userPaperResultId", 0);
        // Missing extras default to 0, so with no "position" the pager opens on the first
        // question.
        currentPosition = getIntent().getIntExtra("position", 0);
        showAllMode = true;
        fetchNotes();
        updateTitle();
        setupSkinControls(true, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Unbinding nulls the bound views, and the null checks in setupPager and
            // updateCollectionView rely on this when a response arrives after destruction.
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void fetchNotes() {
        // With no questions, no request is sent and the pager is never built.
        if (CollectionsUtil.isEmpty(allList)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        List<Integer> idList = new ArrayList<>();
        for (ExerciseRecordAnalyzeBean.DataBean bean : allList) {
            idList.add(bean.getId());
        }
        // The request body is JSON such as {"questionIdsList":[5,7]}, listing the question ids in
        // allList order.
        params.put("questionIdsList", idList);
        HttpRequests.postJson(ApiUrls.questionNotesListByIdsUrl(),
                new Gson().toJson(params)).tag(this).execute(new JsonCallback(ExersiseAllResultActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("笔记====：", response.body());
                NoteBean readInfo = new Gson().fromJson(response.body(), NoteBean.class);
                // Any code other than 200 only shows the server message, and no pager is built in
                // that case.
                if (readInfo.getCode() == 200) {
                    if (!CollectionsUtil.isEmpty(readInfo.getData())) {
                        for (NoteBean.DataBean dataBean : readInfo.getData()) {
                            // Notes are matched to questions by id. For ids [5,7] and a single
                            // note for 7, only question 7 gains a note, and a repeated id gets it
                            // on every copy.
                            for (ExerciseRecordAnalyzeBean.DataBean Databean : allList) {
                                if (dataBean.getQuestionId() == Databean.getId()) {
                                    Databean.setNote(dataBean.getNote());
                                }
                            }
                        }
                    }
                    // A question goes into wrongList when its isRight text equals the fixed marker
                    // string or its myResult is empty. For example, three questions where the
                    // second matches give a one-item wrongList.
                    wrongList = new ArrayList<>();
                    for (int i = 0; i < allList.size(); i++) {
                        if (allList.get(i).getIsRight().equals("你答错了")
                                || allList.get(i).getMyResult().equals("")) {
                            wrongList.add(allList.get(i));
                        }
                    }
                    // The pager is created only here, after notes are merged, so each page
                    // fragment receives its question with the note already set.
                    setupPager();
                } else {
                    Toast.makeText(getApplicationContext(), readInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void updateTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        if (showAllMode) {
            tvTitle.setText("全部解析");
        } else {
            tvTitle.setText("错题解析");
        }
    }

    /**
     * Returns early when the views are already unbound or there is nothing to show.
     */
    private void setupPager() {
        if (vpAnalyze == null || CollectionsUtil.isEmpty(allList)) {
            return;
        }
        updateCollectionView();
        pagerAdapter = new AnalyzePagerAdapter(fragmentManager, allList);
        vpAnalyze.setAdapter(pagerAdapter);
        // Opens at the position passed by the launching screen, which indexes allList because
        // showAllMode is true at this point.
        vpAnalyze.setCurrentItem(currentPosition);
        // The listener stays attached when the adapter is swapped on a mode switch, so
        // currentPosition follows paging in either mode.
        vpAnalyze.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateCollectionView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void updateCollectionView() {
        boolean isFav;
        if (showAllMode) {
            // The flag is read from the list of the current mode at currentPosition. After a mode
            // switch, that position is reset to 0 before this runs.
            isFav = allList.get(currentPosition).isFav();
        } else {
            isFav = wrongList.get(currentPosition).isFav();
        }

        // The label is left alone once the views are unbound.
        if (tvCollection == null) {
            return;
        }
        if (isFav) {
            tvCollection.setText("已收藏");
            tvCollection.setSelected(true);
        } else {
            tvCollection.setText("收藏");
            tvCollection.setSelected(false);
        }
    }

    public void addFavorite() {
        // The bean is captured here so that the response marks the same question even if the user
        // pages on before it arrives.
        final ExerciseRecordAnalyzeBean.DataBean target =
                showAllMode ? allList.get(currentPosition) : wrongList.get(currentPosition);
        // The server's knowledgeId is taken from the question's subject element id. The body is
        // JSON with knowledgeId and itemId.
        knowledgeId = target.getSubjectElementId();
        itemId = target.getItemId();
        HashMap<String, Integer> map = new HashMap<>();
        map.put("knowledgeId", knowledgeId);
        map.put("itemId", itemId);
        HttpRequests.postJson(ApiUrls.favItemAddUrl(), new Gson().toJson(map)).tag(this)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("收藏的错题题目==", response.body());
                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    // The flag changes only after a 200 reply. Until then the label keeps its old
                    // state.
                    target.setFav(true);
                    updateCollectionView();
                    Toast.makeText(getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void removeFavorite() {
        final ExerciseRecordAnalyzeBean.DataBean target =
                showAllMode ? allList.get(currentPosition) : wrongList.get(currentPosition);
        knowledgeId = target.getSubjectElementId();
        itemId = target.getItemId();
        // Removal sends the same two ids as request parameters of a DELETE rather than as a JSON
        // body.
        HttpParams httpParams = new HttpParams();
        httpParams.put("knowledgeId", knowledgeId);
        httpParams.put("itemId", itemId);
        HttpRequests.delete(ApiUrls.favItemRemoveUrl(), httpParams).tag(this)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("取消收藏的错题题目==", response.body());
                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    target.setFav(false);
                    updateCollectionView();
                    Toast.makeText(getApplicationContext(), "取消收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press counts. Auto-repeated key events fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            // Returning allList under "json" with result code 101 lets the caller see notes and
            // favourite changes made here.
            intent.putExtra("json", allList);
            setResult(101, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread with priority 100. It opens the image gallery at the tapped index
     * when the message carries an image list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainEventBus(RealTestMessage realTestMessage) {
        if (realTestMessage.list != null) {
            LogUtils.i("大图--", realTestMessage.list.toString());
            Intent imageIntent = new Intent(this, ImageGalleryActivity.class);
            imageIntent.putExtra("position", realTestMessage.position);
            imageIntent.putStringArrayListExtra("images", realTestMessage.list);
            startActivity(imageIntent);
        }
    }

    /**
     * Pages over whichever question list it is given, creating a new item fragment for each
     * position on demand.
     */
    public class AnalyzePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<ExerciseRecordAnalyzeBean.DataBean> items;

        public AnalyzePagerAdapter(FragmentManager fm,
                                   ArrayList<ExerciseRecordAnalyzeBean.DataBean> listPager) {
            super(fm);
            items = listPager;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Each page gets its bean under "Itemlist", its zero-based index under "currentNo" and
            // the list length under "size". Page 2 of 10 questions gets currentNo 2 and size 10.
            bundle.putSerializable("Itemlist", items.get(position));
            bundle.putInt("currentNo", position);
            bundle.putInt("size", items.size());
            Fragment testFragment = new ExeErrItemFragment();
            testFragment.setArguments(bundle);
            return testFragment;
        }

        @Override
        public int getCount() {
            // A null list yields an empty pager instead of a crash.
            return items == null ? 0 : items.size();
        }

        // No page state is saved
        @Override
        public Parcelable saveState() {
            return null;
        }

        // Item fragments are rebuilt whenever the data set changes
        @Override
        public int getItemPosition(Object object) {
            // Any other object falls back to the default answer, which keeps the page where it is.
            if (object.getClass().getName().equals(ExeErrItemFragment.class.getName())
                    || object.getClass().getName().equals(ExeErrItemFragment.class.getName())) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_analysis, R.id.tv_collection})
    public void onViewClicked(View v) {
        // The click is dropped when antiShake.check returns true.
        if (antiShake.check(v.getId())) {
            return;
        }
        // All three bound views are routed here and told apart by id. Any other id does nothing.
        switch (v.getId()) {
            default:
                break;
            case R.id.iv_back:
                // Same result as the hardware back key, so the caller receives the updated list
                // either way.
                Intent intent = new Intent();
                intent.putExtra("json", allList);
                setResult(101, intent);
                finish();
                break;
            case R.id.tv_analysis:
                // The mode can only be switched when at least one wrong question exists, which
                // also covers wrongList still being null before notes loaded.
                if (CollectionsUtil.isEmpty(wrongList)) {
                    Toast.makeText(getApplicationContext(), "没有错题", Toast.LENGTH_SHORT).show();
                } else {
                    // Each switch builds a fresh adapter for the other list, then updates the
                    // button's text and icon to offer the opposite mode next time.
                    if (showAllMode) {
                        pagerAdapter = new AnalyzePagerAdapter(fragmentManager, wrongList);
                        vpAnalyze.setAdapter(pagerAdapter);
                        tvAnalysis.setText("全部解析");
                        tvAnalysis.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.analysis_all, 0, 0);
                        showAllMode = false;
                        updateTitle();
                    } else {
                        pagerAdapter = new AnalyzePagerAdapter(fragmentManager, allList);
                        vpAnalyze.setAdapter(pagerAdapter);
                        tvAnalysis.setText("错题解析");
                        tvAnalysis.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.analysis_error, 0, 0);
                        showAllMode = true;
                        updateTitle();
                    }
                    // A new adapter starts on its first page, so the position is reset to 0 to
                    // keep the favourite label matching the page shown.
                    currentPosition = 0;
                    updateCollectionView();
                }
                break;
            case R.id.tv_collection:
                // The current question's favourite flag decides whether this tap removes or adds
                // it. An empty list ignores the tap.
                if (showAllMode) {
                    if (CollectionsUtil.isEmpty(allList)) {
                        return;
                    }
                    if (allList.get(currentPosition).isFav()) {
                        removeFavorite();
                    } else {
                        addFavorite();
                    }
                } else {
                    if (CollectionsUtil.isEmpty(wrongList)) {
                        return;
                    }
                    if (wrongList.get(currentPosition).isFav()) {
                        removeFavorite();
                    } else {
                        addFavorite();
                    }
                }
                // This runs right after the request is sent, before its reply. Because every item
                // fragment reports POSITION_NONE, the visible pages are recreated.
                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged();
                }
                // Keeps the pager on the same question after the pages are recreated.
                vpAnalyze.setCurrentItem(currentPosition);
                break;
        }
    }

}

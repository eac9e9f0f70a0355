/*
 * Shows exercise records for the subject and version ids passed in the launching Intent, fetched
 * page by page from the exercise record endpoint. requestFirstPage loads page one, keeps the
 * server timestamp, builds a fresh records list and a new adapter over it. loadPage then appends
 * later pages, sending that timestamp and the pageNum counter. A pull to refresh increments
 * listGeneration, so page responses or delayed load-more requests begun before the refresh are
 * dropped instead of landing in the new list. Tapping a row opens ExerciseRecordAnalyzeActivity
 * with that record's result id.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.ExerciseRecordViewHolder;
import com.brisario.teacher.modle.ExerciseRecordBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.TimeUtil;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import com.lzy.okgo.callback.StringCallback;

public class ExerciseRecordActivity extends BaseActivity {
    private BaseQuickAdapter adapter;

    private int versionId; //课程id
    private int subjectId; //科目id
    /**
     * Next page to request. Page one comes from requestFirstPage, so this starts at 2, grows only
     * after a page with records arrives, and is set back to 2 on refresh.
     */
    private int pageNum = 2;
    private Unbinder unbinder;
    /**
     * Holds only the list from the latest response; records is the accumulated list the adapter
     * shows.
     */
    private List<ExerciseRecordBean.DataBean.ListBean> fetchedRecords; //请求结果
    /**
     * Null until the first successful response, and replaced by a new list on every first-page
     * load, which is why the adapter is rebuilt each time.
     */
    private List<ExerciseRecordBean.DataBean.ListBean> records; //所有结果
    /**
     * Timestamp from the first-page response, sent as latestSubmitTime with every later page
     * request until the next refresh replaces it.
     */
    private long latestSubmitTime;
    /**
     * Counts refreshes, so page results requested before a refresh are not added to the new list.
     */
    private int listGeneration;


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.sl_swipe_refresh_layout)
    public SwipeRefreshLayout slSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.tv_exercise_record_empty)
    public TextView tvEmpty;


    /**
     * Called after each successful first-page response, so a refresh swaps in a new adapter bound
     * to the new records list.
     */
    private void setupRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExerciseRecordAdapter(R.layout.item_exercise_record, records);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When antiShake.check() returns true the tap is ignored and no screen is opened.
                if (antiShake.check()) return;
                Intent intent = new Intent(ExerciseRecordActivity.this, ExerciseRecordAnalyzeActivity.class);
                // position indexes records, the same list instance the adapter displays, so the
                // tapped row and the record match.
                intent.putExtra("userExamPaperResultId", records.get(position).getUserExamPaperResultId());
                startActivity(intent);
            }
        });
        rvList.setAdapter(adapter);
        // Load-more is attached only when the first page holds at least ten rows; with fewer, no
        // further page is ever requested.
        if (records.size() < 10) return;
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Captures the generation when load-more fires, so a refresh during the one-second
                // delay makes the queued request skip itself.
                final int generation = listGeneration;
                rvList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != listGeneration) return;
                        loadPage(pageNum);
                    }
                }, 1000);
            }
        }, rvList);


    }

    /**
     * Requests page one without pageNum or latestSubmitTime and always stops the refresh spinner.
     * On code 200 it resets the list, toggles the empty text and rebuilds the adapter; on any
     * other code it only shows the server message and leaves the current list and adapter as they
     * were.
     */
    private void requestFirstPage() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("subjectId", subjectId);
        httpParams.put("versionId", versionId);
        HttpRequests.get(ApiUrls.exerciseRecordUrl(), httpParams)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> responseOne) {
                        LogUtils.i("练习记录==", responseOne.body());
                        // View fields become null once bindings are cleared, so a late response
                        // must not touch the layout unguarded.
                        if (slSwipeRefreshLayout != null) {
                            slSwipeRefreshLayout.setRefreshing(false);
                        }
                        ExerciseRecordBean exerciseRecordBean = new Gson().fromJson(responseOne.body(), ExerciseRecordBean.class);
                        if (exerciseRecordBean.getCode() == 200) {
                            fetchedRecords = exerciseRecordBean.getData().getList();
                            latestSubmitTime = exerciseRecordBean.getTimestamp();
                            records = new ArrayList<>();
                            if (fetchedRecords == null || fetchedRecords.isEmpty()) {
                                tvEmpty.setVisibility(View.VISIBLE);
                            } else {
                                tvEmpty.setVisibility(View.GONE);
                                records.addAll(fetchedRecords);
                            }
                            setupRecyclerView();
                        } else {
                            showToast(exerciseRecordBean.getMsg());
                        }

                    }
                });
    }

    /**
     * The generation is captured before the request, so a success or error arriving after a
     * refresh is ignored. An empty page ends load-more with a toast; a non-empty one appends and
     * redraws; a non-200 code marks load-more as failed so the user can retry the same page.
     */
    private void loadPage(int pageNum) {
        final int generation = listGeneration;
        HttpParams httpParams = new HttpParams();
        httpParams.put("subjectId", subjectId);
        httpParams.put("versionId", versionId);
        httpParams.put("latestSubmitTime", latestSubmitTime);
        httpParams.put("pageNum", pageNum);
        HttpRequests.get(ApiUrls.exerciseRecordUrl(), httpParams)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        if (generation != listGeneration) return;
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onSuccess(Response<String> responseOne) {
                        if (generation != listGeneration) return;
                        LogUtils.i("练习记录==", responseOne.body());
                        if (slSwipeRefreshLayout != null) {
                            slSwipeRefreshLayout.setRefreshing(false);
                        }
                        ExerciseRecordBean exerciseRecordBean = new Gson().fromJson(responseOne.body(), ExerciseRecordBean.class);
                        if (exerciseRecordBean.getCode() == 200) {
                            fetchedRecords = exerciseRecordBean.getData().getList();
                            if (fetchedRecords == null || fetchedRecords.isEmpty()) {
                                adapter.loadMoreEnd();
                                Toast.makeText(getApplicationContext(), "没有更多了", Toast.LENGTH_SHORT).show();
                            } else {
                                // Advanced only when records arrive, so an error or failure
                                // retries the same number: the first load-more asks for page 2,
                                // and success moves the counter to 3.
                                ExerciseRecordActivity.this.pageNum++;
                                if (tvEmpty == null) return;
                                tvEmpty.setVisibility(View.GONE);
                                records.addAll(fetchedRecords);
                                adapter.notifyDataSetChanged();
                                adapter.loadMoreComplete();

                            }
                        } else {
                            adapter.loadMoreFail();
                            showToast(exerciseRecordBean.getMsg());
                        }

                    }
                });
    }

    private void initTitle() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("练习记录");
    }

    private void initSwipeRefresh() {
        slSwipeRefreshLayout.setColorSchemeResources(R.color.top_corlor);
        slSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Incremented before the new request, so any page request in flight or waiting in
                // its delay sees a mismatch and discards its result.
                listGeneration++;
                requestFirstPage();

                // Set back so the first load-more after the refresh asks for page 2 again.
                ExerciseRecordActivity.this.pageNum = 2;

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        /*
            int versionId  课程id
            int subjectId  科目id
         */
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_record);
        unbinder = ButterKnife.bind(this);
        // Both ids default to 0 when the extra is absent and are sent as they are with every
        // request.
        versionId = getIntent().getIntExtra("versionId", 0);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        LogUtils.i("versionId==", "versionId:" + versionId + ";subjectId:" + subjectId);
        initTitle();
        initSwipeRefresh();
        requestFirstPage();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Renders one record per row: a title chosen by paper type and a summary line of date and
     * score.
     */
    public class ExerciseRecordAdapter extends BaseQuickAdapter<ExerciseRecordBean.DataBean.ListBean, ExerciseRecordViewHolder> {
        public ExerciseRecordAdapter(int layoutResId, @Nullable List<ExerciseRecordBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(ExerciseRecordViewHolder helper, ExerciseRecordBean.DataBean.ListBean item) {

            // 类型:1-闯关练习，2-智能练习，3-刷题练习
            if (item.getPaperType() == 1)
                helper.title.setText("【闯关练习】-【" + item.getChapterName() + "】-【关卡" + item.getBreakPointNum() + "】");
            else if (item.getPaperType() == 2)
                helper.title.setText("【智能练习】");
            else if (item.getPaperType() == 3)
                helper.title.setText("【刷题练习】-" + item.getChapterName());
            else helper.title.setText("");

            // Keeps the first ten characters of the TimeUtil result and turns hyphens into dots,
            // so that string must be at least ten characters long or substring throws.
            String time = TimeUtil.getInstance().getDateToString(item.getExerciseTime());
            //时间格式为yyyy.MM.dd
            time = time.substring(0, 10).replace("-", ".");
            LogUtils.i("时间：", time.substring(0, 10).replace("-", "."));
            int total = item.getItemCount();
            int success = item.getRightCount();
            String accuracy = item.getRightRate();
            // The accuracy text is the server's rate string, shown unchanged, next to the total
            // and correct counts.
            helper.collect.setText(time + "，" + "共" + total + "题，" + "做对" + success + "题，" + "正确率" + accuracy);

        }

    }

    /**
     * Only the back image is wired here, and tapping it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;

            default:
                break;
        }

    }
}

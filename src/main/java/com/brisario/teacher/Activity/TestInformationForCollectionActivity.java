/*
 * Fetches the favourite-article list from the server each time the screen resumes and shows it in
 * a vertical list, or shows an empty-state text when the list comes back empty. onCreate binds the
 * views and sets up the title bar. onResume calls loadCollection, whose success callback parses
 * the JSON with Gson, stores the list in articles and rebuilds the adapter. Tapping a row opens
 * ArticleDetailsActivity with that row's article id, read from the same articles list that backs
 * the adapter.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.ArticleAdapter;
import com.brisario.teacher.modle.ArticleBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Description:我的收藏
 */
public class TestInformationForCollectionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_titile)
    public TextView tvTitile;

    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    @BindView(R.id.tv_empty)
    public TextView tvEmpty;

    /**
     * Set only from a successful, non-empty response. It is read both by the adapter and by
     * openArticleDetail, so a row position and an index into this list refer to the same article.
     */
    private List<ArticleBean.DataBean.ListBean> articles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_information_for_collection);
        ButterKnife.bind(this);
        initTitleBar();
    }

    /**
     * Runs after every non-empty load, so each resume builds a new layout manager and adapter over
     * the latest articles instead of updating the old adapter.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        ArticleAdapter adapter = new ArticleAdapter(R.layout.item_testinformation_article, articles);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            openArticleDetail(adapter1, view, position);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the request repeats on every resume,
        // including a return from the detail screen.
        loadCollection();
    }

    private void loadCollection() {
        HttpParams params = new HttpParams();


        // Tagged with this activity so the request can be cancelled by tag.
        HttpRequests.get(ApiUrls.articleFavouriteUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("我的收藏--" , response.body());
                        Gson gson = new Gson();
                        ArticleBean bean = gson.fromJson(response.body(), ArticleBean.class);
                        // Any code other than 200 shows the server's message as a toast and leaves
                        // the list as it was.
                        if (bean.getCode() == 200) {
                            // When data is null, nothing on screen changes: neither the list nor
                            // the empty text.
                            if (bean.getData() != null) {
                                ArticleBean.DataBean dataBean = bean.getData();
                                // A missing or empty list hides the RecyclerView and shows the
                                // empty text instead.
                                if (dataBean.getList() != null && !dataBean.getList().isEmpty()) {
                                    tvEmpty.setVisibility(View.GONE);
                                    rvList.setVisibility(View.VISIBLE);
                                    articles = dataBean.getList();
                                    initRecyclerView();
                                } else {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                    rvList.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("我的收藏");
        ivBack.setOnClickListener(v -> {
            onBackClicked(v);
        });
    }

    private void openArticleDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(TestInformationForCollectionActivity.this, ArticleDetailsActivity.class);
        // The position indexes articles directly, which holds because the adapter was built over
        // this same list.
        intent.putExtra("articleId", articles.get(position).getArticleId());
        startActivity(intent);
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

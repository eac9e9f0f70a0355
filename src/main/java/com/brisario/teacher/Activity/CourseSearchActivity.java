/*
 * Lets the user search courses by keyword, showing a recommended list until the first successful
 * non-empty search replaces it with a paged results list. onCreate binds the views, wires the
 * search box, both lists and pull-to-refresh, then fetches the recommendations. A search starts
 * from the keyboard's search action or the search text. It stores the trimmed keyword and asks
 * searchCourses for page 1, while refresh and load-more re-run it with pageNum reset or
 * incremented. pageNum is shared state that the response callbacks read to decide whether to
 * replace or append results. Tapping an item in either list opens a screen chosen by the item's
 * group type.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.Course2Adapter;
import com.brisario.teacher.modle.CourseListBean;
import com.brisario.teacher.modle.CourseSearchBean;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseSearchActivity extends BaseErrorViewActivity {
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.et_course_search)
    public EditText mEtSearch;

    @BindView(R.id.iv_clear_input)
    public ImageView mIvClearInput;

    @BindView(R.id.ll_recommend)
    public LinearLayout mLlRecommend;

    @BindView(R.id.recyclerView_course_recommend)
    public RecyclerView mRecyclerViewRecommend;

    @BindView(R.id.recyclerView_course_search)
    public RecyclerView mRecyclerViewSearch;

    @BindView(R.id.smartRefreshLayout_course_search)
    public SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.tv_course_search)
    public TextView mTvCourseSearch;

    @BindView(R.id.tv_total_count)
    public TextView mTvTotalCount;
    /**
     * Kept so that initSearchBox can detach the previous watcher before adding a new one, leaving
     * only one active.
     */
    private TextWatcher textWatcher;
    /**
     * Holds the last submitted, trimmed query. Refresh and load-more reuse it, so text typed but
     * not yet submitted is ignored by paging.
     */
    private String keyword;
    /**
     * The page last requested, where 1 means a fresh search. It is raised before a load-more
     * request and lowered again if that request fails.
     */
    private int pageNum = 1;
    /**
     * The backing list for the results adapter. It is replaced by the server's list on page 1 and
     * extended on later pages, and each time it is handed back to the adapter with setNewData.
     */
    private List<CourseListBean.DataBean> searchResults = new ArrayList<>();
    private List<CourseListBean.DataBean> recommendResults = new ArrayList<>();
    private RecommendAdapter recommendAdapter = null;
    private Course2Adapter searchAdapter = null;
    /**
     * Delegates to filterInput, and initSearchBox installs it as the box's only filter.
     */
    public InputFilter inputFilter = new InputFilter() {
        @Override
        public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
            return CourseSearchActivity.this.filterInput(charSequence, i, i2, spanned, i3, i4);
        }
    };

    /**
     * The box is cleared only when it holds text, which through the text watcher also hides the
     * clear icon. The keyboard is hidden either way.
     */
    private void clearSearchInput() {
        EditText editText = this.mEtSearch;
        if (editText != null && editText.getText().toString().length() > 0) {
            this.mEtSearch.setText("");
        }
        Utils.hideSoftInput(this);
    }

    private void initRecommendList() {
        this.mRecyclerViewRecommend.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty recommendResults list and is refilled when the response
        // from loadRecommend arrives.
        RecommendAdapter recommendAdapter = new RecommendAdapter(R.layout.item_course_search_recommend, this.recommendResults);
        this.recommendAdapter = recommendAdapter;
        this.mRecyclerViewRecommend.setAdapter(recommendAdapter);
        this.recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CourseSearchActivity.this.onRecommendItemClick(baseQuickAdapter, view, i);
            }
        });
    }

    private void initSearchBox() {
        this.mEtSearch.requestFocus();
        // setFilters replaces any filters already on the box, so the symbol and length rules in
        // filterInput are the only ones applied.
        this.mEtSearch.setFilters(new InputFilter[]{this.inputFilter});
        this.mEtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                CourseSearchActivity.this.onFocusChanged(view, hasFocus);
            }
        });
        // Detaching the old watcher keeps repeated calls from stacking duplicate watchers on the
        // same box.
        if (this.textWatcher != null) {
            this.mEtSearch.removeTextChangedListener(this.textWatcher);
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The clear icon shows only while the box holds text.
                if (charSequence.length() > 0) {
                    CourseSearchActivity.this.mIvClearInput.setVisibility(View.VISIBLE);
                } else {
                    CourseSearchActivity.this.mIvClearInput.setVisibility(View.GONE);
                }
            }
        };
        this.textWatcher = textWatcher;
        this.mEtSearch.addTextChangedListener(textWatcher);
        this.mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return CourseSearchActivity.this.onEditorAction(textView, i, keyEvent);
            }
        });
    }

    private void initSearchList() {
        // Both listeners reuse the keyword stored by the last performSearch rather than re-reading
        // the box.
        this.mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        this.mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        this.mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on the current searchResults list. Because searchCourses later
        // reassigns that field, it keeps the adapter in step by calling setNewData.
        Course2Adapter course2Adapter = new Course2Adapter(R.layout.item_courselist, this.searchResults);
        this.searchAdapter = course2Adapter;
        course2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CourseSearchActivity.this.onSearchItemClick(baseQuickAdapter, view, i);
            }
        });
        this.mRecyclerViewSearch.setAdapter(this.searchAdapter);
    }

    private void initViews() {
        initSearchBox();
        initRecommendList();
        initSearchList();
    }

    private void loadRecommend() {
        // The request is tagged with this activity. The response is parsed into CourseListBean,
        // and a code of 200 counts as success.
        HttpRequests.get(ApiUrls.goodsHotSearchUrl(), new HttpParams()).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> httpResponse) {
                LogUtils.i("推荐搜索--", httpResponse.body());
                CourseListBean courseListBean = new Gson().fromJson(httpResponse.body(), CourseListBean.class);
                // A null bean or null data leaves the current recommendations as they are, and any
                // code other than 200 only shows the server's message.
                if (courseListBean != null) {
                    if (courseListBean.getCode() != 200) {
                        CourseSearchActivity.this.showToast(courseListBean.getMsg());
                    } else if (courseListBean.getData() != null) {
                        // The field is replaced before the list is handed to the adapter, so item
                        // clicks index the same list the adapter displays.
                        CourseSearchActivity.this.recommendResults = courseListBean.getData();
                        CourseSearchActivity.this.recommendAdapter.setNewData(CourseSearchActivity.this.recommendResults);
                    }
                }
            }
        });
    }

    private boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the IME search action is consumed, by returning true. Other editor actions return
        // false and keep their default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        }
        return false;
    }

    /**
     * The keyboard is hidden only when the box loses focus.
     */
    private void onFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        Utils.hideSoftInput(this);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is raised before the request so that the callback sees the page being loaded.
        // onError lowers it again if the load fails.
        this.pageNum++;
        searchCourses(this.keyword);
    }

    /**
     * Routes by getIsGorup. A value of 1 opens SubCourseActivity with the goods group id. A value
     * of 0 opens the online course details when scenes is 1 and the offline one otherwise, passing
     * the goods id as courseId and type 1; with no course attached it only toasts. A value of 2
     * opens CourseDetailsActivity with the user goods id, type 0 and guigeId if isExist is true,
     * and GuiGeChangeActivity otherwise. Any other value does nothing.
     */
    private void onRecommendItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent;
        Intent intent2;
        if (this.recommendResults.get(i).getIsGorup() == 1) {
            Intent intent3 = new Intent(this, SubCourseActivity.class);
            intent3.putExtra("goodsGroupId", this.recommendResults.get(i).getGoodId());
            startActivity(intent3);
        } else if (this.recommendResults.get(i).getIsGorup() == 0) {
            if (this.recommendResults.get(i).getCourse() != null) {
                if (this.recommendResults.get(i).getCourse().getScenes() == 1) {
                    intent2 = new Intent(this, CourseDetailsActivity.class);
                } else {
                    intent2 = new Intent(this, OffLineCourseDetailsActivity.class);
                }
                intent2.putExtra("courseId", this.recommendResults.get(i).getGoodId());
                intent2.putExtra("type", 1);
                startActivity(intent2);
                return;
            }
            showToast("缺少Course字段");
        } else if (this.recommendResults.get(i).getIsGorup() == 2) {
            if (this.recommendResults.get(i).isExist()) {
                intent = new Intent(this, CourseDetailsActivity.class);
                intent.putExtra("courseId", this.recommendResults.get(i).getUserGoodsId());
                intent.putExtra("type", 0);
                intent.putExtra("guigeId", this.recommendResults.get(i).getGoodId());
            } else {
                intent = new Intent(this, GuiGeChangeActivity.class);
                intent.putExtra("guigeGoodsId", this.recommendResults.get(i).getGoodId());
            }
            startActivity(intent);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        this.pageNum = 1;
        searchCourses(this.keyword);
    }

    /**
     * Uses the same routing as onRecommendItemClick, applied to searchResults so that the index
     * matches the results adapter.
     */
    private void onSearchItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent;
        Intent intent2;
        if (this.searchResults.get(i).getIsGorup() == 1) {
            Intent intent3 = new Intent(this, SubCourseActivity.class);
            intent3.putExtra("goodsGroupId", this.searchResults.get(i).getGoodId());
            startActivity(intent3);
        } else if (this.searchResults.get(i).getIsGorup() == 0) {
            if (this.searchResults.get(i).getCourse() != null) {
                if (this.searchResults.get(i).getCourse().getScenes() == 1) {
                    intent2 = new Intent(this, CourseDetailsActivity.class);
                } else {
                    intent2 = new Intent(this, OffLineCourseDetailsActivity.class);
                }
                intent2.putExtra("courseId", this.searchResults.get(i).getGoodId());
                intent2.putExtra("type", 1);
                startActivity(intent2);
                return;
            }
            showToast("缺少Course字段");
        } else if (this.searchResults.get(i).getIsGorup() == 2) {
            if (this.searchResults.get(i).isExist()) {
                intent = new Intent(this, CourseDetailsActivity.class);
                intent.putExtra("courseId", this.searchResults.get(i).getUserGoodsId());
                intent.putExtra("type", 0);
                intent.putExtra("guigeId", this.searchResults.get(i).getGoodId());
            } else {
                intent = new Intent(this, GuiGeChangeActivity.class);
                intent.putExtra("guigeGoodsId", this.searchResults.get(i).getGoodId());
            }
            startActivity(intent);
        }
    }

    /**
     * Sends the keyword and the current pageNum as a JSON body. The callbacks read pageNum again
     * when the response arrives rather than capturing it, so they act on whatever page value is
     * current at that moment.
     */
    private void searchCourses(String str) {
        HashMap hashMap = new HashMap();
        hashMap.put("name", str);
        hashMap.put("pageNum", this.pageNum);
        HttpRequests.postJson(ApiUrls.goodsSearchUrl(), new Gson().toJson(hashMap)).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onError(Response<String> httpResponse) {
                super.onError(httpResponse);
                // Ends both the refresh and the load-more animations, because this callback does
                // not know which one started the request.
                if (CourseSearchActivity.this.mSmartRefreshLayout != null) {
                    CourseSearchActivity.this.mSmartRefreshLayout.finishRefresh(true);
                    CourseSearchActivity.this.mSmartRefreshLayout.finishLoadMore();
                }
                // Rolls back a load-more increment so that the next load-more asks for the same
                // page again, while page 1 stays as it is. For example, if loading page 3 fails,
                // pageNum goes from 3 to 2 and the next load-more requests 3 again.
                if (CourseSearchActivity.this.pageNum > 1) {
                    CourseSearchActivity.this.pageNum--;
                }
                ToastUtil.show(CourseSearchActivity.this.getResources().getString(R.string.net_error_to_check));
            }

            @Override
            public void onSuccess(Response<String> httpResponse) {
                LogUtils.i("课程搜索列表--", httpResponse.body());
                if (CourseSearchActivity.this.mSmartRefreshLayout != null) {
                    // Page 1 comes from a new search or a pull-down refresh, and later pages come
                    // from load-more, so the matching animation is finished.
                    if (CourseSearchActivity.this.pageNum == 1) {
                        CourseSearchActivity.this.mSmartRefreshLayout.finishRefresh(true);
                    } else {
                        CourseSearchActivity.this.mSmartRefreshLayout.finishLoadMore();
                    }
                }
                CourseSearchBean courseSearchBean = new Gson().fromJson(httpResponse.body(), CourseSearchBean.class);
                if (courseSearchBean.getCode() != 200) {
                    CourseSearchActivity.this.showToast(courseSearchBean.getMsg());
                } else if (courseSearchBean.getData() != null) {
                    if (CourseSearchActivity.this.pageNum == 1) {
                        // The total count and the reset of the no-more-data flag happen only on
                        // page 1, so a new search re-enables load-more after an earlier search
                        // reached the end.
                        CourseSearchActivity.this.mTvTotalCount.setText("共" + courseSearchBean.getData().getTotalCount() + "条相关结果");
                        CourseSearchActivity.this.mSmartRefreshLayout.setNoMoreData(false);
                    }
                    // An empty page 1 clears the results and toasts, keeping whichever panel was
                    // visible. An empty later page marks the end so that load-more stops.
                    if (courseSearchBean.getData().getList() == null || courseSearchBean.getData().getList().isEmpty()) {
                        if (CourseSearchActivity.this.pageNum == 1) {
                            CourseSearchActivity.this.searchResults.clear();
                            CourseSearchActivity.this.searchAdapter.setNewData(CourseSearchActivity.this.searchResults);
                            CourseSearchActivity.this.showToast("搜索无结果");
                            return;
                        }
                        CourseSearchActivity.this.mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    // The first non-empty page hides the recommendations and shows the results
                    // list. The server's list becomes the backing list, and later pages append to
                    // it.
                    if (CourseSearchActivity.this.pageNum == 1) {
                        CourseSearchActivity.this.mLlRecommend.setVisibility(View.GONE);
                        CourseSearchActivity.this.mSmartRefreshLayout.setVisibility(View.VISIBLE);
                        CourseSearchActivity.this.searchResults = courseSearchBean.getData().getList();
                    } else {
                        CourseSearchActivity.this.searchResults.addAll(courseSearchBean.getData().getList());
                    }
                    CourseSearchActivity.this.searchAdapter.setNewData(CourseSearchActivity.this.searchResults);
                    // Scrolling back to the top only on page 1 keeps the scroll position when more
                    // results are appended.
                    if (CourseSearchActivity.this.pageNum == 1) {
                        CourseSearchActivity.this.mRecyclerViewSearch.scrollToPosition(0);
                    }
                }
            }
        });
    }

    private void performSearch() {
        // trim removes surrounding spaces, so a box of only spaces counts as empty and only shows
        // a toast.
        String trim = this.mEtSearch.getText().toString().trim();
        this.keyword = trim;
        if (trim == null || trim.length() <= 0) {
            ToastUtil.show("请输入搜索内容");
            return;
        }
        // A new search always starts from page 1, and the keyboard is hidden once the request has
        // been sent.
        this.pageNum = 1;
        searchCourses(this.keyword);
        Utils.hideSoftInput(this);
    }

    // Rejects emoji/symbol characters and input that would exceed 10 characters.
    private CharSequence filterInput(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // The loop runs once per inserted char. A deletion has an empty source range, so it skips
        // the loop and is accepted.
        for (int i5 = i; i5 < i2; i5++) {
            int type = Character.getType(charSequence.charAt(i5));
            // A single surrogate or symbol char rejects the whole insertion, not just that char.
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                ToastUtil.show("不支持表情符号");
                return "";
            } else if (10 - (spanned.length() - (i4 - i3)) < i2 - i) {
                ToastUtil.show("您输入的内容过长");
                return "";
            }
        }
        // Returning null tells the framework to keep the source text unchanged, while the empty
        // string above drops the whole insertion.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_search;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // ButterKnife.bind must run before initViews, which uses the bound views. loadRecommend
        // must follow initViews because its callback writes to recommendAdapter.
        super.onCreate(bundle);
        ButterKnife.bind(this);
        initViews();
        loadRecommend();
    }

    @Override
    public void onRetry() {
    }

    @OnClick({R.id.iv_back, R.id.iv_clear_input, R.id.tv_course_search})
    public void onViewClicked(View view) {
        // Back finishes the activity, the clear icon empties the box, and the search text starts a
        // search. Any other id does nothing.
        int id = view.getId();
        if (id != R.id.iv_back) {
            if (id != R.id.iv_clear_input) {
                if (id == R.id.tv_course_search) {
                    performSearch();
                    return;
                }
                return;
            }
            clearSearchInput();
            return;
        }
        finish();
    }

    /**
     * Each row shows only the goods name of a recommendation. The item's group type is used by
     * onRecommendItemClick, not here.
     */
    public class RecommendAdapter extends BaseQuickAdapter<CourseListBean.DataBean, BaseViewHolder> {
        public RecommendAdapter(int i, @Nullable List<CourseListBean.DataBean> list) {
            super(i, list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, CourseListBean.DataBean dataBean) {
            baseViewHolder.setText(R.id.tv_course_search_recommend_name, dataBean.getGoodsName());
        }
    }
}

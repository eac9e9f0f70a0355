/*
 * Lists the user's collected short videos in a two-column grid and pages through them with a
 * cursor instead of page numbers. The first load, pull-to-refresh and the adapter's load-more all
 * go through requestVideoList. When lastVideoId is -1, that method treats the request as the first
 * page: it replaces the list and finishes the refresh. Otherwise it appends the new page. Tapping
 * an item opens ShortVideoActivity with a slice of the list that starts at the tapped video.
 * VideoCollectMessage events gather ids in collectedIds, and onResume removes those videos from
 * the grid and recomputes the cursor.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.VideoCollectMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.HomeShortVideoAdapter;
import com.brisario.teacher.modle.ShortVideoBean;
import com.brisario.teacher.shortVideo.ShortVideoActivity;
import com.brisario.teacher.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;

import app.api.ApiUrls;
import app.api.HttpRequests;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.lzy.okgo.callback.StringCallback;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 功能描述：我收藏的短视频
 */
public class VideoCollectionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.tv_titile)
    public TextView mTvTitle;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_video_collection)
    public RecyclerView mRvVideoCollection;
    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;

    /**
     * Receives videoList in its constructor and again in each setNewData call; onResume removes
     * items through this adapter and then reads videoList's size.
     */
    private HomeShortVideoAdapter adapter;
    //收藏的短视频列表
    private List<ShortVideoBean.Data> videoList = new ArrayList<>();
    /**
     * Items requested per page; a page shorter than this ends paging, and it also caps how many
     * videos are handed to the player screen.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Paging cursor: -1 means the next request is a first page and sends no id; any other value is
     * the id of the last loaded video, sent as "id" to get the following page.
     */
    private int lastVideoId = -1;
    //本页已取消收藏的视频id
    private List<Integer> collectedIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_collection);
        ButterKnife.bind(this);
        collectedIds = new ArrayList<>();
        //注册订阅者
        EventBus.getDefault().register(this);
        initViews();
        initData();
    }

    private void initViews() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("我收藏的短视频");
        mRvVideoCollection.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new HomeShortVideoAdapter(R.layout.item_home_short_video, videoList);
        adapter.setOnItemClickListener((adapter, view, i) -> {
            openShortVideo(adapter, view, i);
        });
        mRvVideoCollection.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting the cursor makes requestVideoList send no id and replace the list
                // instead of appending to it.
                lastVideoId = -1;
                reloadFromTop();
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            onLoadMore();
        }, mRvVideoCollection);
    }

    private void openShortVideo(BaseQuickAdapter adapter, View view, int i) {
        // When antiShake.check() returns true the tap is ignored and no screen is started.
        if (antiShake.check()) {
            return;
        }
        Intent intent = new Intent(this, ShortVideoActivity.class);
        Bundle bundle = new Bundle();
        // The slice length is the smaller of what remains from the tapped index and PAGE_SIZE;
        // with 30 videos, tapping index 25 gives n = min(5, 20) = 5 and items 25..29, while
        // tapping index 0 gives n = 20 and items 0..19.
        int n = Math.min(videoList.size() - i, PAGE_SIZE);
        // The subList view is copied into a new ArrayList so it can go into the Bundle as a
        // Serializable.
        bundle.putSerializable("shortVideoList", new ArrayList<>(videoList.subList(i, n + i)));
        bundle.putInt("shortVideoPosition", i);
        bundle.putBoolean("videoCollection", true);//视频是否处于收藏状态
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void onLoadMore() {
        requestVideoList();
    }

    private void reloadFromTop() {
        requestVideoList();
    }

    private void initData() {
        requestVideoList();
    }

    /**
     * Whether this is a first or a follow-on page is decided by lastVideoId, both when the request
     * is built and again when the response arrives.
     */
    private void requestVideoList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageSize", PAGE_SIZE);
        //第一页不传id，之后传上一页最后一个视频的id
        if (lastVideoId != -1)
            httpParams.put("id", lastVideoId);
        HttpRequests.get(ApiUrls.shortVideoCollectionListUrl(), httpParams)
                .tag(this)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Response<String> response) {
                        // On failure a first-page refresh indicator is stopped and load-more is
                        // reset with loadMoreComplete, so reaching the end of the grid can ask for
                        // the same page again.
                        super.onError(response);
                        showToast("网络异常，请稍后重试");
                        if (mSmartRefreshLayout != null) {
                            if (lastVideoId == -1) {
                                mSmartRefreshLayout.finishRefresh(true);
                            }
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("短视频收藏列表数据--", response.body());
                        // The refresh indicator is finished only for a first-page request, and
                        // before parsing, so a malformed body still stops it.
                        if (lastVideoId == -1)
                            if (mSmartRefreshLayout != null)
                                mSmartRefreshLayout.finishRefresh(true);
                        Gson gson = new Gson();
                        ShortVideoBean shortVideoBean = null;
                        // A JsonSyntaxException is printed and leaves shortVideoBean null, which
                        // leads to the generic network-error toast below.
                        try {
                            shortVideoBean = gson.fromJson(response.body(), ShortVideoBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (shortVideoBean != null) {
                            if (shortVideoBean.getCode() == 200 && shortVideoBean.getData() != null) {
                                if (shortVideoBean.getData().size() > 0) {
                                    // First page: the server list replaces videoList, the empty
                                    // view is hidden, and the refresh layout's own load-more is
                                    // switched off so paging comes only from the adapter listener.
                                    if (lastVideoId == -1) {
                                        mTvEmpty.setVisibility(View.GONE);
                                        mRvVideoCollection.setVisibility(View.VISIBLE);
                                        videoList = shortVideoBean.getData();
                                        mSmartRefreshLayout.setEnableLoadMore(false);
                                    } else
                                        videoList.addAll(shortVideoBean.getData());
                                    // The cursor moves to the last item now held; after ids
                                    // 101..120 are loaded it becomes 120, and the next request
                                    // sends id=120.
                                    lastVideoId = videoList.get(videoList.size() - 1).getId();
                                    // A short page means no more data: 7 items call loadMoreEnd
                                    // and stop paging, while exactly 20 call loadMoreComplete and
                                    // allow another request.
                                    if (shortVideoBean.getData().size() < PAGE_SIZE)
                                        adapter.loadMoreEnd();
                                    else
                                        adapter.loadMoreComplete();
                                    // setNewData is needed because on a first page videoList is a
                                    // different list object from the one the adapter was built
                                    // with.
                                    adapter.setNewData(videoList);
                                } else {
                                    // An empty first page shows the empty-state text instead of
                                    // the grid; an empty later page only ends paging.
                                    if (lastVideoId == -1) {
                                        mTvEmpty.setVisibility(View.VISIBLE);
                                        mRvVideoCollection.setVisibility(View.GONE);
                                    }
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                // A non-200 code or null data shows the server's msg and leaves
                                // load-more open for another try.
                                showToast(shortVideoBean.getMsg());
                                adapter.loadMoreComplete();
                            }
                        } else {
                            showToast("网络异常，请稍后重试");
                            adapter.loadMoreComplete();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Delivered on the main thread, the same thread as onResume; it only records ids in
     * collectedIds and never changes the list itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(VideoCollectMessage event) {
        // Only ids present in the current list are tracked. collectType 0 appends the id to
        // collectedIds, and any other value removes its first occurrence, so a later opposite
        // message before returning cancels the pending removal.
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getId() == event.id) {
                if (event.collectType != 0) {
                    for (int a = 0; a < collectedIds.size(); a++) {
                        if (collectedIds.get(a) == event.id) {
                            collectedIds.remove(a);
                            break;
                        }
                    }
                } else
                    collectedIds.add(videoList.get(i).getId());

                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //删除当页已取消收藏的数据
        if (collectedIds.size() > 0) {
            for (Integer tag : collectedIds) {
                for (int i = 0; i < videoList.size(); i++) {
                    // Each pending id removes at most one matching video through adapter.remove,
                    // then the search moves on to the next id.
                    if (tag == videoList.get(i).getId()) {
                        adapter.remove(i);
                        break;
                    }
                }
            }
            // After removals an emptied list shows the empty text and resets the cursor to -1 so
            // the next load is a first page. Otherwise the cursor becomes the new last item's id;
            // if the last video 120 was removed and 119 is now last, the cursor becomes 119.
            if (videoList.size() == 0) {
                mTvEmpty.setVisibility(View.VISIBLE);
                lastVideoId = -1;
            } else
                lastVideoId = videoList.get(videoList.size() - 1).getId();
            // Cleared so the same ids are not searched for again on the next resume.
            collectedIds.clear();
        }
    }
}

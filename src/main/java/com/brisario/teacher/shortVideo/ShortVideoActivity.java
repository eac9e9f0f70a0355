package com.brisario.teacher.shortVideo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.brisario.teacher.Activity.BaseActivity;
import com.brisario.teacher.EventBusMes.ShortVideo;
import com.brisario.teacher.EventBusMes.VideoCollectMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ShortVideoBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.Utils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

/**
 * 短视频播放页. Pages vertically through the videos handed over in "shortVideoList", starting with
 * the first of them (the tapped one). One MyVideoView is moved into the page on screen and plays it
 * in a loop, with that page's ShortVideoView as its controls. Each video shown is reported as
 * browsed (ShortVideo event), and collecting or un-collecting is reported with a
 * VideoCollectMessage. With "videoCollection" true the videos come from the user's collection, so
 * they all start collected.
 */
public class ShortVideoActivity extends BaseActivity {
    private ImageView ivBack;
    private ViewPager2 viewPager;

    private List<ShortVideoBean.Data> videos;
    private ShortVideoAdapter adapter;
    private MyVideoView videoView;
    /**
     * The page whose video is in videoView; -1 before the first page plays.
     */
    private int currentPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColorAndFont(R.color.black, false);
        setContentView(R.layout.activity_short_video);
        ivBack = findViewById(R.id.iv_back);
        viewPager = findViewById(R.id.vp_short_video);

        videos = (List<ShortVideoBean.Data>) getIntent().getSerializableExtra("shortVideoList");
        if (videos == null) {
            videos = new ArrayList<>();
        }
        if (getIntent().getBooleanExtra("videoCollection", false)) {
            for (ShortVideoBean.Data video : videos) {
                video.setCollection(1);
            }
        }

        videoView = new MyVideoView(this);
        videoView.setLooping(true);

        ivBack.setOnClickListener(this::onBackClick);
        adapter = new ShortVideoAdapter(R.layout.item_short_video, videos);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The page's holder may not be laid out yet when this comes, so playing waits for
                // the next frame.
                viewPager.post(() -> startPlay(position));
            }
        });
    }

    /**
     * Moves the player into the page at position and plays its video. Nothing happens for the page
     * already playing or a page not laid out.
     */
    private void startPlay(int position) {
        if (position == currentPosition || position >= videos.size()) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        BaseViewHolder helper = (BaseViewHolder) holder;
        ShortVideoBean.Data video = videos.get(position);

        videoView.release();
        ViewParent parent = videoView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(videoView);
        }
        ShortVideoController controller = new ShortVideoController(this);
        ShortVideoView shortVideoView = helper.getView(R.id.short_video_view);
        controller.addControlComponent(shortVideoView, true);
        videoView.setVideoController(controller);
        FrameLayout container = helper.getView(R.id.fl_container);
        container.addView(videoView, 0);
        videoView.setUrl(video.getVideoUrl());
        videoView.start();
        currentPosition = position;

        reportBrowsing(video);
    }

    /**
     * Records the view on the server; once it is counted, ShortVideo tells the lists to raise the
     * visitor count, and this page shows the raised count too.
     */
    private void reportBrowsing(ShortVideoBean.Data video) {
        HttpRequests.post(ApiUrls.shortVideoBrowsingUrl(video.getId()), "{}")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("短视频浏览--", response.body());
                        SimpleBean bean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (bean != null && bean.getCode() == 200) {
                            video.setVisitors(video.getVisitors() + 1);
                            adapter.notifyItemChanged(videos.indexOf(video), video);
                            EventBus.getDefault().post(new ShortVideo(video.getId()));
                        }
                    }
                });
    }

    /**
     * Collects the video when it is not collected and un-collects it otherwise. The state shown
     * changes only once the server has answered 200.
     */
    private void toggleCollection(ShortVideoBean.Data video) {
        int collection = video.getCollection() == 1 ? 0 : 1;
        Map<String, Object> map = new HashMap<>();
        map.put("id", video.getId());
        map.put("collection", collection);
        HttpRequests.postJson(ApiUrls.shortVideoCollectionUrl(), new Gson().toJson(map))
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("短视频收藏--", response.body());
                        SimpleBean bean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            video.setCollection(collection);
                            adapter.notifyItemChanged(videos.indexOf(video), video);
                            showToast(collection == 1 ? "收藏成功" : "已取消收藏");
                            EventBus.getDefault().post(new VideoCollectMessage(video.getId(), collection));
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCollectClick(ShortVideoBean.Data video, View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        SensorsDataUtils.shortVideoClick(video.getCollection() == 1 ? "取消收藏" : "收藏");
        toggleCollection(video);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
        SensorsDataUtils.trackTimerStart(SensorsDataUtils.ShortVideoView);
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
        try {
            JSONObject properties = SensorsDataUtils.getBaseViewJSONObject("短视频", getClass().getName(), lastScreenUrl);
            SensorsDataUtils.trackTimerEnd(SensorsDataUtils.ShortVideoView, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.release();
    }

    @Override
    public void onBackPressed() {
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * One full-screen page per video: its controls with the cover as poster, the title, the
     * visitor count and the collect button. The player itself is added by startPlay.
     */
    public class ShortVideoAdapter extends BaseQuickAdapter<ShortVideoBean.Data, BaseViewHolder> {

        public ShortVideoAdapter(int layoutResId, @Nullable List<ShortVideoBean.Data> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ShortVideoBean.Data item) {
            ShortVideoView shortVideoView = helper.getView(R.id.short_video_view);
            ImageView poster = shortVideoView.findViewById(R.id.poster);
            ImageLoader.load(mContext, item.getCoverPicture(), R.drawable.bg_home_short_video, poster);
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_watched_num, Utils.convertLikeNum(item.getVisitors(), "w"));
            TextView tvCollect = helper.getView(R.id.tv_collect);
            tvCollect.setText(item.getCollection() == 1 ? "已收藏" : "收藏");
            tvCollect.setSelected(item.getCollection() == 1);
            tvCollect.setOnClickListener(v -> onCollectClick(item, v));
        }
    }
}

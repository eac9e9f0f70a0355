/*
 * Runs a two-question mock interview answer screen. onCreate binds views, reads moduleId, requests
 * the question list and registers for EventBus. The rule text stays visible until tv_no_sign_up is
 * clicked; a delayed handler message then swaps it for the ViewPager, where each page is an
 * InterviewLibraryAnswerFragment built from one DataBean. Audio paths arrive as AudioPlayMessage
 * events and are played by one shared MediaPlayer. When playback ends, fails, is stopped by a
 * repeat request or is cut by a page change, a sticky
 * InterviewLibraryAnswerMessage("audio_complete") is posted, and onPause and onDestroy stop the
 * player.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.app.Service;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.EventBusMes.AudioPlayMessage;
import com.brisario.teacher.EventBusMes.InterviewLibraryAnswerMessage;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Fragment.InterviewLibraryAnswerFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.InterviewLibraryAnswerRuleBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * description:  模拟作答页面
 */
public class InterviewLibraryAnswerActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_titile)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.topLinearLayout)
    RelativeLayout topLinearLayout;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.vp_analyze)
    ViewPager vpAnalyze;
    private FragmentManager fragmentManager;
    private AnalyzePagerAdapter pagerAdapter;
    /**
     * Index of the oldest entry in the adapter's fragments list, which getItem removes after each
     * append.
     */
    private static final int DEFAULT_INDEX = 0;
    private List<InterviewLibraryAnswerRuleBean.DataBean> dataList;
    /**
     * Page index last reported by onPageSelected; it starts at 0, so setupViewPager opens on the
     * first question.
     */
    private int currentPosition;
    /**
     * 试题的id
     */
    private int moduleId;
    @BindView(R.id.rl_no_sign_up)
    RelativeLayout rlNoSignUp;
    @BindView(R.id.sv_scrollview)
    NestedScrollView svScrollview;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    /**
     * Created lazily by playAudio and reused for every clip; some stop paths reset it at once,
     * others rely on playAudio calling reset() before the next setDataSource.
     */
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    /**
     * Receives audio focus changes but ignores them; it is kept so onDestroy can abandon the same
     * focus request.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 0 is handled, and it is sent 100 ms after tv_no_sign_up is clicked.
            if (msg.what == 0) {
                svScrollview.setVisibility(View.GONE);
                rlNoSignUp.setVisibility(View.GONE);
                tvLeftTitle.setVisibility(View.VISIBLE);
                // The pager starts on page 0, so the toggle label offers the next question.
                tvLeftTitle.setText("下一题");
                vpAnalyze.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Fetches the questions for moduleId. A code of 200 with a non-empty data list builds the
     * pager, and a non-200 code shows the server message. A 200 with null or empty data leaves the
     * screen unchanged.
     */
    private void loadInterviewData() {
        HttpParams params = new HttpParams();
        params.put("subjectId", moduleId);
        HttpRequests.get(ApiUrls.interviewSimulationAnswerUrl(), params).
                tag(this).execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("模拟作答--", response.body());
                        InterviewLibraryAnswerRuleBean bean = new Gson().fromJson(response.body(), InterviewLibraryAnswerRuleBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
//                 设置view
                                dataList = bean.getData();
                                // dataList must be set first because the adapter reads it for
                                // getCount and getItem.
                                setupViewPager();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_library_answer);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // Defaults to 0 when the launching intent carries no moduleId; the value is sent to the
        // server as subjectId.
        moduleId = getIntent().getIntExtra("moduleId", 0);
        // Views are configured before the request so the rule text shows while data loads.
        initViews();
        loadInterviewData();
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        audioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
        // 请求音频焦点
        focusListener = focusChange -> {
        };
        // Transient focus is requested on the alarm stream, while the volume below is raised on
        // the music stream instead.
        audioManager.requestAudioFocus(focusListener,
                AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // 设置音量为最大
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Sets the music stream to its maximum and asks the system to play its volume-change
        // sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume,
                AudioManager.FLAG_PLAY_SOUND);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The player is stopped only if it is playing, then released and nulled so the other null
        // checks see it as gone.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // audioManager is cleared only when a focus listener is held, and onCreate sets one.
        if (audioManager != null) {
            if (focusListener != null) {
                audioManager.abandonAudioFocus(focusListener);
                focusListener = null;
                audioManager = null;
            }
        }
    }

    /**
     * 设置view
     */
    private void setupViewPager() {
        pagerAdapter = new AnalyzePagerAdapter(
                fragmentManager, dataList);
        vpAnalyze.setAdapter(pagerAdapter);
        // currentPosition is 0 on first load, so this opens the first page.
        vpAnalyze.setCurrentItem(currentPosition);
        vpAnalyze.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored so a rebuilt adapter reopens on the same page.
                currentPosition = position;
                //更新title和内容的选中状态
                EventBus.getDefault().postSticky(new InterviewLibraryAnswerMessage("1"));
                // Only pages 0 and 1 change the label; any further page keeps the previous text.
                if (position == 0) {
                    tvLeftTitle.setText("下一题");
                } else if (position == 1) {
                    tvLeftTitle.setText("上一题");
                }
                // Playback from the previous question is cut off, and the player is reset so
                // playAudio can load the next clip.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }
                }
                // Posted on every page change, whether or not audio was playing.
                EventBus.getDefault().postSticky(new InterviewLibraryAnswerMessage("audio_complete"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Bound through the generated ViewBinding with debounced listeners.
     */
    @OnClick({R.id.iv_back, R.id.tv_no_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_no_sign_up:
                // Switches to the pager 100 ms later through the handler rather than at once.
                handler.sendEmptyMessageDelayed(0, 100);
                break;
        }
    }

    private void initViews() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("模拟答题");
        // tv_left_title is not in the @OnClick list, so its listener is set here.
        tvLeftTitle.setOnClickListener(view -> onLeftTitleClicked(view));
        // Fixed rule text; the page count actually shown comes from the server data, not from this
        // string.
        tv_rule.setText("本次模拟答题还原考试真实场景，共有2道题，答题时间共5分钟，每道题的答题时间为150秒，考生须在有限时间内完成作答。");
        tv_notice.setText("请开启语音输入功能，保持答题过程中的正常输入，避免发生答题中断现象。");
    }

    @SensorsDataInstrumented
    private void onLeftTitleClicked(View view) {
        // The label text doubles as page state. For example, 下一题 moves to page 1 and flips the
        // label to 上一题, and any other text returns to page 0.
        if (tvLeftTitle.getText().equals("下一题")) {
            vpAnalyze.setCurrentItem(1);
            tvLeftTitle.setText("上一题");
        } else {
            vpAnalyze.setCurrentItem(0);
            tvLeftTitle.setText("下一题");
        }
        // Reports the click to the analytics SDK, since this listener is attached by hand.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Delivered on the main thread ahead of lower-priority subscribers; null or empty paths are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainEventBus(AudioPlayMessage message) {
        if (!TextUtils.isEmpty(message.audioPath)) {
            playAudio(message.audioPath);
        }
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so it then calls the completion
     * listener, which posts audio_complete.
     */
    private boolean onAudioError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(getApplicationContext(), "音频播放失败", Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Plays a local audio file, or stops the current clip if one is already playing.
     */
    private void playAudio(String audioPath) {
        try {
            File file = new File(audioPath);
            // A missing file only shows a toast, and no audio_complete is posted in this case.
            if (!file.exists()) {
                Toast.makeText(getApplicationContext(), "音频文件不存在", Toast.LENGTH_LONG).show();
                return;
            }
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // 如果正在播放，先停止
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().postSticky(new InterviewLibraryAnswerMessage("audio_complete"));
                    }
                }, 800);
                mediaPlayer.stop();
                return;
            }
            // 加载音频文件
            mediaPlayer.reset();
            mediaPlayer.setDataSource(file.getAbsolutePath());
            // Prepares synchronously on the main thread. An IOException is logged, a toast is
            // shown and "audio_complete" is posted.
            mediaPlayer.prepare();
            mediaPlayer.start();

            // 添加播放完成监听器
            mediaPlayer.setOnCompletionListener(mp -> EventBus.getDefault().postSticky(new InterviewLibraryAnswerMessage("audio_complete")));
            // 添加错误监听器
            mediaPlayer.setOnErrorListener((mp, what, extra) -> onAudioError(mp, what, extra));

        } catch (IOException e) {
            Log.e("pcm==", "url: ", e);
            Toast.makeText(getApplicationContext(), "音频播放失败", Toast.LENGTH_LONG).show();
            EventBus.getDefault().postSticky(new InterviewLibraryAnswerMessage("audio_complete"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
//        停止播放音频
        EventBus.getDefault().post(new MainMessage("refresh_interview_data"));
        // Stopping and resetting leaves the player idle so a later playAudio can reuse it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }

    }

    /**
     * Supplies one InterviewLibraryAnswerFragment per DataBean; FragmentStatePagerAdapter saves
     * and destroys pages that leave the offscreen range.
     */
    public class AnalyzePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Starts with four placeholder fragments, and getItem keeps it at four by appending the
         * new page and dropping the first entry.
         */
        public ArrayList<InterviewLibraryAnswerFragment> fragments = new ArrayList<>();
        public String pagerTitle;
        public List<InterviewLibraryAnswerRuleBean.DataBean> dataList;

        public AnalyzePagerAdapter(FragmentManager fm, List<InterviewLibraryAnswerRuleBean.DataBean> listPager) {
            super(fm);
            dataList = listPager;
            fragments.add(new InterviewLibraryAnswerFragment());
            fragments.add(new InterviewLibraryAnswerFragment());
            fragments.add(new InterviewLibraryAnswerFragment());
            fragments.add(new InterviewLibraryAnswerFragment());
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Each page gets its DataBean, its 0-based index and the total count; for example, the
            // second of two pages gets currentNo 1 and size 2.
            bundle.putSerializable("Itemlist", dataList.get(position));
            bundle.putInt("currentNo", position);
            bundle.putInt("size", dataList.size());
            Fragment fragment = new InterviewLibraryAnswerFragment();
            fragment.setArguments(bundle);
            fragments.add((InterviewLibraryAnswerFragment) fragment);
            // Removing index 0 after the append keeps the list at its initial length of four.
            fragments.remove(DEFAULT_INDEX);
            return fragment;
        }

        @Override
        public int getCount() {
            // Reports zero pages until a non-null list is passed in.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every InterviewLibraryAnswerFragment makes
            // notifyDataSetChanged rebuild those pages instead of keeping them.
            if (object.getClass().getName().equals(InterviewLibraryAnswerFragment.class.getName()) || object.getClass().getName().equals(InterviewLibraryAnswerFragment.class.getName())) {
                return PagerAdapter.POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }


}

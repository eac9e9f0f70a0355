/*
 * Each page owns its own recorder and countdown. Tapping record starts a MediaRecorder writing to
 * a per-page cache file and a one-second tick on the main-thread handler. Tapping again, the
 * countdown reaching zero, the activity's page-change message and the view being destroyed all end
 * the take through stopRecording. A take that stopped cleanly reports the question id to the
 * server and reveals the play button, while playback itself is left to the activity. The recorder
 * field doubles as the "recording now" flag, so releaseRecorder nulls it after every stop or
 * failed setup.
 */
package com.brisario.teacher.Fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brisario.teacher.EventBusMes.AudioPlayMessage;
import com.brisario.teacher.EventBusMes.InterviewLibraryAnswerMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.InterviewLibraryAnswerRuleBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiUrls;
import app.api.HttpRequests;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import html.RichTagHandler;

/**
 * One question page of the simulated interview answer (InterviewLibraryAnswerActivity). It shows
 * the question and its requirement with "n / size", records the spoken answer for at most 150
 * seconds, reports a finished answer as the user's (userInterviewAnswerUrl {"qid"}, as the structured
 * and rehearsal pages do), and plays the recording back through the activity's player (AudioPlayMessage). The
 * activity's InterviewLibraryAnswerMessage "1" (another page was selected) ends a running
 * recording, and "audio_complete" resets the play button.
 */
public class InterviewLibraryAnswerFragment extends Fragment {

    /**
     * 每道题的答题时间（秒）
     */
    private static final int ANSWER_SECONDS = 150;

    private TextView bodyView;
    private TextView requireView;
    private TextView numView;
    private TextView totalNumView;
    private TextView countdownView;
    private TextView recordView;
    private TextView playView;

    private InterviewLibraryAnswerRuleBean.DataBean question;
    private int currentNo;
    private int size;

    /**
     * Bound to the main looper so tick runs on the UI thread and can update the countdown view
     * directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private File audioFile;
    /**
     * Reset to ANSWER_SECONDS at each successful start, so a second attempt gets the full 150
     * seconds again.
     */
    private int secondsLeft = ANSWER_SECONDS;

    /**
     * Fires once a second while recording: 150 ticks bring secondsLeft from 150 to 0, and the last
     * one stops the recording instead of posting another tick.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            showCountdown();
            if (secondsLeft <= 0) {
                stopRecording();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments come from InterviewLibraryAnswerActivity.AnalyzePagerAdapter.getItem.
        currentNo = getArguments().getInt("currentNo");
        // currentNo is 0-based; bindData shows it plus one, so the third page reads "3 / size".
        size = getArguments().getInt("size");
        question = (InterviewLibraryAnswerRuleBean.DataBean) getArguments().getSerializable("Itemlist");
        View view = inflater.inflate(R.layout.fragment_interview_library_answer, container, false);

        bodyView = view.findViewById(R.id.tv_body);
        requireView = view.findViewById(R.id.tv_require);
        numView = view.findViewById(R.id.tv_num);
        totalNumView = view.findViewById(R.id.tv_total_num);
        countdownView = view.findViewById(R.id.tv_countdown);
        recordView = view.findViewById(R.id.tv_record);
        playView = view.findViewById(R.id.tv_play);

        bindData();
        recordView.setOnClickListener(this::onRecordClicked);
        playView.setOnClickListener(this::onPlayClicked);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void bindData() {
        if (question != null && !TextUtils.isEmpty(question.getSubject())) {
            // Newlines become <br> before Html.fromHtml, which would otherwise collapse them into
            // spaces like any HTML whitespace.
            bodyView.setText(Html.fromHtml(question.getSubject().replace("\n", "<br>"), null, new RichTagHandler()));
        }
        if (question != null && !TextUtils.isEmpty(question.getQuestionRequire())) {
            requireView.setText(Html.fromHtml(question.getQuestionRequire().replace("\n", "<br>"), null, new RichTagHandler()));
        }
        numView.setText((currentNo + 1) + "");
        totalNumView.setText(" / " + size);
        showCountdown();
        // Play stays hidden until a recording has stopped cleanly.
        playView.setVisibility(View.GONE);
    }

    private void showCountdown() {
        countdownView.setText("答题时间：" + secondsLeft + "秒");
    }

    @SensorsDataInstrumented
    private void onRecordClicked(View v) {
        // A non-null recorder means a take is running, so the same button both starts and ends it.
        if (recorder != null) {
            stopRecording();
        } else {
            startRecording();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPlayClicked(View v) {
        // The activity's player toggles: a second message while it plays stops it and answers
        // "audio_complete".
        if (audioFile != null) {
            playView.setText("停止播放");
            EventBus.getDefault().post(new AudioPlayMessage(audioFile.getAbsolutePath()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void startRecording() {
        // Without the microphone permission it only asks for it, shows a hint and returns; nothing
        // records, and the user has to tap again after granting.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            Toast.makeText(getContext(), "请开启录音权限后再作答", Toast.LENGTH_SHORT).show();
            return;
        }
        // One file per page number, so answering the same page again overwrites its previous take
        // while other pages keep theirs.
        audioFile = new File(requireContext().getCacheDir(), "interview_answer_" + currentNo + ".m4a");
        // MediaRecorder needs this order of calls: source, format, encoder, output file, then
        // prepare and start.
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            LogUtils.e("模拟作答录音失败", e.toString());
            // A failed setup releases and nulls the recorder so the next tap starts afresh instead
            // of trying to stop it.
            releaseRecorder();
            Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The countdown starts only after start() succeeded, so a failed setup leaves the timer
        // and buttons as they were.
        secondsLeft = ANSWER_SECONDS;
        showCountdown();
        handler.postDelayed(tick, 1000);
        recordView.setText("结束作答");
        playView.setVisibility(View.GONE);
    }

    private void stopRecording() {
        // The tick is removed first so it cannot fire after the recorder is gone; with no
        // recording running, the call only removes the tick and returns.
        handler.removeCallbacks(tick);
        if (recorder == null) {
            return;
        }
        boolean recorded = false;
        try {
            // The answer is reported only when stop() returns normally, meaning audio was actually
            // captured.
            recorder.stop();
            recorded = true;
            submitAnswered();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet; the file is then unusable.
            LogUtils.e("模拟作答录音失败", e.toString());
        }
        // Released whether or not stop() succeeded, which also clears the "recording now" flag.
        releaseRecorder();
        if (recordView != null) {
            recordView.setText("重新作答");
            playView.setText("播放作答");
            playView.setVisibility(recorded ? View.VISIBLE : View.GONE);
        }
    }

    private void submitAnswered() {
        Map<String, Object> map = new HashMap<>();
        map.put("qid", question.getId());
        // Only the success body is logged; a failed report is neither retried nor shown to the
        // user.
        HttpRequests.postJson(ApiUrls.userInterviewAnswerUrl(), new Gson().toJson(map)).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("模拟作答--", response.body());
            }
        });
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            // Nulling the field marks the page as not recording for onRecordClicked and
            // stopRecording.
            recorder = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(InterviewLibraryAnswerMessage message) {
        // Leaving the page mid-answer ends the take as if stop had been tapped, so it is still
        // reported and playable.
        if ("1".equals(message.msg)) {
            stopRecording();
        } else if ("audio_complete".equals(message.msg)) {
            if (playView != null) {
                playView.setText("播放作答");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends any running take before the views go, so the microphone and the tick do not outlive
        // the page.
        stopRecording();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

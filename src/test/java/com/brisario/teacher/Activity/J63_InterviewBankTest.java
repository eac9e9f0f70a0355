/*
 * Tests the interview bank against the server's data. A question counts as worked through when the
 * server holds an interviewAnswers row for user 1 with its qid. The main test walks the structured
 * analysis, the rehearsal guidance with its video, and a simulated answer, and after each step it
 * polls workedThrough() for that question. It then mounts the bank fragment in a bare activity to
 * read the count and progress. The video's length is read both from the MP4 header by
 * movieLength() and from the player, and the two must agree.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.brisario.teacher.Fragment.InterviewLibraryFragment;
import com.brisario.teacher.Fragment.InterviewLibraryStructureFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.start.HostMediaPlayer;
import com.brisario.teacher.start.HostTextureView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * J63: the interview bank of a subject lists its categories with the questions worked through; a
 * structured question's analysis, a rehearsal's guidance (with its video from the stand-in, played on the
 * host's clock) and a simulated answer each count the question as the user's, and the bank shows the progress.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostMediaPlayer.class, HostTextureView.class})
public class J63_InterviewBankTest extends ReviewTestBase {

    // Looks up an interview question in the server's data by its id, passed as a decimal string.
    private JsonObject interviewQuestion(long id) {
        return server.data().find("interviewQuestions", "id", String.valueOf(id));
    }

    /** The questions user 1 has worked through, as the stand-in keeps them. */
    private Set<Long> workedThrough() {
        Set<Long> ids = new HashSet<>();
        for (JsonElement e : server.data().list("interviewAnswers")) {
            // userId is compared as a string, so the row matches whether it is stored as a number
            // or as text. Rows of other users are skipped.
            if ("1".equals(e.getAsJsonObject().get("userId").getAsString())) {
                ids.add(e.getAsJsonObject().get("qid").getAsLong());
            }
        }
        return ids;
    }

    /** Taps the view showing text on the page the pager shows (each page numbers itself in tv_num). */
    private static void tapOnPage(ViewPager pager, String text) {
        // The pager builds its pages only after its data arrives, so the tap waits up to 10 s for
        // a first child before searching for the text.
        assertTrue(waitFor(() -> pager.getChildCount() > 0, 10000));
        tap(withText(page(pager, R.id.tv_num), text));
    }

    /** The length in ms of the MP4 at url, from its movie header ("mvhd"), as the host's player reads it. */
    private static int movieLength(String url) {
        // Reads the whole served file into memory one byte at a time, then searches it for the
        // first occurrence of the box type mvhd.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int c = in.read(); c >= 0; c = in.read()) {
                out.write(c);
            }
            byte[] b = out.toByteArray();
            // ISO-8859-1 maps each byte to exactly one char, so the string index equals the byte
            // offset. Adding 4 moves past the four type bytes to the version and flags word.
            int at = new String(b, StandardCharsets.ISO_8859_1).indexOf("mvhd") + 4;
            ByteBuffer header = ByteBuffer.wrap(b);
            // In the version-0 layout the timescale sits 12 bytes after that point and the
            // duration 16 bytes after it. The duration is masked to read unsigned, then scaled to
            // ms; for example, duration 600000 at timescale 1000 gives 600000 ms.
            return (int) ((header.getInt(at + 16) & 0xffffffffL) * 1000 / header.getInt(at + 12));
        } catch (IOException e) {
            // A failed download becomes a test failure instead of a checked exception.
            throw new AssertionError("the video is not served", e);
        }
    }

    @Test
    public void J63_analysisGuidanceAndSimulatedAnswerCountAsWorkedThrough() {
        signIn();
        // Category 4101 of subject 41 opens on question 41001, and its analysis is then requested
        // from that question's page.
        InterviewLibraryStructureActivity structure = open(InterviewLibraryStructureActivity.class, new Intent()
                .putExtra("categoryId", 4101L).putExtra("subjectId", 41)
                .putExtra("subjectName", "结构化面试（教招）").putExtra("interviewName", "综合分析类"));
        assertTrue(shows(structure, interviewQuestion(41001).get("subject").getAsString()));
        tapOnPage(structure.vpAnalyze, "查看解析");
        // Opening the analysis alone must record the question, so the server is polled until the
        // answer row appears.
        assertTrue(waitFor(() -> workedThrough().contains(41001L), 10000));
        assertTrue(shows(structure, interviewQuestion(41001).get("analyse").getAsString()));

        InterviewLibraryRehearsalBoActivity rehearsal = open(InterviewLibraryRehearsalBoActivity.class, new Intent()
                .putExtra("categoryId", 4201L).putExtra("subjectId", 42)
                .putExtra("subjectName", "说课与试讲（教招）").putExtra("interviewName", "小学语文试讲"));
        assertTrue(shows(rehearsal, interviewQuestion(42001).get("subject").getAsString()));
        tapOnPage(rehearsal.vpAnalyze, "查看试讲指导");
        InterviewLibraryRehearsalGuidanceActivity guidance = (InterviewLibraryRehearsalGuidanceActivity) follow(rehearsal, InterviewLibraryRehearsalGuidanceActivity.class);
        assertTrue(shows(guidance, interviewQuestion(42001).get("questionCase").getAsString()));
        // The player's data source holds the URL it was given, and that URL must point at the
        // server's rehearsal video.
        String video = guidance.jzvdStd.jzDataSource.getCurrentUrl().toString();
        assertTrue("the video the stand-in serves", video.endsWith("/interview/rehearsal-42001.mp4"));
        assertEquals("the length in the video's header", 600000, movieLength(video));
        JzvdStd player = guidance.jzvdStd;
        tap(player.startButton);
        Dialog mobile = ShadowDialog.getLatestDialog(); // JiaoZi asks before playing over a mobile network
        // The network dialog may not appear, so its positive button is pressed only when an
        // AlertDialog is actually showing.
        if (mobile instanceof AlertDialog && mobile.isShowing()) {
            tap(((AlertDialog) mobile).getButton(DialogInterface.BUTTON_POSITIVE));
        }
        // Playback must reach the playing state and also advance at least 3 s on the host clock,
        // within up to 60 s.
        assertTrue("it plays", waitFor(() -> player.state == Jzvd.STATE_PLAYING && player.getCurrentPositionWhenPlaying() >= 3000, 60000));
        // The player's duration must equal the 600000 ms read from the file header, which ties
        // what plays to the file that is served.
        assertEquals("the length from the file", 600000, player.getDuration());
        tap(player.startButton);
        assertTrue("a tap pauses it", waitFor(() -> player.state == Jzvd.STATE_PAUSE && !player.mediaInterface.isPlaying(), 10000));
        // The position read after pausing must stay unchanged over 2 s, which shows the pause
        // stopped the clock.
        long paused = player.getCurrentPositionWhenPlaying();
        pause(2000);
        assertEquals("the position holds while paused", paused, player.getCurrentPositionWhenPlaying());
        assertTrue(waitFor(() -> workedThrough().contains(42001L), 10000));

        // The answer screen records a spoken answer, so the audio permission is granted before it
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        InterviewLibraryAnswerActivity answer = open(InterviewLibraryAnswerActivity.class, new Intent().putExtra("moduleId", 41));
        tapText(answer, "开始答题");
        // Question 41001 was worked through above, so 41002 is expected to be shown first.
        assertTrue("the questions not yet worked through come first", shows(answer, interviewQuestion(41002).get("subject").getAsString()));
        ViewPager pages = answer.findViewById(R.id.vp_analyze);
        tapOnPage(pages, "开始作答");
        tapOnPage(pages, "结束作答");
        assertTrue(waitFor(() -> workedThrough().contains(41002L), 10000));
        assertTrue(texts(answer).contains("播放作答"));

        // A plain AppCompatActivity hosts the bank fragment for subject 41, so the figures shown
        // come only from the fragment and the server.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, InterviewLibraryFragment.newInstance(1, "结构化面试（教招）", 41)).commitNow();
        assertTrue(shows(host, "综合分析类"));
        TextView drilled = host.findViewById(R.id.tv_study_num);
        // 41001 and 41002 are the two questions of subject 41 worked through above. 42001 belongs
        // to subject 42 and is not counted here.
        assertEquals("2", drilled.getText().toString());
        assertEquals("29%", ((TextView) host.findViewById(R.id.tv_study_progress)).getText().toString());
    }

    @Test
    public void aPageWithoutItsQuestionStillOpensTheAnalysis() {
        // There is no sign-in and no question. The fragment gets only its interviewName, so the
        // analysis toggle has to work without any question data.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InterviewLibraryStructureFragment page = new InterviewLibraryStructureFragment();
        Bundle args = new Bundle();
        args.putString("interviewName", "综合分析类");
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        tap(host.findViewById(R.id.ll_look_analysis));
        assertTrue(host.findViewById(R.id.ll_analysis).isShown());
    }
}

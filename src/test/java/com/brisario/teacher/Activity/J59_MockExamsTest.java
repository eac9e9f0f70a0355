/*
 * Walks the mock-exam screens under Robolectric against the test server: the list and its filter
 * dialogs, a mock's introduction and sign-up, the paper list, the timed answer screen and the
 * hand-in from the answer card, then my mocks. Other tests open screens directly with intent
 * extras to reach a mock that has not started and a missed one taken as a make-up. Assertions
 * check both screen text and what the server kept: sign-ups, user papers, answer records and honey
 * logs.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * J59: the mock list and its filters, a mock's introduction, signing up, the paper at its time with
 * its countdown, answered and handed in, my mocks; a mock not begun; a missed mock ranked by post,
 * signed up with the post from the job-area tree and sat as a make-up for honey.
 */
@RunWith(RobolectricTestRunner.class)
public class J59_MockExamsTest extends MockTestBase {

    @Test
    public void J59_mockIsSignedUpSatAtItsTimeAndHandedIn() {
        signIn();
        MokaoListActivity list = open(MokaoListActivity.class, new Intent());
        assertTrue("the mocks of the user's exam type", shows(list, "2026年12月教招笔试全国模考"));
        assertTrue("open for sign-up", texts(list).contains("立即报名"));
        tapText(list, "2026年12月教招笔试全国模考");
        MokaoIntroductionActivity intro = (MokaoIntroductionActivity) follow(list, MokaoIntroductionActivity.class);
        assertTrue("its introduction", shows(intro, "限时90分钟，开考后进入考场答题，交卷后可查看解析，考试结束后公布排名。"));
        tap(intro.findViewById(R.id.textConfirm));
        TestPaperActivity papers = (TestPaperActivity) follow(intro, TestPaperActivity.class);
        // Exactly one sign-up record exists after confirming, so a repeated sign-up would fail
        // here.
        assertEquals("the sign-up is kept", 1, server.data().list("mockSignUps").size());
        assertTrue("the paper is open now", shows(papers, "开始答题"));
        tapText(papers, "开始答题");
        MokaoItemActivity paper = (MokaoItemActivity) follow(papers, MokaoItemActivity.class);
        // The countdown must read as minutes, a colon and two-digit seconds, for example 89:59.
        assertTrue("with its countdown", waitFor(() -> ((TextView) paper.findViewById(R.id.timing_count_down_time_view)).getText().toString().matches("\\d+:\\d\\d"), 10000));

        List<Long> ids = mockQuestions(OPEN_MOCK);
        // answerMock numbers questions from 1, hence i + 1; only index 2 gets a wrong pick and
        // every other question its keys.
        for (int i = 0; i < ids.size(); i++) {
            boolean multiple = question(ids.get(i)).get("questionType").getAsInt() == 3;
            answerMock(paper, i + 1, i == 2 ? wrong(ids.get(i)) : key(ids.get(i)), multiple);
        }
        TestPaperActivity result = handInFromCard(paper);
        // With one wrong of six, five are right; at ten points each that gives the 50 out of 60
        // shown.
        assertTrue("the score the stand-in gave", shows(result, "50"));
        assertTrue(texts(result).contains("分/60分"));
        assertTrue("ranked once the exam is over", texts(result).contains("考试结束后可查看我的排行"));
        JsonObject mine = userPaper(OPEN_MOCK);
        assertTrue(mine.get("finished").getAsBoolean());
        // Five answer records flagged right, one for each question answered with its keys.
        assertEquals(5, records(mine.get("id").getAsLong()).stream().filter(r -> r.get("right").getAsBoolean()).count());

        MyMokaoActivity my = open(MyMokaoActivity.class, new Intent());
        assertTrue("my mocks list it", shows(my, "2026年12月教招笔试全国模考"));
        assertTrue(texts(my).contains("查看成绩"));
    }

    @Test
    public void aFilterWithoutMocksSaysSoUntilAnotherFilterHasSome() {
        signIn();
        MokaoListActivity list = open(MokaoListActivity.class, new Intent());
        assertTrue(shows(list, "2026年12月教招笔试全国模考"));
        choose(list, R.id.rl_exam_type, "教师资格证");
        choose(list, R.id.rl_exam_period, "幼儿园");
        // Teacher-certificate kindergarten has no mock, so the empty view must appear.
        assertTrue("no mock for it", waitFor(() -> list.findViewById(R.id.rl_no_test).isShown(), 10000));
        // endsWith, since the row text can carry a prefix before the mock's name.
        assertFalse("nor the rows of the filter before", texts(list).stream().anyMatch(t -> t.endsWith("2027上半年教资笔试全国万人模考")));

        choose(list, R.id.rl_exam_period, "小学");
        // Switching the period to primary brings the 2027 mock back.
        assertTrue(waitFor(() -> texts(list).stream().anyMatch(t -> t.endsWith("2027上半年教资笔试全国万人模考")), 10000));
        assertFalse("nor says there is none", list.findViewById(R.id.rl_no_test).isShown());
    }

    /** Opens the filter's dialog and picks the choice, a second apart as a user does (the list drops quicker taps). */
    private static void choose(MokaoListActivity list, int filter, String choice) {
        // 1100 ms gives a margin over one second; both the tap that opens the dialog and the pick
        // in it are spaced.
        pause(1100);
        tap(list.findViewById(filter));
        pause(1100);
        tapInDialog(choice);
    }

    @Test
    public void aMockNotBegunWaitsAndItsPaperIsRefused() {
        signIn();
        // Opened straight by mockId, since LATER_MOCK is not yet open.
        MokaoIntroductionActivity intro = open(MokaoIntroductionActivity.class, new Intent().putExtra("mockId", LATER_MOCK));
        assertTrue(shows(intro, "立即报名"));
        tap(intro.findViewById(R.id.textConfirm));
        TestPaperActivity papers = (TestPaperActivity) follow(intro, TestPaperActivity.class);
        // The paper row shows its exam time instead of a start button.
        assertTrue("the paper shows when it opens", waitFor(() -> texts(papers).stream().anyMatch(t -> t.startsWith("考试时间：12月")), 10000));
        assertFalse("and cannot be started", texts(papers).contains("开始答题"));
        MokaoListActivity list = open(MokaoListActivity.class, new Intent());
        assertTrue("the list says it has not begun", shows(list, "等待开考"));

        // The answer screen is forced open with the extras the paper list would pass, so it is the
        // server that must refuse the paper.
        open(MokaoItemActivity.class, new Intent().putExtra("paperId", 301).putExtra("submitType", 1).putExtra("mockExamId", LATER_MOCK));
        assertTrue("the stand-in gives no paper before its start", toastShown("考试尚未开始，请在开考后进入考场"));
    }

    @Test
    public void aMissedMockIsSignedUpWithThePostAndSatAsAMakeUpForHoney() {
        signIn();
        MockSelectJobActivity select = open(MockSelectJobActivity.class, new Intent().putExtra("mockExamId", MISSED_MOCK)
                .putExtra("articleId", 9001L).putExtra("mockExamStatus", 7).putExtra("mockName", "2026年广州市教师招聘职位模考"));
        assertTrue(shows(select, "报考地区"));
        tap(select.findViewById(R.id.tv_mock_sign_up));
        // Signing up before any post is chosen is refused with a toast.
        assertTrue("no post chosen", toastShown("请选择报考的职位信息"));
        // Each pick adds a level below the last one, so the newest level, the last child of
        // rl_items, is the one to open; four picks go from city down to the post.
        for (String pick : new String[]{"广州市", "天河区", "天河区教育局直属小学", "小学语文教师"}) {
            ViewGroup levels = select.findViewById(R.id.rl_items);
            View level = levels.getChildAt(levels.getChildCount() - 1);
            level.findViewById(R.id.tv_selected_item).performClick();
            RecyclerView items = level.findViewById(R.id.rv_select_item);
            // The level's items arrive from the server, so the wait is needed before tapping.
            assertTrue("the level lists " + pick, waitFor(() -> withText(items, pick) != null, 10000));
            tap(rowWith(items, pick));
        }
        tap(select.findViewById(R.id.tv_mock_sign_up));
        TestPaperActivity papers = (TestPaperActivity) follow(select, TestPaperActivity.class);
        JsonObject signUp = server.data().list("mockSignUps").get(0).getAsJsonObject();
        // The sign-up keeps the id of the post reached by the last pick.
        assertEquals("the post is kept", 90111, signUp.get("jobId").getAsLong());

        assertTrue("the missed paper offers its make-up", shows(papers, "参加补考"));
        tapText(papers, "参加补考");
        // The dialog states 120 honey left before the make-up is paid.
        assertTrue("for the mock's honey", waitFor(() -> dialog() != null
                && withText(dialog().getWindow().getDecorView(), "我的剩余蜂蜜：120\n蜂蜜扣除后可随时开考") != null, 10000));
        tap(dialog().findViewById(R.id.tv_confirm));
        MokaoItemActivity paper = (MokaoItemActivity) follow(papers, MokaoItemActivity.class);
        assertTrue(shows(paper, "补考中"));
        // The last honey log records the 20 spent, as a negative amount.
        assertEquals("20 honey spent", -20, lastHoney().get("points").getAsInt());
        assertTrue(userPaper(MISSED_MOCK).get("makeup").getAsBoolean());

        List<Long> ids = mockQuestions(MISSED_MOCK);
        // Only the first question is answered, with its keys.
        answerMock(paper, 1, key(ids.get(0)), false);
        TestPaperActivity result = handInFromCard(paper);
        assertTrue(shows(result, "补考成绩不参与排名"));
        // One right of six gives 10 points.
        assertTrue("one of six right", texts(result).contains("10"));
    }

    private JsonObject lastHoney() {
        // The newest entry is the last in honeyLogs; an empty list makes get(-1) throw.
        return server.data().list("honeyLogs").get(server.data().list("honeyLogs").size() - 1).getAsJsonObject();
    }
}

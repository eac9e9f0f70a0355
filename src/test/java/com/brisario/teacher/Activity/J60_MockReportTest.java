/*
 * Checks a mock paper's report web page, its question links, the share card and the rank lists
 * under Robolectric, with HostWebView as a shadow for the web view. handedIn writes a sign-up and
 * a finished user paper straight into the server data instead of answering through the screens.
 * Each test then opens the paper list and follows its report button. The page is read as the
 * TextView that page finds inside wv_ad, and its links are ClickableSpans that tapLink fires to
 * reach the analysis.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brisario.teacher.R;
import com.brisario.teacher.start.HostWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * J60: the report page of a handed-in mock paper, its bridge's jump to a question's analysis, the
 * rankings overall and by post, the share card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostWebView.class)
public class J60_MockReportTest extends MockTestBase {

    /**
     * The missed mock 5 as its hand-in leaves it for user 1, signed up for the post 90111: questions
     * 1, 2, 4 and 6 right (40 of 60), or in its time when makeup is false.
     */
    private void handedIn(boolean makeup) {
        signIn();
        // The sign-up carries post 90111 so that the by-post ranking has a post to group by.
        JsonObject signUp = new JsonObject();
        signUp.addProperty("userId", "1");
        signUp.addProperty("mockId", MISSED_MOCK);
        signUp.addProperty("jobId", 90111);
        server.data().list("mockSignUps").add(signUp);
        List<Long> ids = mockQuestions(MISSED_MOCK);
        JsonObject answers = new JsonObject();
        // Indexes 0, 1, 2, 3 and 5 are answered, 2 with a wrong pick and 4 left open, so indexes
        // 0, 1, 3 and 5 are right; that is four of six, matching rightNum 4 and score 40.
        for (int i : new int[]{0, 1, 2, 3, 5}) {
            JsonArray letters = new JsonArray();
            (i == 2 ? wrong(ids.get(i)) : key(ids.get(i))).forEach(letters::add);
            answers.add(String.valueOf(ids.get(i)), letters);
        }
        JsonObject paper = new JsonObject();
        // nextId keeps the new paper's id clear of the records already in exercisePapers.
        paper.addProperty("id", server.data().nextId("exercisePapers"));
        paper.addProperty("userId", "1");
        paper.addProperty("mode", "mock");
        paper.addProperty("mockId", MISSED_MOCK);
        paper.addProperty("mockPaperId", 501);
        JsonArray questionIds = new JsonArray();
        ids.forEach(questionIds::add);
        paper.add("questionIds", questionIds);
        paper.add("answers", answers);
        // finished, makeup, rightNum and score are set here, not derived, so they must agree with
        // the answers above.
        paper.addProperty("finished", true);
        paper.addProperty("makeup", makeup);
        paper.addProperty("rightNum", 4);
        paper.addProperty("score", 40);
        server.data().list("exercisePapers").add(paper);
    }

    private MokaoReportWebViewActivity report(TestPaperActivity papers) {
        assertTrue(shows(papers, "成绩报告"));
        tapText(papers, "成绩报告");
        MokaoReportWebViewActivity report = (MokaoReportWebViewActivity) follow(papers, MokaoReportWebViewActivity.class);
        // page returns null until the web view's first child is a TextView, so the wait ends once
        // the page is laid out.
        assertTrue("the page the stand-in made of the result", waitFor(() -> page(report) != null, 10000));
        return report;
    }

    @Test
    public void J60_reportPageRankingsAndShareCard() {
        handedIn(false);
        TestPaperActivity papers = papers(MISSED_MOCK);
        // The paper list shows the rank among results sat in time.
        assertTrue("the rank among the in-time results", shows(papers, "我的排名：3，击败了60%的同学"));
        MokaoReportWebViewActivity report = report(papers);
        String page = page(report).getText().toString();
        assertTrue(page, page.contains("得分 40 / 60分，答对4题，共6题"));
        assertTrue(page.contains("排名第3，共5人参加"));

        // The link for the third question, which was answered wrong, opens the analysis of index
        // 2.
        tapLink(report, "第3题 答错");
        MokaoAnalyseActivity analysis = (MokaoAnalyseActivity) follow(report, MokaoAnalyseActivity.class);
        assertTrue("the page's bridge opens that question's analysis",
                shows(analysis, question(mockQuestions(MISSED_MOCK).get(2)).get("subject").getAsString()));

        // The report's left title button opens the share card.
        tap(report.findViewById(R.id.tv_left_title));
        MokaoReportShareActivity card = (MokaoReportShareActivity) follow(report, MokaoReportShareActivity.class);
        assertTrue(shows(card, "哎呀，超过了60%的人"));
        // the card's picture is drawn a second after it opens, on the main looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        tap(card.findViewById(R.id.ll_weixin));
        // String.valueOf turns a null lastShared into "null", so nothing shared fails this
        // assertion rather than throwing.
        assertTrue("the card goes to the share stand-in", String.valueOf(ShareAction.lastShared).startsWith("WEIXIN UMImage"));
        assertTrue("and closes", waitFor(card::isFinishing, 5000));

        // The paper list was tapped for the report earlier, so this tap is spaced by tapAgain.
        tapAgain(papers, "排行榜");
        RankListActivity ranks = (RankListActivity) follow(papers, RankListActivity.class);
        assertTrue("ranked by the post", shows(ranks, "天河区教育局直属小学-小学语文教师"));
        List<View> pages = new java.util.ArrayList<>();
        // Collects the views of the rank fragments in the fragment manager's order; the first is
        // taken as the by-post list and the second as the overall one.
        ranks.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.brisario.teacher.Fragment.MockRankListFragment).forEach(f -> pages.add(f.getView()));
        View byPost = pages.get(0);
        View overall = pages.get(1);
        assertTrue(waitFor(() -> textsOf(byPost).contains("小学语文林老师") && textsOf(overall).contains("晨读的兔子"), 10000));
        assertFalse("those of the post only", textsOf(byPost).contains("考编三年"));
        // The user's own row shows rank 3 on the post.
        assertEquals("the user third on the post", "3", ((TextView) byPost.findViewById(R.id.tv_rank_user)).getText().toString());
        assertTrue("and overall", textsOf(overall).containsAll(java.util.Arrays.asList("上岸的阿杰", "小学语文林老师", "考编三年", "晨读的兔子")));
    }

    @Test
    public void theBridgeJumpsToTheQuestionTheReportNamesAndAMakeUpIsNotRanked() {
        // Same paper but flagged as a make-up.
        handedIn(true);
        TestPaperActivity papers = papers(MISSED_MOCK);
        assertTrue(shows(papers, "补考成绩不参与排名"));
        MokaoReportWebViewActivity report = report(papers);
        assertTrue(page(report).getText().toString().contains("补考成绩不参与排名"));
        // The sixth question's link must land on page 5, the last, counted from 0.
        tapLink(report, "第6题 答对");
        MokaoAnalyseActivity last = (MokaoAnalyseActivity) follow(report, MokaoAnalyseActivity.class);
        ViewPager pager = last.findViewById(R.id.vp_mokao);
        assertTrue("the sixth question, the last page", waitFor(() -> pager.getAdapter() != null && pager.getCurrentItem() == 5, 10000));
        // The report is still there under the analysis, so its other link can be tapped at once.
        tapLink(report, "第1题 答对");
        MokaoAnalyseActivity first = (MokaoAnalyseActivity) follow(report, MokaoAnalyseActivity.class);
        ViewPager firstPager = first.findViewById(R.id.vp_mokao);
        assertTrue(waitFor(() -> firstPager.getAdapter() != null && firstPager.getAdapter().getCount() == 6, 10000));
        assertEquals("the first", 0, firstPager.getCurrentItem());

        tapAgain(papers, "排行榜");
        RankListActivity ranks = (RankListActivity) follow(papers, RankListActivity.class);
        // A make-up result shows as not ranked on the board.
        assertTrue("the make-up is not on the board", shows(ranks, "未上榜"));
    }

    /**
     * Taps the paper list again as a user does, more than a second after its last tap: the list
     * drops a tap that comes within a second (on the wall clock) of the one before.
     */
    private static void tapAgain(Activity papers, String text) {
        pause(1100);
        tapText(papers, text);
    }

    /** The text the web engine laid out for the page, once loaded. */
    private static TextView page(Activity report) {
        ViewGroup web = report.findViewById(R.id.wv_ad);
        // null both when wv_ad has no child yet and when its first child is not a TextView.
        return web.getChildCount() > 0 && web.getChildAt(0) instanceof TextView ? (TextView) web.getChildAt(0) : null;
    }

    /** Taps the page's link over the words, as the user taps it in the web page. */
    private static void tapLink(Activity report, String words) {
        TextView page = page(report);
        Spanned text = (Spanned) page.getText();
        // The link is found by the words' position in the page text.
        int at = text.toString().indexOf(words);
        ClickableSpan[] spans = text.getSpans(at, at + words.length(), ClickableSpan.class);
        // Exactly one span over the words, so a missing or doubled link fails before any click.
        assertEquals(1, spans.length);
        // Calls the span's handler directly with the page as the view.
        spans[0].onClick(page);
    }
}

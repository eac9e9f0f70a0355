/*
 * Opens Home so the study-report pop-up shows, checks its week dates, follows its open button to
 * AdWebViewActivity and fetches that page's URL to read the figures in the report HTML, then opens
 * the report list to check the weeks' titles and the list's heading.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

import app.dialog.StudyReportDialog;

/**
 * J64: the Home study-report pop-up opens the week's report page, which the stand-in makes from the
 * user's answers; the report list shows every week's report.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyReportsTest extends HomeTestBase {

    @Test
    public void J64_theStudyReportPopUpOpensTheWeeksReportMadeFromTheAnswers() throws Exception {
        signIn();
        // These calls come before openHome, so Home starts with them already in place.
        alreadyShown("examTarget", 1);
        alreadyShown("priority", 1);
        alreadyShown("priority", 2);
        MainActivity home = openHome();
        StudyReportDialog pop = popUp(StudyReportDialog.class);
        assertEquals("11月16日", ((android.widget.TextView) pop.findViewById(R.id.tv_start_day)).getText().toString());
        assertEquals("11月22日", ((android.widget.TextView) pop.findViewById(R.id.tv_end_day)).getText().toString());
        tap(pop.findViewById(R.id.tv_open));
        Activity page = follow(home, AdWebViewActivity.class);
        String url = page.getIntent().getStringExtra("url");
        // The URL must point at the test server, not elsewhere, and end with the report path the
        // test expects.
        assertTrue(url, url.startsWith(server.url()) && url.endsWith("/studyvue/report/2"));
        String html;
        // The page is fetched straight over HTTP, outside the WebView, because the test checks the
        // HTML; the "\\A" delimiter makes Scanner return the whole stream as one token.
        try (InputStream in = new URL(url).openStream()) {
            html = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // The figures agree with each other: 4 questions at 75% means 3 answered right.
        assertTrue(html, html.contains("学习天数：4天") && html.contains("做题数：4道") && html.contains("正确率：75%"));

        TopicStudyReportListActivity list = open(TopicStudyReportListActivity.class, new android.content.Intent());
        // texts reads only what is on screen at that moment, so this wait for the newest week must
        // come first.
        assertTrue(shows(list, "11月23日—11月29日 学习报告"));
        // The weeks run seven days apart: 9–15, 16–22 and 23–29 November; the middle one is the
        // week the pop-up showed.
        assertTrue(texts(list).contains("11月16日—11月22日 学习报告") && texts(list).contains("11月9日—11月15日 学习报告"));
        assertEquals("学习报告", ((android.widget.TextView) list.findViewById(R.id.tv_titile)).getText().toString());
    }
}

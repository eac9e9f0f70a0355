/*
 * Drives the error-report screens of one question against the server's data. The correction
 * screen, opened with the question's id, must show the question and the reply already stored for
 * it. That screen then leads to the report screen, and what it submits is checked in the server's
 * questionFeedbacks list. A second test opens the report screen directly and checks that a blank
 * report adds nothing there.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J62: the reply to an error report the stand-in holds as answered, read where the messages screen
 * opens it, and a new report on the same question taken and kept; an empty report is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class J62_ErrorReportTest extends QuestionTestBase {

    /**
     * Both tests use this question. The activities take it as an int extra, while the server's
     * data is searched by its decimal string.
     */
    private static final long QUESTION = 5040;

    @Test
    public void J62_theReplyIsShownAndANewReportIsKeptAndListed() {
        signIn();
        // as MyNewsActivity opens a message of type 7
        MistakeCorrectActivity correct = open(MistakeCorrectActivity.class, new Intent().putExtra("questionId", (int) QUESTION));
        assertTrue("the question", shows(correct, question(QUESTION).get("subject").getAsString()));
        // This is the feedback row already stored for the question, found by questionId. Its
        // teacherAnswer is the reply the correction screen must show.
        JsonObject answered = server.data().find("questionFeedbacks", "questionId", String.valueOf(QUESTION));
        assertTrue("the teacher's reply", shows(correct, answered.get("teacherAnswer").getAsString()));

        tap(correct.findViewById(R.id.tv_problems_error));
        SubmitMistakeNewActivity report = (SubmitMistakeNewActivity) follow(correct, SubmitMistakeNewActivity.class);
        report.etContent.setText("选项C的表述不够准确，建议修改");
        RecyclerView types = report.findViewById(R.id.rv_list);
        tap(rowWith(types, "题目有问题，或题目与配图不符"));
        tap(report.findViewById(R.id.tv_submit));

        assertTrue(toastShown("感谢你的反馈"));
        assertTrue(report.isFinishing());
        // The new report is read as the last entry of questionFeedbacks, so the check relies on a
        // submission being appended at the end of that list.
        JsonObject kept = server.data().list("questionFeedbacks").get(server.data().list("questionFeedbacks").size() - 1).getAsJsonObject();
        assertEquals("选项C的表述不够准确，建议修改", kept.get("content").getAsString());
        assertEquals(QUESTION, kept.get("questionId").getAsLong());
        // The type row tapped before submitting is expected to be stored as correctType 1.
        assertEquals(1, kept.get("correctType").getAsInt());
        // The correction screen must also list the new report's text once the report screen has
        // closed.
        assertTrue("listed on the question's page", shows(correct, "选项C的表述不够准确，建议修改"));
    }

    @Test
    public void anEmptyReportIsRefused() {
        signIn();
        SubmitMistakeNewActivity report = open(SubmitMistakeNewActivity.class,
                new Intent().putExtra("itemId", (int) QUESTION).putExtra("knowledgeId", SECTION));
        // The count is taken before submitting, so the size check below shows that no row was
        // added.
        int before = server.data().list("questionFeedbacks").size();
        // A type is chosen first, so content is the only thing missing and the refusal has to come
        // from the whitespace-only text.
        tap(rowWith(report.findViewById(R.id.rv_list), "对解析有疑问"));
        ((EditText) report.findViewById(R.id.et_content)).setText("   ");
        tap(report.findViewById(R.id.tv_submit));

        assertTrue(toastShown("请填写反馈内容"));
        assertTrue(!report.isFinishing());
        // Leaves 500 ms for any late request to reach the server before the count is compared.
        pause(500);
        assertEquals(before, server.data().list("questionFeedbacks").size());
    }
}

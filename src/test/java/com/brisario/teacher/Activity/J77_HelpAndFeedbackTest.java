/*
 * Checks the help, feedback and teacher-survey screens of a stored signed-in user against the test
 * server's data. Each step opens a screen or follows the one the last tap started, so a tap that
 * starts another screen fails the step after it. The survey tests pick a subject, an exam type and
 * a scene, then expect either the dialog for no teacher left to rate or a web page whose URL
 * carries the picks.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.TeacherEvaluateDialog;

/**
 * J77: the help page's feedback types and questions with their answers come from the back end's
 * stand-in; feedback sent (a too short one refused) shows in the feedback records; the teacher survey
 * offers its choices and says when no teacher is left to rate.
 */
@RunWith(RobolectricTestRunner.class)
public class J77_HelpAndFeedbackTest extends AccountTestBase {

    @Test
    public void J77_questionsAnswersAndTheFeedbackRecords() {
        storeSignedInUser("session-1", true);
        HelpAndFeedbackActivity help = open(HelpAndFeedbackActivity.class, new Intent());
        assertTrue(shows(help, "学习课程"));
        tapText(help, "查看常见问题");
        Activity questions = follow(help, CommonProblemActivity.class);
        assertTrue(shows(questions, "购买的课程在哪里看？"));
        tapText(questions, "蜂蜜有什么用？");
        Activity answer = follow(questions, SubProblemActivity.class);
        assertTrue(shows(answer, "蜂蜜可以在蜂蜜商城兑换资料和礼品，每日签到和完成任务都能获得蜂蜜。"));

        SubmitAdviseToUsActivity advise = open(SubmitAdviseToUsActivity.class, new Intent());
        // The first text is refused with a toast; only the longer second one is sent, and it is
        // then listed among the records.
        this.<EditText>view(advise, R.id.et_content).setText("太短");
        tap(view(advise, R.id.submmit));
        assertTrue(toastShown("内容过短"));
        this.<EditText>view(advise, R.id.et_content).setText("希望题库能按知识点筛选错题");
        tap(view(advise, R.id.submmit));
        assertTrue(toastShown("提交成功，感谢您的反馈"));

        FeedbackRecordActivity records = open(FeedbackRecordActivity.class, new Intent());
        assertTrue(shows(records, "意见反馈：希望题库能按知识点筛选错题"));
        assertTrue(texts(records).contains("课程内容：讲解不清"));
    }

    @Test
    public void theSurveyOpensOnlyWhereATeacherIsLeftToRate() {
        storeSignedInUser("session-1", true);
        TeacherEvaluateTypeSelectActivity survey = open(TeacherEvaluateTypeSelectActivity.class, new Intent());
        assertTrue(shows(survey, "学科专业"));
        tapText(survey, "面试");
        tapText(survey, "教师招聘");
        tapText(survey, "直播课");
        tap(view(survey, R.id.tv_next_step));
        // With 面试, 教师招聘 and 直播课 no teacher is left to rate, so the next step shows the dialog
        // instead of the survey page.
        assertTrue(waitFor(() -> dialog() instanceof TeacherEvaluateDialog, 10000));

        dialog().dismiss();
        survey = open(TeacherEvaluateTypeSelectActivity.class, new Intent());
        assertTrue(shows(survey, "教育综合"));
        tapText(survey, "教育综合");
        tapText(survey, "教师招聘");
        tapText(survey, "直播课");
        // Keeps this tap more than a second after the earlier next-step tap, past the app's
        // double-tap guard.
        pause(1100);
        tap(view(survey, R.id.tv_next_step));
        // The picks 教育综合, 教师招聘 and 直播课 reach the page's URL as subject=1, examType=2 and scenes=1.
        assertTrue(follow(survey, AdWebViewActivity.class).getIntent().getStringExtra("url").contains("subject=1&examType=2&scenes=1"));
    }

    @Test
    public void aChosenSubjectCanBeChangedBeforeTheSurvey() {
        storeSignedInUser("session-1", true);
        TeacherEvaluateTypeSelectActivity survey = open(TeacherEvaluateTypeSelectActivity.class, new Intent());
        assertTrue(shows(survey, "教育综合"));
        tapText(survey, "面试");
        tapText(survey, "教育综合");
        tapText(survey, "教师招聘");
        tapText(survey, "直播课");
        tap(view(survey, R.id.tv_next_step));
        // Picking 教育综合 after 面试 replaces the subject, giving the same URL as picking it directly.
        assertTrue(follow(survey, AdWebViewActivity.class).getIntent().getStringExtra("url").contains("subject=1&examType=2&scenes=1"));
    }
}

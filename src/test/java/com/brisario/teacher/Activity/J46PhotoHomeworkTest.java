/*
 * Tests photo-answered homework and the display of a reviewed paper. The first test opens exercise
 * 9102 and answers its two questions through answerWithPhoto. It then hands in from the answer
 * sheet and checks that the server record holds an uploads URL whose stored bytes add up to the
 * picked file. page finds the pager's current page so each lookup stays on the question showing.
 * The second test opens the result of exercise 9103 and follows through to the review page's URL.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * J46: a lesson's homework answered with photos picked in the picker, uploaded and handed in; a paper
 * the stand-in holds as reviewed shows the teacher's review.
 */
@RunWith(RobolectricTestRunner.class)
public class J46PhotoHomeworkTest extends ClassesAndOrdersTestBase {

    /**
     * One file serves as both the picked picture and the size the uploaded bytes must match.
     */
    private static final File PHOTO = new File("stubs/server/data/files/reviews/essay-9103.png");

    @Test
    public void J46_photoAnswersAreUploadedAndHandedIn() {
        storeSignedInUser("session-1", true);
        ClassItemsSubActivity paper = open(ClassItemsSubActivity.class,
                extras().putExtra("exerciseId", 9102L).putExtra("courseId", 601L));
        answerWithPhoto(paper, "简述教学过程的基本规律。");
        answerWithPhoto(paper, "以《春晓》为例，设计一节小学语文古诗教学的导入环节。");

        ClassTestAnswerPaperSubActivity sheet = (ClassTestAnswerPaperSubActivity) follow(paper, ClassTestAnswerPaperSubActivity.class);
        tapText(sheet, "交卷");
        tapInDialog("确定");
        ClassResultSubActivity result = (ClassResultSubActivity) follow(sheet, ClassResultSubActivity.class);
        assertTrue(shows(result, "练习报告"));

        // The first stored answer record for exercise 9102 is taken as the handed-in paper.
        JsonObject handedIn = rows("exerciseAnswers", "exerciseId", 9102).get(0);
        assertEquals("1", handedIn.get("userId").getAsString());
        // The first question's answer is the URL the uploaded picture got.
        String answer = handedIn.getAsJsonArray("answers").get(0).getAsJsonObject().get("userAnswer").getAsString();
        assertTrue(answer, answer.startsWith(server.url() + "/uploads/"));
        // The upload's name is the URL's last path segment. Every "uploads" row with that name has
        // its base64 "bytes" decoded, and the lengths are summed, so a picture stored in several
        // pieces still totals the file size.
        assertEquals("the picture itself was uploaded", PHOTO.length(), rows("uploads", "name", answer.substring(answer.lastIndexOf('/') + 1))
                .stream().mapToInt(u -> java.util.Base64.getDecoder().decode(u.get("bytes").getAsString()).length).sum());
    }

    private void answerWithPhoto(ClassItemsSubActivity paper, String question) {
        // The pager keeps neighbouring pages laid out too, so the question must be found on the
        // current page only.
        assertTrue(question, waitFor(() -> withText(page(paper), question) != null, 10000));
        RecyclerView grid = page(paper).findViewById(R.id.rv_list);
        // PictureSelector takes a second opening within 800 ms (by the wall clock) for a double tap.
        pause(900);
        // The grid's last cell opens the picture picker.
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv));
        tapInDialog("从相册选择");
        // PHOTO is fed to the picker as the picked picture.
        pickPicture(paper, PHOTO);
        // Two cells, with the first showing its delete control, means the picture was added and
        // uploaded next to the add cell.
        assertTrue("uploaded", waitFor(() -> grid.getChildCount() == 2
                && grid.getChildAt(0).findViewById(R.id.ll_del).getVisibility() == View.VISIBLE, 10000));
        // This tap leads on. After the second question the answer sheet opens, which the test then
        // follows.
        tap(page(paper).findViewById(R.id.tv_analysis));
    }

    /** The page of the question showing. */
    private static View page(ClassItemsSubActivity paper) {
        // The pager lays its pages side by side, each at left = index × width. For example, item 1
        // of a 1080-wide pager sits at 1080, so the child at currentItem × width is the current
        // page.
        androidx.viewpager.widget.ViewPager pager = paper.mViewPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        // If no child matches, the whole pager is returned, so lookups then search every page.
        return pager;
    }

    @Test
    public void aReviewedPaperShowsItsReview() {
        storeSignedInUser("session-1", true);
        ClassResultSubActivity result = open(ClassResultSubActivity.class, extras().putExtra("exerciseId", 9103L));
        // The review's indicator only exists and shows once the reviewed result has loaded.
        assertTrue(waitFor(() -> result.findViewById(R.id.iv_sub_pop) != null
                && result.findViewById(R.id.iv_sub_pop).getVisibility() == View.VISIBLE, 10000));
        tap(result.findViewById(R.id.error));
        ClassAnalyseSubActivity analyse = (ClassAnalyseSubActivity) follow(result, ClassAnalyseSubActivity.class);
        tapText(analyse, "点评报告");
        // The analysis screen passes the review page's URL to the web view as the "url" extra.
        assertEquals(server.url() + "/reviews/9103.html", follow(analyse, AdWebViewActivity.class).getIntent().getStringExtra("url"));
    }
}

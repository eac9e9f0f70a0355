/*
 * Tests breakthrough mode: PassCardActivity lists a chapter's levels, ChapterActivity runs one
 * level of 15 questions, ChapterResultActivity reports it and ErroAnalyseActivity shows the
 * analysis. openCards opens the cards for chapter 3110 and waits until two section names appear.
 * The first test answers a level with 13 right, then checks stars and the unlocked level both on
 * screen and in breakthroughRecords. The second rewrites every single choice's data before the
 * level opens and checks that picking the wrong option is not counted.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.brisario.teacher.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * J54: breakthrough mode: the chapter's level cards, a level of 15 questions answered one by one,
 * the result with the stars of the stand-in's rule, the wrong answers' analysis, and the next level
 * unlocked.
 */
@RunWith(RobolectricTestRunner.class)
public class J54_BreakthroughTest extends QuestionTestBase {

    /**
     * shows is used for both section names, so this returns only once the level cards are
     * displayed.
     */
    private PassCardActivity openCards() {
        Intent intent = new Intent().putExtra("subjectId", SUBJECT).putExtra("versionId", VERSION)
                .putExtra("chapterId", 3110).putExtra("chapterName", "第一章 教育学");
        PassCardActivity cards = open(PassCardActivity.class, intent);
        assertTrue("the chapter's levels", shows(cards, "第一节 教育与教育学") && shows(cards, "第二节 教育目的与教育制度"));
        return cards;
    }

    /**
     * Counts exact matches only; for "开始闯关" it gives the number of open level cards.
     */
    private static long count(List<String> texts, String text) {
        return texts.stream().filter(text::equals).count();
    }

    /**
     * Returns the resource id the star's drawable was created from, read through Robolectric's
     * shadow, or 0 when there is no drawable, so a star can be compared with
     * R.drawable.pass_card_big_star.
     */
    private static int star(View card, int id) {
        ImageView star = card.findViewById(id);
        return star.getDrawable() == null ? 0 : shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void J54_aLevelAnsweredEarnsTheStarsOfItsRightAnswersAndUnlocksTheNext() {
        signIn();
        PassCardActivity cards = openCards();
        assertEquals("only the first level is open", 1, count(texts(cards), "开始闯关"));
        ViewPager cardPager = cards.findViewById(R.id.view_pager);
        // Taps tv_open on the card pager's child at 0.
        tap(cardPager.getChildAt(0).findViewById(R.id.tv_open));
        ChapterActivity level = (ChapterActivity) follow(cards, ChapterActivity.class);
        ViewPager pager = level.findViewById(R.id.vp_chapter);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 15, 10000));
        JsonObject paper = lastPaper("breakthrough");
        List<Long> ids = ids(paper);

        // 13 of 15 right: two stars
        for (int i = 0; i < ids.size(); i++) {
            long id = ids.get(i);
            // Indexes 3 and 7 get wrong answers, so 15 − 2 = 13 are right.
            answer(pager, i == 3 || i == 7 ? wrong(id) : key(id), question(id).get("questionType").getAsInt() == 3);
            if (i < ids.size() - 1) {
                assertTrue(movedOn(pager, i));
            }
        }
        ChapterResultActivity result = (ChapterResultActivity) follow(level, ChapterResultActivity.class);
        assertTrue(waitFor(() -> texts(result).stream().anyMatch(t -> t.startsWith("共15题，答对13题")), 5000));
        assertTrue("the next level is offered", texts(result).contains("下一关"));
        // The record is waited for before its fields are read; it is looked up by the paper id as
        // a string.
        assertTrue("the stand-in's record", waitFor(() -> server.data().find("breakthroughRecords", "paperId", paper.get("id").getAsString()) != null, 5000));
        JsonObject record = server.data().find("breakthroughRecords", "paperId", paper.get("id").getAsString());
        assertEquals(13, record.get("rightNum").getAsInt());
        assertEquals(2, record.get("stars").getAsInt());
        // One answer record per question: all 15.
        assertEquals(15, records(paper.get("id").getAsLong()).size());

        tap(result.findViewById(R.id.tv_erro));
        ErroAnalyseActivity wrongOnes = (ErroAnalyseActivity) follow(result, ErroAnalyseActivity.class);
        ViewPager analysed = wrongOnes.findViewById(R.id.vp_error);
        // The analysis pager holds all 15 questions, not only the two wrong ones, so index 3 is
        // the first wrong answer.
        assertTrue(waitFor(() -> analysed.getAdapter() != null && analysed.getAdapter().getCount() == 15, 5000));
        analysed.setCurrentItem(3);
        assertTrue("the wrong answer's analysis", waitFor(() -> textsOf(page(analysed)).contains(question(ids.get(3)).get("analyse").getAsString())
                && textsOf(page(analysed)).stream().anyMatch(t -> t.contains("你答错了")), 5000));

        // Reopening the cards shows the state after the level: two levels open, and on the first
        // card the second star is the big star while the third is not, matching 2 stars.
        PassCardActivity again = openCards();
        assertEquals("the second level is open now", 2, count(texts(again), "开始闯关"));
        View firstCard = ((ViewPager) again.findViewById(R.id.view_pager)).getChildAt(0);
        assertEquals("two stars on the first card", R.drawable.pass_card_big_star, star(firstCard, R.id.iv_star2));
        assertNotEquals(R.drawable.pass_card_big_star, star(firstCard, R.id.iv_star3));
    }

    @Test
    public void aWrongPickWhoseTextNamesTheKeyLetterIsNotCountedRight() {
        signIn();
        // each single choice's first wrong option reads "与B项相同" where B is its key
        for (JsonElement e : server.data().list("questions")) {
            long id = e.getAsJsonObject().get("id").getAsLong();
            if (e.getAsJsonObject().get("questionType").getAsInt() == 1) {
                wrongOptionNamesTheKey(id);
            }
        }
        // The options were changed before the level is opened, so its paper uses the altered text.
        PassCardActivity cards = openCards();
        tap(((ViewPager) cards.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.tv_open));
        ChapterActivity level = (ChapterActivity) follow(cards, ChapterActivity.class);
        ViewPager pager = level.findViewById(R.id.vp_chapter);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 15, 10000));
        long first = ids(lastPaper("breakthrough")).get(0);
        // The altered option applies only to single choices, so the first question must be one.
        assertEquals("a single choice", 1, question(first).get("questionType").getAsInt());

        answer(pager, wrong(first), false);
        assertTrue(movedOn(pager, 0));
        // After one wrong pick the level's running count must still be 0.
        assertTrue("the wrong pick is not counted", shows(level, "已答对：0"));
    }
}

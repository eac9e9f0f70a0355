/*
 * Tests the lesson-rating screens against the test server: the list for a lesson, the rating form,
 * the refusal of a zero-star rating, the user's own comment, and paging through the list. Each
 * test signs in with signInWithCourses and opens the list through openRatings. It then checks both
 * what the screens show and what the server stored, reading the server's "scheduleComments" list
 * through usersComment. The first test's rating is read back by opening new screens, so the stored
 * data, not the form's state, is what they show.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J44: a lesson's ratings (EvaluateActivity), rating it with stars, a tag and text (WriteReviewsActivity),
 * the empty rating refused, and the user's comment (MyCommentsActivity), against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class J44_RatingsTest extends CourseTestBase {

    /** The comment screen as the course page opens it for the seed's lesson 60098 of the free course 601. */
    private static EvaluateActivity openRatings() {
        // Both ids go in as long extras. Each call opens a new screen, which is how the first test
        // sees its stored rating after the form closes.
        return open(EvaluateActivity.class, new Intent().putExtra("courseScheduleId", 60098L).putExtra("courseId", 601L)
                .putExtra("titleName", "开班导学：教招笔试备考规划").putExtra("courseName", "2027教师招聘笔试系统班"));
    }

    /**
     * Scans the server's "scheduleComments" list and returns the first entry whose userId, read as
     * a string, is "1", the user id these tests look for.
     */
    private JsonObject usersComment() {
        for (JsonElement e : server.data().list("scheduleComments")) {
            JsonObject c = e.getAsJsonObject();
            if ("1".equals(c.get("userId").getAsString())) {
                return c;
            }
        }
        // A null result means the user has no comment, which the zero-star test asserts.
        return null;
    }

    @Test
    public void J44_aRatingWithStarsATagAndTextJoinsTheLessonsRatings() {
        signInWithCourses();
        EvaluateActivity ratings = openRatings();
        // Before the test writes anything, the seeded data holds exactly one rating for the
        // lesson, so the count reads one.
        assertTrue("the classmate's rating", shows(ratings, "规划很实用"));
        assertTrue(shows(ratings, "1个评分"));

        tapText(ratings, "写评价");
        Activity write = follow(ratings, WriteReviewsActivity.class);
        assertTrue(shows(write, "重点突出"));
        BaseRatingBar stars = write.findViewById(R.id.rating_bar);
        // The rating bar is set directly rather than touched. The tag checked next only appears
        // once stars are set, since the other test shows zero stars leave the tag list empty.
        stars.setRating(4);
        assertTrue(shows(write, "思路清晰"));
        tapText(write, "思路清晰");
        ((EditText) write.findViewById(R.id.et_evaluate_editor)).setText("备考规划讲得很清楚");
        tap(write.findViewById(R.id.bt_confirm));

        assertTrue(toastShown("感谢您的评价"));
        assertTrue(write.isFinishing());
        JsonObject mine = usersComment();
        assertEquals(4, mine.get("score").getAsInt());
        // The tapped tag must be stored as the comment's first tag id, which the seed numbers 41.
        assertEquals(41, mine.getAsJsonArray("tagIds").get(0).getAsInt());
        EvaluateActivity shown = openRatings();
        assertTrue("the ratings list it", shows(shown, "备考规划讲得很清楚"));
        // Worked number: the seeded rating and the new 4-star one make two ratings, and an average
        // of 4.5 needs the seeded one to be 5 stars, since (5 + 4) / 2 = 4.5.
        assertTrue(shows(shown, "2个评分") && shows(shown, "4.5分"));
        // Once the user has rated, the write button is no longer offered.
        assertFalse("rated once", texts(shown).contains("写评价"));

        // The user's comments screen is keyed by the stored comment's id, passed as a long.
        Activity comments = open(MyCommentsActivity.class,
                new Intent().putExtra("courseScheduleCommentId", mine.get("id").getAsLong()));
        assertTrue("my comments show it", shows(comments, "备考规划讲得很清楚"));
        assertTrue(texts(comments).contains("开班导学：教招笔试备考规划"));
    }

    @Test
    public void anEmptyRatingIsRefusedAndTheScreenStays() {
        signInWithCourses();
        EvaluateActivity ratings = openRatings();
        assertTrue(shows(ratings, "写评价"));
        tapText(ratings, "写评价");
        Activity write = follow(ratings, WriteReviewsActivity.class);
        assertTrue(shows(write, "重点突出"));
        ((BaseRatingBar) write.findViewById(R.id.rating_bar)).setRating(3);
        ((BaseRatingBar) write.findViewById(R.id.rating_bar)).setRating(0);
        RecyclerView tags = write.findViewById(R.id.fl_section);
        assertEquals("no stars, no tags", 0, tags.getAdapter().getItemCount());
        tap(write.findViewById(R.id.bt_confirm));

        assertTrue(toastShown("请选择评分"));
        assertFalse(write.isFinishing());
        // The refused rating must leave nothing on the server.
        assertTrue(usersComment() == null);
    }

    @Test
    public void theSecondPageOfTheRatingsJoinsTheFirst() {
        signInWithCourses();
        // Eleven extra comments for lesson 60098 get ids and user ids 101 to 111, so usersComment
        // is unaffected. With the seeded one there are 12: a page of 10, then 2 more, then the "no
        // more" toast.
        for (int i = 1; i <= 11; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", 100 + i);
            c.addProperty("userId", String.valueOf(100 + i));
            c.addProperty("userNick", "学员" + i);
            c.addProperty("scheduleId", 60098);
            c.addProperty("score", 5);
            c.addProperty("content", "第" + i + "条评价");
            c.addProperty("minutesAgo", i);
            server.data().list("scheduleComments").add(c);
        }
        EvaluateActivity ratings = openRatings();
        ListView list = ratings.findViewById(R.id.listView);
        // The first page holds 10 rows even though 12 comments exist.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10, 10000));

        scrollToEnd(list);
        assertTrue("the second page joins the first", waitFor(() -> list.getAdapter().getCount() == 12, 10000));
        scrollToEnd(list);
        assertTrue(toastShown("没有更多了"));
    }
}

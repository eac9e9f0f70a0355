/*
 * Builds the main screen for a stored signed-in user and clicks each footer tab in turn. After
 * each click it checks that the fragment under that tab's tag is the visible one and that the
 * tab's data from the test server shows up. Each tab's text is waited for, because it can appear
 * after the fragment is shown.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brisario.teacher.Fragment.CourseFragment2;
import com.brisario.teacher.Fragment.HomeFragment;
import com.brisario.teacher.Fragment.QuestionBankFragment;
import com.brisario.teacher.Fragment.UserFragment;
import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * J08: the main screen of a signed-in user shows the four tabs, and each tab, when picked, shows its
 * fragment with what the back end holds for that user and exam target.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StoredUserTestBase {

    @Test
    public void eachTabShowsItsFragmentWithTheServersData() {
        storeSignedInUser("session-1", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(texts(main).containsAll(Arrays.asList("首页", "题库", "课程", "我的")));
        // Waits up to 10 s because the news comes from a request after the screen is set up.
        assertTrue("home: exam news", waitFor(() -> texts(main).contains("2027年广州市教育局直属学校公开招聘教师公告（186人）"), 10000));
        assertTrue("home: upcoming lives", texts(main).contains("教招笔试：教育学原理高频考点"));
        // Home is the tab shown at start, before any footer click.
        assertTrue(shown(main, "MainPagerFragment") instanceof HomeFragment);

        main.findViewById(R.id.foot_question_bank).performClick();
        assertTrue(shown(main, "QuestionBankFragment") instanceof QuestionBankFragment);
        assertTrue("question bank: chapters of the subject's version",
                waitFor(() -> texts(main).contains("教育综合知识") && texts(main).contains("第一章 教育学"), 10000));

        main.findViewById(R.id.foot_course).performClick();
        assertTrue(shown(main, "CourseFragment2") instanceof CourseFragment2);
        assertTrue("course: the category's goods",
                waitFor(() -> texts(main).contains("2027教师招聘笔试系统班"), 10000));

        main.findViewById(R.id.foot_user).performClick();
        assertTrue(shown(main, "UserFragment") instanceof UserFragment);
        assertTrue("me: the user's honey and courses", waitFor(() -> texts(main).contains("我的课程（2）"), 10000));
        assertTrue(texts(main).contains("备考的小林"));
        assertTrue(texts(main).contains("120"));
        // The user tab is the fourth, so the static index, counted from 0, reads 3 after its
        // click.
        assertEquals(3, MainActivity.currentTabIndex);
    }

    /** The tab's fragment, when it is the one showing. */
    private static Fragment shown(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment found by its tag but not visible gives null, as does a tag with no fragment,
        // so the instanceof checks fail for a tab that is not showing.
        return f != null && f.isVisible() ? f : null;
    }
}

/*
 * Checks how the course catalogue follows the user's region and exam target. rows reads a list's
 * size through its adapter. courseTab builds a fresh MainActivity on the Course tab for whatever
 * province is in preferences at that moment. The province is switched to 110000 to show regional
 * goods and tabs disappearing, and the series test switches it back to 440000 before the boutique
 * part runs. The last test edits goodsCategories in server data and posts MainMessage "1", and
 * both the tabs and the tag popup must reflect the change.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.SharedPreferences;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * J17: the Course tab lists the exam target's categories, a category's groups and their goods for
 * the user's region; a series course of the Course tab lists its goods for the user's region under the exam
 * target's banner; the boutique page (opened by the host, no topic named) lists the exam target's
 * topic by its tags.
 */
@RunWith(RobolectricTestRunner.class)
public class J17_CatalogueListsTest extends ShopTestBase {

    /**
     * Returns -1 when no adapter has been set yet, so a caller that polls for a count can tell a
     * list that has not loaded from an empty one.
     */
    private static int rows(android.app.Activity screen, int list) {
        RecyclerView rv = screen.findViewById(list);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    @Test
    public void J17_aSeriesAndABoutiqueTopicListTheirGoodsForTheRegion() {
        storeSignedInUser("session-1", true);
        SubCourseActivity series = open(SubCourseActivity.class, new Intent().putExtra("goodsGroupId", 630L));
        assertTrue(shows(series, "2027教招全科系列课"));
        assertTrue(texts(series).contains("公共基础知识速成课"));
        // Four goods are listed under the Guangdong region, one of them the Guangzhou course; the
        // count is read once, after shows has waited for the title.
        assertEquals("601, 604, the Guangzhou course 603 and 606", 4, rows(series, R.id.rv_list));
        assertTrue("the exam target's banner", waitFor(() -> series.findViewById(R.id.double_one).isShown(), 10000));

        // With the Beijing province id the regional course drops out and three rows remain; the
        // province is restored afterwards so the boutique checks run under Guangdong.
        SharedPreferences.getInstance().putString("examProvinceId", "110000");
        SubCourseActivity beijing = open(SubCourseActivity.class, new Intent().putExtra("goodsGroupId", 630L));
        assertTrue(waitFor(() -> rows(beijing, R.id.rv_list) == 3, 10000));
        assertFalse(texts(beijing).contains("广东教招笔试冲刺班（广州专场）"));
        SharedPreferences.getInstance().putString("examProvinceId", "440000");

        BoutiqueActivity boutique = open(BoutiqueActivity.class, new Intent());
        assertTrue(shows(boutique, "教招笔试精品课"));
        assertTrue(shows(boutique, "2027教招笔试班（选学段）"));
        // A tag filters the topic's goods: the all-stages class disappears and three rows remain.
        tapText(boutique, "专项突破");
        assertTrue(shows(boutique, "教招真题精讲（学员专享）"));
        assertFalse(texts(boutique).contains("2027教招笔试班（选学段）"));
        assertEquals(3, rows(boutique, R.id.rv_boutique_list));
    }

    /**
     * Each call builds a new activity, so it reads the current preferences; it waits until the
     * category names and the default category's system class are all shown.
     */
    private static MainActivity courseTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.foot_course).performClick();
        assertTrue(waitFor(() -> texts(main).containsAll(Arrays.asList("招聘笔试", "招聘面试", "系统班", "2027教师招聘笔试系统班")), 10000));
        return main;
    }

    @Test
    public void J17_theCourseTabListsACategorysGroupsAndGoodsForTheRegion() {
        storeSignedInUser("session-1", true);
        MainActivity main = courseTab();
        // The default category's type is stored in currentCourseType, which other screens read.
        assertEquals("招聘笔试, the default tab, is the second", "2", SharedPreferences.getInstance().getString("currentCourseType", ""));
        tapText(main, "地区专项");
        assertTrue(shows(main, "广东教招笔试冲刺班（广州专场）"));

        // Under the Beijing province the regional tab is missing entirely, not only its course.
        SharedPreferences.getInstance().putString("examProvinceId", "110000");
        MainActivity beijing = courseTab();
        assertFalse(texts(beijing).contains("地区专项"));
        assertFalse(texts(beijing).contains("广东教招笔试冲刺班（广州专场）"));
    }

    /** The tag popup's view: the popup window shown last, still showing. */
    private static View tagPopup() {
        // The popup is taken from the shadow application, and the assertion fails if it has
        // already been dismissed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void J17_theCourseTabsFollowCategoriesReloadedForANewChoice() {
        storeSignedInUser("session-1", true);
        MainActivity main = courseTab();
        // The more-tag button toggles the popup, so each time it is opened a second tap closes it
        // before the next step.
        tap(main.findViewById(R.id.iv_course_more_tag));
        assertTrue(withText(tagPopup(), "招聘面试") != null);
        tap(main.findViewById(R.id.iv_course_more_tag));

        // The new choice has one category less, then one renamed, as the subject screen's message "1" reloads them.
        server.data().list("goodsCategories").remove(4);
        EventBus.getDefault().post(new MainMessage("1"));
        assertTrue(waitFor(() -> !texts(main).contains("招聘面试"), 10000));
        assertTrue(texts(main).containsAll(Arrays.asList("公开课", "招聘笔试", "2027教师招聘笔试系统班")));
        tap(main.findViewById(R.id.iv_course_more_tag));
        assertTrue("the popup lists the new tabs", withText(tagPopup(), "招聘面试") == null);
        tap(main.findViewById(R.id.iv_course_more_tag));

        // Index 3 counts from the list shortened above; a second reload message must then show the
        // new name.
        server.data().list("goodsCategories").get(3).getAsJsonObject().addProperty("name", "招聘笔试（2027）");
        EventBus.getDefault().post(new MainMessage("1"));
        assertTrue(waitFor(() -> texts(main).contains("招聘笔试（2027）"), 10000));
    }
}

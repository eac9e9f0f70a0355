/*
 * Drives CourseSearchActivity with the signed-in user from ShopTestBase. search sets the keyword
 * and fires the search editor action, so no keyboard is needed. The goods shown, the result count
 * and the toasts all come from the test server's data.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J18: the hot searches come from the stand-in; a keyword lists the goods whose names hold it; no match
 * and an empty keyword are told.
 */
@RunWith(RobolectricTestRunner.class)
public class J18_CourseSearchTest extends ShopTestBase {

    /**
     * Firing IME_ACTION_SEARCH on the field starts the search the same way the keyboard's search
     * key does.
     */
    private static void search(CourseSearchActivity screen, String keyword) {
        EditText field = screen.findViewById(R.id.et_course_search);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void J18_aKeywordListsTheGoodsWhoseNamesHoldIt() {
        storeSignedInUser("session-1", true);
        CourseSearchActivity screen = open(CourseSearchActivity.class, 0);
        assertTrue("the most bought goods of the user's exam type", shows(screen, "教资报名全流程讲解"));
        assertTrue(texts(screen).contains("教招笔试免费体验课"));

        search(screen, "笔试");
        // Six goods names in the data contain the keyword; the count line and the adapter's item
        // count must agree.
        assertTrue(shows(screen, "共6条相关结果"));
        RecyclerView results = screen.findViewById(R.id.recyclerView_course_search);
        assertEquals(6, results.getAdapter().getItemCount());
        assertTrue(texts(screen).contains("广东教招笔试冲刺班（广州专场）"));
        assertFalse("an interview course", texts(screen).contains("2027教师招聘面试全程班"));
    }

    @Test
    public void noMatchAndAnEmptyKeywordAreTold() {
        storeSignedInUser("session-1", true);
        CourseSearchActivity screen = open(CourseSearchActivity.class, 0);
        // A keyword made only of spaces counts as empty and is refused with a toast before any
        // search runs.
        search(screen, "   ");
        assertTrue(toastShown("请输入搜索内容"));

        // A keyword that no name contains produces both the toast and a zero-count line.
        search(screen, "化学");
        assertTrue(toastShown("搜索无结果"));
        assertTrue(shows(screen, "共0条相关结果"));
    }
}

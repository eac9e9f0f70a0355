/*
 * Tests favourites and notes through FavoriterItemActivity, NoteEditActivity and MyNoteActivity,
 * with favourites seeded by favourite(id). write opens the note editor from the favourites pager's
 * current page, types the text and taps tv_left_title to submit, then returns the editor so
 * callers can check whether it closed. Results are checked on screen and in the server's
 * questionNotes and favItems lists.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J56: the favourite questions listed and one taken off; a note written on a question, shown on it
 * and in my notes (chapter, section, knowledge point), and edited there; an empty note refused.
 */
@RunWith(RobolectricTestRunner.class)
public class J56_FavouritesAndNotesTest extends ReviewTestBase {

    /**
     * Waits until at least one favourite is loaded; fails after 10000 ms.
     */
    private FavoriterItemActivity openFavourites() {
        FavoriterItemActivity favourites = open(FavoriterItemActivity.class,
                new Intent().putExtra("subjectId", SUBJECT).putExtra("versionId", VERSION));
        ViewPager pager = favourites.findViewById(R.id.vp_favoriter);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0, 10000));
        return favourites;
    }

    /**
     * Works on whatever page the pager shows, so the note belongs to the current question;
     * tv_left_title acts as the submit button.
     */
    private NoteEditActivity write(FavoriterItemActivity from, String note) {
        ViewPager pager = from.findViewById(R.id.vp_favoriter);
        tap(page(pager).findViewById(R.id.tv_notes_label));
        NoteEditActivity edit = (NoteEditActivity) follow(from, NoteEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_content)).setText(note);
        tap(edit.findViewById(R.id.tv_left_title));
        return edit;
    }

    @Test
    public void J56_favouritesAreListedAndANoteIsKeptShownAndEdited() {
        signIn();
        favourite(5040);
        favourite(5041);
        FavoriterItemActivity favourites = openFavourites();
        ViewPager pager = favourites.findViewById(R.id.vp_favoriter);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(texts(favourites).contains(question(5040).get("subject").getAsString()));

        // The pager starts on 5040, so the note is stored with questionId 5040.
        NoteEditActivity edit = write(favourites, "质的规定性：有目的地培养人");
        assertTrue(toastShown("笔记提交成功"));
        assertTrue(edit.isFinishing());
        assertEquals("质的规定性：有目的地培养人", server.data().find("questionNotes", "questionId", "5040").get("note").getAsString());
        assertTrue("the note on the question", texts(favourites).contains("质的规定性：有目的地培养人"));

        // rl_remove takes off the question shown, 5040, leaving one page and one favItems entry.
        tap(favourites.findViewById(R.id.rl_remove));
        assertTrue(toastShown("取消收藏成功"));
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(1, server.data().list("favItems").size());
        assertFalse(texts(favourites).contains(question(5040).get("subject").getAsString()));

        // The note outlives the favourite: MyNoteActivity still lists it under chapter, section
        // and knowledge point, each expanded by a tap in turn.
        MyNoteActivity notes = open(MyNoteActivity.class, new Intent().putExtra("subjectId", SUBJECT).putExtra("versionId", VERSION));
        assertTrue(shows(notes, "第一章 教育学"));
        tapText(notes, "第一章 教育学");
        assertTrue(shows(notes, "第一节 教育与教育学"));
        tapText(notes, "第一节 教育与教育学");
        assertTrue(shows(notes, "教育的本质"));
        assertTrue(texts(notes).contains("(1个笔记)"));
        tapText(notes, "教育的本质");
        FavoriterItemActivity noted = (FavoriterItemActivity) follow(notes, FavoriterItemActivity.class);
        assertTrue("the noted question with its note", shows(noted, "质的规定性：有目的地培养人"));
        assertTrue(texts(noted).contains("我的笔记") && texts(noted).contains("编辑笔记"));

        // Editing from the notes list reuses write; the editor's title reads 编辑笔记, and the stored
        // note is replaced rather than added, so one questionNotes entry remains.
        NoteEditActivity again = write(noted, "教育是有目的地培养人的社会活动");
        assertEquals("编辑笔记", ((android.widget.TextView) again.findViewById(R.id.tv_titile)).getText().toString());
        assertTrue(shows(noted, "教育是有目的地培养人的社会活动"));
        assertEquals(1, server.data().list("questionNotes").size());
        assertEquals("教育是有目的地培养人的社会活动", server.data().find("questionNotes", "questionId", "5040").get("note").getAsString());
    }

    @Test
    public void anEmptyNoteIsRefusedAndOneOfSpacesIsRefusedByTheStandIn() {
        signIn();
        favourite(5040);
        FavoriterItemActivity favourites = openFavourites();

        // An empty text is refused on the device with its own toast, and the editor stays open.
        NoteEditActivity empty = write(favourites, "");
        assertTrue(toastShown("你还没有输入内容"));
        assertFalse(empty.isFinishing());

        ((EditText) empty.findViewById(R.id.et_content)).setText("   ");
        // Spaces pass the device check but the server refuses them with a different message; no
        // note is stored and the page still offers 添加笔记.
        tap(empty.findViewById(R.id.tv_left_title));
        assertTrue(toastShown("请填写笔记内容"));
        assertFalse(empty.isFinishing());
        assertTrue(server.data().list("questionNotes").isEmpty());
        assertTrue(texts(favourites).contains("添加笔记"));
    }
}

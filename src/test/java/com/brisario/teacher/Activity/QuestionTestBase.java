package com.brisario.teacher.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brisario.teacher.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * For the tests of the question practice: the signed-in user 1 (a teacher-recruitment
 * written exam, subject 31 教育综合知识, version 311) answering the stand-in's questions page by page,
 * and what the stand-in keeps of it.
 */
public abstract class QuestionTestBase extends CourseTestBase {

    protected static final int SUBJECT = 31;
    protected static final int VERSION = 311;
    /** A section of version 311 with 15 questions. */
    protected static final int SECTION = 3111;

    /** Signs user 1 in (the question screens need none of Home's flags). */
    @Override
    protected void signIn() {
        storeSignedInUser("session-1", true);
    }

    /** The user's last practice paper of the mode (brush, practise, breakthrough) in the stand-in. */
    protected JsonObject lastPaper(String mode) {
        JsonObject last = null;
        for (JsonElement e : server.data().list("exercisePapers")) {
            if (mode.equals(e.getAsJsonObject().get("mode").getAsString())) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    /** The question ids of a paper, in order. */
    protected static List<Long> ids(JsonObject paper) {
        List<Long> ids = new ArrayList<>();
        paper.getAsJsonArray("questionIds").forEach(id -> ids.add(id.getAsLong()));
        return ids;
    }

    protected JsonObject question(long id) {
        return server.data().find("questions", "id", String.valueOf(id));
    }

    /** The key's letters of question id. */
    protected List<String> key(long id) {
        List<String> key = new ArrayList<>();
        question(id).getAsJsonArray("answer").forEach(l -> key.add(l.getAsString()));
        return key;
    }

    /** A wrong answer to question id: the first option not in the key. */
    protected List<String> wrong(long id) {
        for (String letter : question(id).getAsJsonObject("option").keySet()) {
            if (!key(id).contains(letter)) {
                List<String> wrong = new ArrayList<>();
                wrong.add(letter);
                return wrong;
            }
        }
        throw new AssertionError("no wrong option");
    }

    /** Makes the first wrong option of question id read "与B项相同", B the first letter of its key. */
    protected void wrongOptionNamesTheKey(long id) {
        question(id).getAsJsonObject("option").addProperty(wrong(id).get(0), "与" + key(id).get(0) + "项相同");
    }

    /** The user's answer records of a paper. */
    protected List<JsonObject> records(long paperId) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : server.data().list("answerRecords")) {
            if (e.getAsJsonObject().has("paperId") && e.getAsJsonObject().get("paperId").getAsLong() == paperId) {
                records.add(e.getAsJsonObject());
            }
        }
        return records;
    }

    /** The question page the pager shows now (its number label reads the current item + 1). */
    protected static View page(ViewPager pager) {
        return page(pager, R.id.tv_usednum);
    }

    /** The page the pager shows now, whose number label (the view label) reads the current item + 1. */
    protected static View page(ViewPager pager, int label) {
        String number = String.valueOf(pager.getCurrentItem() + 1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView shown = pager.getChildAt(i).findViewById(label);
            if (shown != null && number.equals(shown.getText().toString().trim())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + number);
    }

    /** Picks the letters on the current page, as answerPage does. */
    protected static void answer(ViewPager pager, List<String> letters, boolean multiple) {
        answerPage(page(pager), letters, multiple);
    }

    /**
     * Picks the letters on the question page: a radio button for a single or judge question, the
     * check boxes and then the submit row (tv_analysis) for a multiple-choice question.
     */
    protected static void answerPage(View page, List<String> letters, boolean multiple) {
        for (String letter : letters) {
            (multiple ? checkBox(page, letter) : radio(page, letter)).performClick();
        }
        if (multiple) {
            page.findViewById(R.id.tv_analysis).performClick();
        }
    }

    private static View radio(View page, String letter) {
        String name = "rb_btn" + ("ABCDEFGH".contains(letter) ? letter : letter.toLowerCase());
        return page.findViewById(page.getResources().getIdentifier(name, "id", "com.brisario.teacher"));
    }

    private static View checkBox(View page, String letter) {
        return page.findViewById(page.getResources().getIdentifier("cb_" + letter.toLowerCase(), "id", "com.brisario.teacher"));
    }

    /** Waits until the pager moves past from. */
    protected static boolean movedOn(ViewPager pager, int from) {
        return waitFor(() -> pager.getCurrentItem() != from, 5000);
    }

    /** The texts under a view. */
    protected static List<String> textsOf(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(textsOf(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}

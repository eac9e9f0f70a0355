package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * For the tests of the review of the practice: user 1's answers as a handed-in practice
 * leaves them in the stand-in ("answerRecords"), favourites and notes, and the rows of the
 * review screens' expandable lists tapped by their text.
 */
public abstract class ReviewTestBase extends QuestionTestBase {

    /**
     * A practice of the mode (brush, practise) on chapter node subEleId handed in by user 1, as the question
     * practice leaves it: the paper with the answers to the questions, right or wrong, and their records.
     */
    protected JsonObject handedIn(String mode, long subEleId, long[] ids, boolean... right) {
        JsonObject paper = new JsonObject();
        paper.addProperty("id", server.data().nextId("exercisePapers"));
        paper.addProperty("userId", "1");
        paper.addProperty("mode", mode);
        paper.addProperty("subjectId", SUBJECT);
        paper.addProperty("subjectVersionId", VERSION);
        paper.addProperty("subEleId", subEleId);
        JsonArray questionIds = new JsonArray();
        JsonObject answers = new JsonObject();
        for (int i = 0; i < ids.length; i++) {
            questionIds.add(ids[i]);
            JsonObject record = answered(ids[i], right[i]);
            record.add("paperId", paper.get("id"));
            answers.add(String.valueOf(ids[i]), record.get("answer"));
        }
        paper.add("questionIds", questionIds);
        paper.add("answers", answers);
        paper.addProperty("finished", true);
        paper.addProperty("date", LocalDate.now().toString());
        server.data().list("exercisePapers").add(paper);
        return paper;
    }

    /** Keeps user 1's answer to question id, right or wrong, as a handed-in practice does. */
    protected JsonObject answered(long id, boolean right) {
        JsonObject q = question(id);
        JsonObject r = new JsonObject();
        r.addProperty("userId", "1");
        r.addProperty("questionId", id);
        r.addProperty("subjectId", q.get("subjectId").getAsLong());
        r.addProperty("subjectVersionId", q.get("subjectVersionId").getAsLong());
        r.addProperty("subEleId", q.get("subEleId").getAsLong());
        JsonArray answer = new JsonArray();
        (right ? key(id) : wrong(id)).forEach(answer::add);
        r.add("answer", answer);
        r.addProperty("right", right);
        r.addProperty("date", LocalDate.now().toString());
        server.data().list("answerRecords").add(r);
        return r;
    }

    /** Keeps question id among user 1's favourites (the stand-in's "favItems"), under its knowledge point. */
    protected void favourite(long id) {
        JsonObject fav = new JsonObject();
        fav.addProperty("userId", "1");
        fav.addProperty("questionId", id);
        fav.addProperty("knowledgeId", question(id).get("subEleId").getAsLong());
        server.data().list("favItems").add(fav);
    }

    /** Taps the row of the expandable list showing text (a group opens or closes, a child is clicked). */
    protected static void tapRow(ExpandableListView list, String text) {
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    return true;
                }
            }
            return false;
        }, 10000);
        View row = rowWith(list, text);
        int position = list.getFirstVisiblePosition() + list.indexOfChild(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        waitFor(() -> true, 100);
    }
}

/*
 * Holds one chapter's display fields through both public fields and getter/setter pairs, with
 * nothing computed or validated; it implements Serializable and holds only Strings, ints and a
 * boolean.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

public class ChapterBean  implements Serializable {
    /**
     * These five fields are public, so code can assign them directly and bypass the setters; both
     * routes change the same field.
     */
    public String opened;
    public int knowledgeId;
    /**
     * chapterId (int) and chapter_id (String) are separate fields: setChapterId(5) does not change
     * what getChapter_id() returns.
     */
    public int chapterId;
    public String chapter_id;
    public String chapter_title;
    private String checkpoint_title;
    /**
     * stars_gained and starsGained are likewise two independent ints, each with its own accessor
     * pair.
     */
    private int stars_gained;
    private String succeed;
    private boolean isPass;
    private int starsGained;

    /**
     * The getter for the boolean isPass is named isIsPass and returns false until setIsPass(true)
     * is called.
     */
    public boolean isIsPass() {
        return isPass;
    }

    public void setIsPass(boolean isPass) {
        this.isPass = isPass;
    }

    public int getStarsGained() {
        return starsGained;
    }

    public void setStarsGained(int starsGained) {
        this.starsGained = starsGained;
    }

    public String getOpened() {
        return opened;
    }

    public void setOpened(String opened) {
        this.opened = opened;
    }

    public int getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public String getCheckpoint_title() {
        return checkpoint_title;
    }

    public void setCheckpoint_title(String checkpoint_title) {
        this.checkpoint_title = checkpoint_title;
    }

    public int getStars_gained() {
        return stars_gained;
    }

    public void setStars_gained(int stars_gained) {
        this.stars_gained = stars_gained;
    }

    public String getSucceed() {
        return succeed;
    }

    public void setSucceed(String succeed) {
        this.succeed = succeed;
    }
}

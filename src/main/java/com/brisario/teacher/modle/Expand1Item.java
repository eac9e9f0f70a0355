/*
 * Middle row of a three-level expandable list: each ExpandItem holds Expand1Items, and each
 * Expand1Item holds Expand2Items in the child list it inherits from AbstractExpandableItem. The
 * adapter reads getItemType to pick the row kind and getLevel to place the row in that tree. The
 * remaining fields are stored and returned unchanged through their accessors, with no checks or
 * derived values.
 */
package com.brisario.teacher.modle;

import com.brisario.teacher.adapter.BExpandableAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Expand1Item extends AbstractExpandableItem<Expand2Item> implements MultiItemEntity {
  private String title;
  private int parentId;
  private String subEleName;
  private int subEleType;
  private int subEleId;
  private int count;
  private int answerCount;
  private int level;
  private int depth;
  private int subjectVersionId;
  private int subjectId;

  /**
   * This is the only constructor, so a title is always given at creation and there is no
   * no-argument constructor; the int fields start at 0 and subEleName at null until their setters
   * run.
   */
  public Expand1Item(String title){
    this.title=title;
  }

  public int getAnswerCount() {
    return answerCount;
  }

  public int getCount() {
    return count;
  }

  public int getDepth() {
    return depth;
  }

  public int getParentId() {
    return parentId;
  }

  public int getSubEleId() {
    return subEleId;
  }

  @Override
  public int getItemType() {

    // TYPE_SECOND marks the second row kind, after ExpandItem's TYPE_FIRST and before
    // Expand2Item's TYPE_THIRD.
    return BExpandableAdapter.TYPE_SECOND;
  }

  @Override
  public int getLevel() {
    // A constant 1, one step below ExpandItem's 0; the level field written by setLevel does not
    // change what this returns.
    return 1;
  }

  public String getSubEleName() {
    return subEleName;
  }

  public int getSubEleType() {
    return subEleType;
  }

  public int getSubjectId() {
    return subjectId;
  }

  public int getSubjectVersionId() {
    return subjectVersionId;
  }

  public String getTitle() {
    return title;
  }

  public void setAnswerCount(int answerCount) {
    this.answerCount = answerCount;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setDepth(int depth) {
    this.depth = depth;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setParentId(int parentId) {
    this.parentId = parentId;
  }

  public void setSubEleId(int subEleId) {
    this.subEleId = subEleId;
  }

  public void setSubEleName(String subEleName) {
    this.subEleName = subEleName;
  }

  public void setSubEleType(int subEleType) {
    this.subEleType = subEleType;
  }

  public void setSubjectId(int subjectId) {
    this.subjectId = subjectId;
  }

  public void setSubjectVersionId(int subjectVersionId) {
    this.subjectVersionId = subjectVersionId;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}

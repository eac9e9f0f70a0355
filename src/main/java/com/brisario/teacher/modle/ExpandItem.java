/*
 * Top row of the three-level expandable list: it holds Expand1Items in the child list it inherits
 * from AbstractExpandableItem, and those hold Expand2Items in turn. getItemType gives the adapter
 * TYPE_FIRST and getLevel gives 0, the root of the tree. The other fields are stored and returned
 * as set, with no checks.
 */
package com.brisario.teacher.modle;

import com.brisario.teacher.adapter.BExpandableAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandItem extends AbstractExpandableItem<Expand1Item> implements MultiItemEntity {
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

  /**
   * The only constructor, so every instance starts with a title; the other fields keep their
   * defaults of 0 or null until set.
   */
  public ExpandItem(String title) {
    this.title = title;
  }

  @Override
  public int getItemType() {
    // TYPE_FIRST picks the first row kind, ahead of Expand1Item's TYPE_SECOND.
    return BExpandableAdapter.TYPE_FIRST;
  }

  @Override
  public int getLevel() {
    // Always 0 for the top row; setLevel writes the level field, which this method does not read.
    return 0;
  }
}

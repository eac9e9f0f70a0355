/*
 * Leaf row of the three-level expandable list: Expand1Item keeps these in its child list, and
 * because this class has no child list of its own, the tree stops here. getItemType gives the
 * adapter TYPE_THIRD, and the other members hold values that are stored and returned as set, with
 * no checks or derived results.
 */
package com.brisario.teacher.modle;

import com.brisario.teacher.adapter.BExpandableAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Expand2Item implements MultiItemEntity {

  private int parentId;
  private String subEleName;
  private int subEleType;
  private int subEleId;
  private int count;
  private int answerCount;
  private String title;
  /**
   * indexPos exists only on this row kind, not on ExpandItem or Expand1Item; nothing here computes
   * it, so it stays 0 until setIndexPos is called.
   */
  private int indexPos;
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

  public int getIndexPos() {
    return indexPos;
  }

  public int getParentId() {
    return parentId;
  }

  public int getSubEleId() {
    return subEleId;
  }

  @Override
  public int getItemType() {
    // TYPE_THIRD selects the third row kind, after the TYPE_FIRST and TYPE_SECOND of the parent
    // rows.
    return BExpandableAdapter.TYPE_THIRD;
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

  /**
   * The argument becomes title; as the only constructor it also rules out creating an instance
   * without one.
   */
  public Expand2Item(String subTitle){
    this.title=subTitle;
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

  public void setIndexPos(int indexPos) {
    this.indexPos = indexPos;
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
   * Unlike the two parent classes, the level here is the stored field, so it reads 0 until
   * setLevel runs.
   */
  public int getLevel() {
    return level;
  }


  public void setLevel(int level) {
    this.level = level;
  }
}

/*
 * Serializable holder pairing an integer questionType with a list of
 * ClassResultBean.DataBean.ItemDataBean items; nothing ties the items to that type, and the list
 * is kept by reference.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class MyclassResultGroupBean implements Serializable {
    private int questionType;
    private List<ClassResultBean.DataBean.ItemDataBean> items;

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public List<ClassResultBean.DataBean.ItemDataBean> getItems() {
        return items;
    }

    public void setItems(List<ClassResultBean.DataBean.ItemDataBean> items) {
        this.items = items;
    }

}

/*
 * Serializable holder pairing one integer questionType with a list of MyClassItemBean.DataBean
 * items; nothing checks that the items share that type, and the list is stored by reference.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class MyclassItemGroupBean implements Serializable {
    private int questionType;
    private List<MyClassItemBean.DataBean> items;

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public List<MyClassItemBean.DataBean> getItems() {
        return items;
    }

    public void setItems(List<MyClassItemBean.DataBean> items) {
        this.items = items;
    }

}

package com.brisario.teacher.modle;

import h8.a_2;

public class GenderBean implements a_2 {

    public int id;
    public String cardNo; //性别名称，例如 "男"

    public GenderBean(int id, String cardNo) {
        this.id = id;
        this.cardNo = cardNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the same value as getCardNo, so changing cardNo also changes this text.
     */
    @Override
    public String getPickerViewText() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setId(int id) {
        this.id = id;
    }
}

/*
 * Picker entry pairing an id with a label: getPickerViewText returns cardNo, so the picker shows
 * that text. Fields are public and are also exposed through getters and setters.
 */
package com.brisario.teacher.modle;

import com.bigkoo.pickerview.model.IPickerViewData;

public class GenderBean implements IPickerViewData {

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

/*
 * Here data is the list itself, not a DataBean that holds one, so callers read rows straight from
 * getData. They must handle null when the key is absent.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * The user's wish list (Double-11 cart) goods.
 */
public class DoubleOneShoppingListBean {
    private int code;
    private String msg;
    private List<WishGoodsBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<WishGoodsBean> getData() {
        return data;
    }

    public void setData(List<WishGoodsBean> data) {
        this.data = data;
    }
}

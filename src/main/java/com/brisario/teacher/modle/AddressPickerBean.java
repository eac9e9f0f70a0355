package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of the region tree: data is the list of provinces, each with its cities and counties.
 */
public class AddressPickerBean {
    private int code;
    private String msg;
    private List<JsonBean> data;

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

    public List<JsonBean> getData() {
        return data;
    }

    public void setData(List<JsonBean> data) {
        this.data = data;
    }
}

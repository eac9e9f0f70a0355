/*
 * Serializable reply holding code, msg and a bare list of DataBean entries, each a notice string
 * and a nickname, with a setter per field.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Lucky users of the gift pack draws: notice text and nickname.
 */
public class LuckyuserListBean implements Serializable {
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean must stay Serializable: serializing the outer bean writes every list element, and a
     * non-serializable element would make it throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String notice;
        private String nickname;

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}

/*
 * Carries a status code, message text, timestamp and a list of exercise entries through plain
 * accessors. Each entry keeps its counts and rate as Strings and its id and status as numbers.
 * Nothing here computes one field from another.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class UserCourseBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData is called. getData returns the stored reference, not a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable, as the outer class does, so the outer bean can be serialized
     * together with its data.
     */
    public static class DataBean implements Serializable {

        /**
         * rightRate, rightCount and itemCount are separate Strings, so the rate is not computed
         * from the counts. For example, rightCount "8" and itemCount "10" leave rightRate as
         * whatever text was set, not 0.8. Any arithmetic needs a parse by the caller.
         */
        private String rightRate;
        private String rightCount;
        private String title;
        private String itemCount;
        /**
         * status is a bare int and courseExerciseId a long, and both read 0 if never set.
         */
        private int status;
        private long courseExerciseId;

        public long getCourseExerciseId() {
            return courseExerciseId;
        }

        public String getItemCount() {
            return itemCount;
        }

        public String getRightCount() {
            return rightCount;
        }

        public String getRightRate() {
            return rightRate;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setCourseExerciseId(long courseExerciseId) {
            this.courseExerciseId = courseExerciseId;
        }

        public void setItemCount(String itemCount) {
            this.itemCount = itemCount;
        }

        public void setRightCount(String rightCount) {
            this.rightCount = rightCount;
        }

        public void setRightRate(String rightRate) {
            this.rightRate = rightRate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

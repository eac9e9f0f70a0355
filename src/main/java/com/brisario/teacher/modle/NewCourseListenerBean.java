/*
 * Serializable data holder: an outer object with an integer code, a message, a timestamp and a
 * list of DataBean entries, each entry holding course, teacher and support ids, a name,
 * description and place, start, end and creation times, and the integer codes isTrial, raiseHands
 * and scene. Accessors only store and return values; nothing checks ranges or relations between
 * fields.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class NewCourseListenerBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData is called; the getter hands back this same list.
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

    public static class DataBean implements Serializable {
        private long courseId;
        private long courseScheduleSupportId;
        private long createTime;
        private String description;
        /**
         * endTime and startTime are raw longs with no order check, so an entry whose endTime is
         * before its startTime is kept as is.
         */
        private long endTime;
        /**
         * id is an int while courseId, teacherId and courseScheduleSupportId are longs; copying
         * one of the long ids into id needs a cast and can truncate.
         */
        private int id;
        /**
         * isTrial, raiseHands and scene are plain ints, not booleans or enums, so the meaning of
         * their values is set by the code that reads them; unset values read as 0.
         */
        private int isTrial;
        private String name;
        private String place;
        private int raiseHands;
        private int scene;
        private long startTime;
        private long teacherId;

        public long getCourseId() {
            return courseId;
        }

        public long getCourseScheduleSupportId() {
            return courseScheduleSupportId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public int getIsTrial() {
            return isTrial;
        }

        public String getName() {
            return name;
        }

        public String getPlace() {
            return place;
        }

        public int getRaiseHands() {
            return raiseHands;
        }

        public int getScene() {
            return scene;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getTeacherId() {
            return teacherId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public void setCourseScheduleSupportId(long courseScheduleSupportId) {
            this.courseScheduleSupportId = courseScheduleSupportId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsTrial(int isTrial) {
            this.isTrial = isTrial;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public void setRaiseHands(int raiseHands) {
            this.raiseHands = raiseHands;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTeacherId(long teacherId) {
            this.teacherId = teacherId;
        }
    }
}

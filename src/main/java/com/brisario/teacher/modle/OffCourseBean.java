/*
 * Holds a list of DataBean groups, each a course title, a course id, two counts, a download type
 * and a list of ItemBean lessons with room, schedule, file and playback fields plus a checked
 * flag. Both lists start as empty ArrayLists, so getters give a non-null list unless a setter was
 * handed null. All three classes implement Serializable, which Java serialization requires of
 * every object reachable from the top one; every field's type is a primitive, a String or a list
 * of these beans.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloaded lessons grouped by course, built from the finished download tasks (each task's extend field holds
 * the lesson's JSON). Passed to the offline course screens as a Serializable extra.
 */
public class OffCourseBean implements Serializable {
    /**
     * Starts as an empty ArrayList and getData returns this same list, so callers can add groups
     * straight into it without a setter.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String title;
        private long courseId;
        /**
         * allNum and alreadyNum are separate ints and nothing here checks that alreadyNum stays at
         * or below allNum or matches item.size(); for example, a group with allNum 10 could hold
         * three items and report alreadyNum 5.
         */
        private int allNum;
        private int alreadyNum;
        /**
         * 0: a course's lessons (OffCourseActivity); otherwise a carding course's tasks (OffCardingCourseActivity).
         */
        private int downloadType;
        /**
         * Starts empty, so a group with no lessons returns an empty list rather than null;
         * setItem(null) would undo that.
         */
        private List<ItemBean> item = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getCourseId() {
            return courseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public int getAllNum() {
            return allNum;
        }

        public void setAllNum(int allNum) {
            this.allNum = allNum;
        }

        public int getAlreadyNum() {
            return alreadyNum;
        }

        public void setAlreadyNum(int alreadyNum) {
            this.alreadyNum = alreadyNum;
        }

        public int getDownloadType() {
            return downloadType;
        }

        public void setDownloadType(int downloadType) {
            this.downloadType = downloadType;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public static class ItemBean implements Serializable {
            private String roomId;
            private String name;
            /**
             * num is a String while size is a long, so sorting lessons by num compares text: "10"
             * sorts before "9" unless parsed first.
             */
            private String num;
            private long size;
            private String url;
            private String scheduleId;
            private String teacherName;
            /**
             * video, vodType, vodId and thirdLiveType are ints that default to 0 when never set,
             * so an unset value cannot be told apart from an explicit 0.
             */
            private int video;
            /**
             * Kept as a plain field of a Serializable class, so the token is written out with the
             * rest whenever the bean is serialized.
             */
            private String token;
            private int vodType;
            private int vodId;
            private String fileName;
            private int thirdLiveType;
            /**
             * Defaults to false and lives in the same object as the lesson data, so a selection
             * made through one list changes the same ItemBean wherever it is shared.
             */
            private boolean checked;

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public long getSize() {
                return size;
            }

            public void setSize(long size) {
                this.size = size;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getScheduleId() {
                return scheduleId;
            }

            public void setScheduleId(String scheduleId) {
                this.scheduleId = scheduleId;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public int getVideo() {
                return video;
            }

            public void setVideo(int video) {
                this.video = video;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public int getVodType() {
                return vodType;
            }

            public void setVodType(int vodType) {
                this.vodType = vodType;
            }

            public int getVodId() {
                return vodId;
            }

            public void setVodId(int vodId) {
                this.vodId = vodId;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public int getThirdLiveType() {
                return thirdLiveType;
            }

            public void setThirdLiveType(int thirdLiveType) {
                this.thirdLiveType = thirdLiveType;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}

/*
 * Holds a status code, a message and a timestamp around a list of DataBean entries, and each entry
 * carries its own list of VodsBean records, giving three nested levels. Each class only stores
 * values through plain getters and setters, with no checks, defaults beyond Java's own or derived
 * state, so whatever code fills the object decides its contents. All three levels implement
 * Serializable, so the whole tree can go through Java object serialization as long as the List
 * instances placed in it are serializable as well.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * 成长计划下载课程
 */
public class CourseCardingDownloadBean implements Serializable{

    /**
     * No serialVersionUID is declared in any of the three classes, so the JVM computes one from
     * each class's shape; adding, removing or retyping a field changes that value and copies
     * serialized before the change will no longer deserialize.
     */
    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData runs, so callers of getData must handle null as well as an empty list.
     */
    private List<DataBean> data;

    /**
     * Returns 0 when code was never set, because it is a primitive int; an unset code and an
     * explicit 0 look the same to readers.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this object's contents.
     */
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
     * One entry of data; it must stay Serializable, or serializing the outer object fails once the
     * list holds an instance of it.
     */
    public static class DataBean implements Serializable{

        /**
         * The identifier fields differ in width: courseStaticId, courseId, uid and
         * courseScheduleId are long while refId and vodId are int, so an id copied into an int
         * field must fit within 2147483647.
         */
        private long courseStaticId;
        private String name;
        private String positionNum;
        private String techerThumbnail;
        private String userName;
        private int refId;
        private String userAvatar;
        private String teacherName;
        private String roomNumber;
        private int liveStatus;
        private String courseName;
        private long courseId;
        private long uid;
        /**
         * startTime and endTime are plain longs with no unit fixed here, and nothing checks that
         * endTime is not earlier than startTime.
         */
        private long startTime;
        private long endTime;
        /**
         * The field keeps the is prefix while its accessors are isChecked and setChecked, so tools
         * that map by accessor name see a property called checked, whereas tools that read fields
         * directly see isChecked.
         */
        private boolean isChecked;
        private boolean unlocked;
        private int roomType;
        private int allNum;
        private int dayNo;
        private boolean downloadable;
        private long courseScheduleId;
        private String roomId;
        private int taskIndex;
        private boolean showScheduleTime;
        private String key;
        private boolean hasDownloadList;
        private int video;
        /**
         * Null until setVods runs; readers should check before iterating.
         */
        private List<VodsBean> vods;
        private int courseCate;
        private int taskCate;
        /**
         * Stored apart from vods; nothing here keeps this flag in step with whether that list is
         * empty.
         */
        private boolean hasVod;//是否有回放
        private int thirdLiveType;//三方直播类型

        public long getCourseStaticId() {
            return courseStaticId;
        }

        public String getName() {
            return name;
        }

        public String getPositionNum() {
            return positionNum;
        }

        public String getTecherThumbnail() {
            return techerThumbnail;
        }

        public String getUserName() {
            return userName;
        }

        public int getRefId() {
            return refId;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public String getCourseName() {
            return courseName;
        }

        public long getCourseId() {
            return courseId;
        }

        public long getUid() {
            return uid;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public boolean isUnlocked() {
            return unlocked;
        }

        public int getRoomType() {
            return roomType;
        }

        public int getAllNum() {
            return allNum;
        }

        public int getDayNo() {
            return dayNo;
        }

        public boolean isDownloadable() {
            return downloadable;
        }

        public long getCourseScheduleId() {
            return courseScheduleId;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getTaskIndex() {
            return taskIndex;
        }

        public boolean isShowScheduleTime() {
            return showScheduleTime;
        }

        public String getKey() {
            return key;
        }

        public boolean isHasDownloadList() {
            return hasDownloadList;
        }

        public int getVideo() {
            return video;
        }

        public List<VodsBean> getVods() {
            return vods;
        }

        public void setCourseStaticId(long courseStaticId) {
            this.courseStaticId = courseStaticId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPositionNum(String positionNum) {
            this.positionNum = positionNum;
        }

        public void setTecherThumbnail(String techerThumbnail) {
            this.techerThumbnail = techerThumbnail;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        /**
         * The parameter is named checked, not isChecked, so the bare field name is not shadowed
         * and needs no this. prefix.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setUnlocked(boolean unlocked) {
            this.unlocked = unlocked;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public void setAllNum(int allNum) {
            this.allNum = allNum;
        }

        public void setDayNo(int dayNo) {
            this.dayNo = dayNo;
        }

        public void setDownloadable(boolean downloadable) {
            this.downloadable = downloadable;
        }

        public void setCourseScheduleId(long courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setTaskIndex(int taskIndex) {
            this.taskIndex = taskIndex;
        }

        public void setShowScheduleTime(boolean showScheduleTime) {
            this.showScheduleTime = showScheduleTime;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setHasDownloadList(boolean hasDownloadList) {
            this.hasDownloadList = hasDownloadList;
        }

        public void setVideo(int video) {
            this.video = video;
        }

        /**
         * Keeps the caller's list reference as is, so later changes the caller makes to that list
         * show through getVods.
         */
        public void setVods(List<VodsBean> vods) {
            this.vods = vods;
        }

        public int getCourseCate() {
            return courseCate;
        }

        public void setCourseCate(int courseCate) {
            this.courseCate = courseCate;
        }

        public int getTaskCate() {
            return taskCate;
        }

        public void setTaskCate(int taskCate) {
            this.taskCate = taskCate;
        }

        public boolean isHasVod() {
            return hasVod;
        }

        public void setHasVod(boolean hasVod) {
            this.hasVod = hasVod;
        }

        public int getThirdLiveType() {
            return thirdLiveType;
        }

        public void setThirdLiveType(int thirdLiveType) {
            this.thirdLiveType = thirdLiveType;
        }

        /**
         * One record inside vods; like its parents it implements Serializable so it can be written
         * as part of the outer object.
         */
        public static class VodsBean implements Serializable{

            private String fileName;
            private String token;
            private String url;
            /**
             * vodId is an int and vodNumber a String; they are separate fields and no conversion
             * between them happens here.
             */
            private int vodId;
            private String vodNumber;
            private int vodType;
            /**
             * Repeats the courseScheduleId field of the enclosing DataBean type, but the two are
             * set independently and nothing checks that they match.
             */
            private long courseScheduleId;

            public String getFileName() {
                return fileName;
            }

            public String getToken() {
                return token;
            }

            public String getUrl() {
                return url;
            }

            public int getVodId() {
                return vodId;
            }

            public String getVodNumber() {
                return vodNumber;
            }

            public int getVodType() {
                return vodType;
            }

            public long getCourseScheduleId() {
                return courseScheduleId;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVodId(int vodId) {
                this.vodId = vodId;
            }

            public void setVodNumber(String vodNumber) {
                this.vodNumber = vodNumber;
            }

            public void setVodType(int vodType) {
                this.vodType = vodType;
            }

            public void setCourseScheduleId(long courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }
        }
    }
}

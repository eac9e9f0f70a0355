/*
 * Holds one response envelope as plain mutable fields: an int code, a message, a long timestamp
 * and a single nested data record. The data record carries course, room, teacher, user and
 * playback details, plus a list of per-video entries. No method validates, converts or derives
 * anything, so each getter returns exactly what the matching setter or a deserializer last stored.
 * All three classes implement Serializable, so a filled instance can be written out whole, nested
 * records and lists included.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class CourseCardingVideo implements Serializable {

    /**
     * Until set, primitive fields hold their Java defaults (0, 0L, false) and reference fields
     * hold null, so a missing value is indistinguishable from an explicit zero or false.
     */
    private int code;
    /**
     * The envelope has no data record until setData is called; getData returns null before that,
     * so callers must check it before reading nested fields.
     */
    private DataBean data;
    private String msg;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Being a static nested class, DataBean keeps no reference to an enclosing CourseCardingVideo.
     * It can be built, stored or serialized on its own, and setData merely links it in.
     */
    public static class DataBean implements Serializable{

        private String androidKey;
        private String h5url;
        private String key;
        private int liveStatus;
        private String name;
        private int raiseHands;
        /**
         * Identifiers such as refId, courseId, recommendGoodsId and courseScheduleId are longs, so
         * values beyond the int range (above 2147483647) are kept without truncation.
         */
        private long refId;
        private long courseId;
        private String roomId;
        private String courseName;
        private String roomNumber;
        private int roomType;
        private String studentUrl;
        private String teacherName;
        private String techerThumbnail;
        private String showTime;
        private int comment;
        private boolean recommendFlag;
        private long recommendGoodsId;
        private String userName;
        private String userAvatar;
        private String qqId;
        private boolean listenGift;
        private int thirdLiveType;
        /**
         * The list holds boxed Long values, and an element may be null. Unboxing such an element
         * to a primitive long throws NullPointerException, so callers must check elements before
         * doing arithmetic on them.
         */
        private List<Long> popTime;
        private long courseScheduleId;
        /**
         * Under JavaBeans naming, the accessor pair isDd/setDd maps to a property named "dd",
         * while the field itself is named isDd. Tools that read fields and tools that read
         * accessors may therefore see different names.
         */
        private boolean isDd;
        private boolean hasVod;
        private int vodType;
        private String uid;
        /**
         * Java serialization of the enclosing DataBean succeeds only if the List implementation
         * stored here is itself serializable, for example ArrayList, and each VodsBean inside it
         * is serializable too.
         */
        private List<VodsBean> vods;

        public String getAndroidKey() {
            return androidKey;
        }

        public int getComment() {
            return comment;
        }

        public long getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public long getCourseScheduleId() {
            return courseScheduleId;
        }

        public String getH5url() {
            return h5url;
        }

        public String getKey() {
            return key;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the stored list reference, not a copy, so changes the caller makes through it
         * also change this bean's state.
         */
        public List<Long> getPopTime() {
            return popTime;
        }

        public String getQqId() {
            return qqId;
        }

        public int getRaiseHands() {
            return raiseHands;
        }

        public long getRecommendGoodsId() {
            return recommendGoodsId;
        }

        public long getRefId() {
            return refId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomNumber() {
            return roomNumber;
        }

        public int getRoomType() {
            return roomType;
        }

        public String getShowTime() {
            return showTime;
        }

        public String getStudentUrl() {
            return studentUrl;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTecherThumbnail() {
            return techerThumbnail;
        }

        public int getThirdLiveType() {
            return thirdLiveType;
        }

        public String getUid() {
            return uid;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getUserName() {
            return userName;
        }

        public int getVodType() {
            return vodType;
        }

        /**
         * Like getPopTime, returns the same list instance held in the field, and returns null if
         * setVods was never called. An empty list and a null list are separate cases that callers
         * must tell apart.
         */
        public List<VodsBean> getVods() {
            return vods;
        }

        public boolean isDd() {
            return isDd;
        }

        public boolean isHasVod() {
            return hasVod;
        }

        public boolean isListenGift() {
            return listenGift;
        }

        public boolean isRecommendFlag() {
            return recommendFlag;
        }

        public void setAndroidKey(String androidKey) {
            this.androidKey = androidKey;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseScheduleId(long courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        /**
         * The parameter is named dd but is assigned to the isDd field. This accessor pair is the
         * only one in the class whose field and property names differ.
         */
        public void setDd(boolean dd) {
            isDd = dd;
        }

        public void setH5url(String h5url) {
            this.h5url = h5url;
        }

        public void setHasVod(boolean hasVod) {
            this.hasVod = hasVod;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setListenGift(boolean listenGift) {
            this.listenGift = listenGift;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Stores the caller's list reference as given, with no copy and no null check, so the
         * caller and this bean share the same list afterward.
         */
        public void setPopTime(List<Long> popTime) {
            this.popTime = popTime;
        }

        public void setQqId(String qqId) {
            this.qqId = qqId;
        }

        public void setRaiseHands(int raiseHands) {
            this.raiseHands = raiseHands;
        }

        public void setRecommendFlag(boolean recommendFlag) {
            this.recommendFlag = recommendFlag;
        }

        public void setRecommendGoodsId(long recommendGoodsId) {
            this.recommendGoodsId = recommendGoodsId;
        }

        public void setRefId(long refId) {
            this.refId = refId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public void setStudentUrl(String studentUrl) {
            this.studentUrl = studentUrl;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setTecherThumbnail(String techerThumbnail) {
            this.techerThumbnail = techerThumbnail;
        }

        public void setThirdLiveType(int thirdLiveType) {
            this.thirdLiveType = thirdLiveType;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVodType(int vodType) {
            this.vodType = vodType;
        }

        /**
         * Keeps the given reference directly; passing null clears the video entries, and a later
         * getVods call then returns null.
         */
        public void setVods(List<VodsBean> vods) {
            this.vods = vods;
        }

        /**
         * Each VodsBean describes one video entry in its parent's vods list. It repeats vodType,
         * courseScheduleId and roomId from DataBean as independent fields, so nothing keeps the
         * two levels in sync when either one changes.
         */
        public static class VodsBean implements Serializable{

            private String vodId;
            private String vodNumber;
            private String token;
            private int vodType;
            private String url;
            /**
             * This long is separate from the parent's courseScheduleId, and a value set here does
             * not affect the parent's copy.
             */
            private long courseScheduleId;
            private String roomId;

            public long getCourseScheduleId() {
                return courseScheduleId;
            }

            public String getRoomId() {
                return roomId;
            }

            /**
             * Returns the token string exactly as stored, with no expiry or format check applied
             * in this class.
             */
            public String getToken() {
                return token;
            }

            public String getUrl() {
                return url;
            }

            public String getVodId() {
                return vodId;
            }

            public String getVodNumber() {
                return vodNumber;
            }

            public int getVodType() {
                return vodType;
            }

            public void setCourseScheduleId(long courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVodId(String vodId) {
                this.vodId = vodId;
            }

            public void setVodNumber(String vodNumber) {
                this.vodNumber = vodNumber;
            }

            /**
             * Sets this entry's own vodType only. The parent DataBean's vodType keeps its value
             * until setVodType is called on DataBean itself.
             */
            public void setVodType(int vodType) {
                this.vodType = vodType;
            }
        }
    }
}

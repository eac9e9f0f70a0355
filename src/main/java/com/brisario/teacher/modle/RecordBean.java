/*
 * Holds a status code, message, timestamp and a payload whose list has one ListBean per record.
 * Each record gathers times, ids, several int flags, user and teacher display text, tokens and
 * URLs, and a list of VodsBean entries that each carry their own schedule id, room id and token.
 * All accessors are plain, so reference fields read null and primitives read 0 or false until set.
 * None of these types implements Serializable, so writing a RecordBean with ObjectOutputStream
 * throws NotSerializableException.
 */
package com.brisario.teacher.modle;

import java.util.List;

public class RecordBean {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until set. Callers must check it before calling getList, which can itself return null.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps the single list field. The setter stores the caller's list itself, so later changes to
     * that list show through getList.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record. Its fields mix ids, times, flags and display text, and each field is set and
         * read independently of the others.
         */
        public static class ListBean {
            /**
             * startTime, endTime, totalWatchTime and lastWatchTime are longs stored as given;
             * nothing here converts units or checks that endTime follows startTime.
             */
            private long startTime;
            private long endTime;
            /**
             * uid, courseStaticId and courseScheduleId are longs, while vodId in VodsBean is an
             * int, so values beyond the int range fit only the long fields.
             */
            private long uid;
            private long totalWatchTime;
            private long lastWatchTime;
            private boolean hasVod;
            private boolean startLearning;
            /**
             * These int fields have no range checks and read 0 when never set, so an unset value
             * cannot be told apart from an explicit 0.
             */
            private int courseCate;
            private int onLine;
            private int chat;
            private int thirdLiveType;
            private int teacherAppear;
            private int liveStatus;
            private int raiseHands;
            private int paperType;
            /**
             * String fields have no null defaults, unlike the string getters in QuestionBankBean's
             * DataBean, so each getter here can return null.
             */
            private String key;
            private String userName;
            private String userAvatar;
            /**
             * Accessor names follow the field name techerThumbnail exactly, so any name-based
             * mapping to this field must use that spelling.
             */
            private String techerThumbnail;
            private String courseName;
            /**
             * studentToken and studentUrl are returned exactly as set; this class neither builds
             * nor validates them.
             */
            private String studentToken;
            private String studentUrl;
            private String name;
            private long courseStaticId;
            private long courseScheduleId;
            private String roomId;
            private String teacherName;
            /**
             * cumulateTime is held as text, unlike the four long time fields.
             */
            private String cumulateTime;
            /**
             * Null until set. Nothing keeps hasVod in step with this list: setting hasVod does not
             * touch vods, and setVods does not update hasVod.
             */
            private List<VodsBean> vods;

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setUid(long uid) {
                this.uid = uid;
            }

            public void setTotalWatchTime(long totalWatchTime) {
                this.totalWatchTime = totalWatchTime;
            }

            public void setLastWatchTime(long lastWatchTime) {
                this.lastWatchTime = lastWatchTime;
            }

            public void setTeacherAppear(int teacherAppear) {
                this.teacherAppear = teacherAppear;
            }

            public long getTotalWatchTime() {
                return totalWatchTime;
            }

            public long getLastWatchTime() {
                return lastWatchTime;
            }

            public int getPaperType() {
                return paperType;
            }

            public void setPaperType(int paperType) {
                this.paperType = paperType;
            }

            public void setRaiseHands(int raiseHands) {
                this.raiseHands = raiseHands;
            }

            public int getRaiseHands() {
                return raiseHands;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public void setStudentUrl(String studentUrl) {
                this.studentUrl = studentUrl;
            }

            public int getThirdLiveType() {
                return thirdLiveType;
            }

            public void setThirdLiveType(int thirdLiveType) {
                this.thirdLiveType = thirdLiveType;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setOnLine(int onLine) {
                this.onLine = onLine;
            }

            public int getOnLine() {
                return onLine;
            }

            public void setChat(int chat) {
                this.chat = chat;
            }

            public int getChat() {
                return chat;
            }

            public long getUid() {
                return uid;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setCourseStaticId(long courseStaticId) {
                this.courseStaticId = courseStaticId;
            }

            public long getCourseStaticId() {
                return courseStaticId;
            }

            public void setCourseCate(int courseCate) {
                this.courseCate = courseCate;
            }

            public int getCourseCate() {
                return courseCate;
            }

            public String getCumulateTime() {
                return cumulateTime;
            }

            public void setCumulateTime(String cumulateTime) {
                this.cumulateTime = cumulateTime;
            }

            public int getTeacherAppear() {
                return teacherAppear;
            }

            public String getTecherThumbnail() {
                return techerThumbnail;
            }

            public void setTecherThumbnail(String techerThumbnail) {
                this.techerThumbnail = techerThumbnail;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setHasVod(boolean hasVod) {
                this.hasVod = hasVod;
            }

            /**
             * Reads false until setHasVod is called, whatever vods holds.
             */
            public boolean isHasVod() {
                return hasVod;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setStartLearning(boolean startLearning) {
                this.startLearning = startLearning;
            }

            public boolean isStartLearning() {
                return startLearning;
            }

            public String getStudentToken() {
                return studentToken;
            }

            public void setStudentToken(String studentToken) {
                this.studentToken = studentToken;
            }

            public String getStudentUrl() {
                return studentUrl;
            }

            /**
             * The parameter is named id, but it is stored into courseScheduleId.
             */
            public void setCourseScheduleId(long id) {
                this.courseScheduleId = id;
            }

            public long getCourseScheduleId() {
                return courseScheduleId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getRoomId() {
                return roomId;
            }

            public List<VodsBean> getVods() {
                return vods;
            }

            /**
             * Stores the caller's list itself, so later changes the caller makes to that list show
             * through getVods.
             */
            public void setVods(List<VodsBean> vods) {
                this.vods = vods;
            }

            /**
             * Its courseScheduleId and roomId are stored apart from the enclosing record's fields
             * of the same names, and nothing links or compares them.
             */
            public static class VodsBean {

                private long courseScheduleId;
                /**
                 * vodType and vodId read 0 until set, and token reads null; each is returned
                 * exactly as stored.
                 */
                private int vodType;
                private String roomId;
                private String token;
                private int vodId;

                public long getCourseScheduleId() {
                    return courseScheduleId;
                }

                public void setCourseScheduleId(long courseScheduleId) {
                    this.courseScheduleId = courseScheduleId;
                }

                public String getRoomId() {
                    return roomId;
                }

                public void setRoomId(String roomId) {
                    this.roomId = roomId;
                }

                public String getToken() {
                    return token;
                }

                public void setToken(String token) {
                    this.token = token;
                }

                public int getVodId() {
                    return vodId;
                }

                public void setVodId(int vodId) {
                    this.vodId = vodId;
                }

                public int getVodType() {
                    return vodType;
                }

                public void setVodType(int vodType) {
                    this.vodType = vodType;
                }
            }
        }
    }
}

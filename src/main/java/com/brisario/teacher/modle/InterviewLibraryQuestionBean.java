/*
 * Models a response for one category: a category id plus two lists, one of care entries (content,
 * name, type, module id, delete flag, timestamps) and one of questions (subject, case,
 * requirement, analysis, type, status, video link and size, fingerprint, timestamps). Every class
 * in the nesting implements Serializable, so the whole object graph can go through Java
 * serialization. Members are plain getters and setters with no checks or derived values.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared in any of these classes, so Java computes one from each class's
 * structure; adding, removing or retyping a field changes it, and data serialized before the
 * change can no longer be read back.
 */
public class InterviewLibraryQuestionBean implements Serializable{

    private int code;
    private String msg;
    private long timestamp;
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

    public static class DataBean implements Serializable {

        private long categoryId;
        /**
         * Serializing this bean succeeds only if the List objects stored here are themselves
         * serializable, since the field type is the List interface and the runtime instance is
         * whatever was passed to the setter.
         */
        private List<InterviewCareDTOSBean> interviewCareDTOS;
        private List<InterviewQuestionDTOSBean> interviewQuestionDTOS;

        public long getCategoryId() {
            return categoryId;
        }

        public List<InterviewCareDTOSBean> getInterviewCareDTOS() {
            return interviewCareDTOS;
        }

        public List<InterviewQuestionDTOSBean> getInterviewQuestionDTOS() {
            return interviewQuestionDTOS;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public void setInterviewCareDTOS(List<InterviewCareDTOSBean> interviewCareDTOS) {
            this.interviewCareDTOS = interviewCareDTOS;
        }

        public void setInterviewQuestionDTOS(List<InterviewQuestionDTOSBean> interviewQuestionDTOS) {
            this.interviewQuestionDTOS = interviewQuestionDTOS;
        }

        /**
         * Each care entry has its own id and moduleId; the list keeps whatever order it had when
         * handed to the setter.
         */
        public static class InterviewCareDTOSBean implements Serializable {

            private String content;
            /**
             * createTime and updateTime are longs with no unit enforced here, and updateTime is
             * never derived from createTime.
             */
            private long createTime;
            private long id;
            /**
             * isDelete is an int, not a boolean, so callers decide which values count as deleted;
             * nothing here filters deleted entries out of the list.
             */
            private int isDelete;
            private long moduleId;
            private String name;
            private int type;
            private long updateTime;

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getId() {
                return id;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public long getModuleId() {
                return moduleId;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setModuleId(long moduleId) {
                this.moduleId = moduleId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * The type code lives in questionType here but in a field named type in
         * InterviewCareDTOSBean, so code handling both lists must use the different accessor
         * names.
         */
        public static class InterviewQuestionDTOSBean implements Serializable {

            private String analyse;
            private long createTime;
            /**
             * fingerprint is stored as opaque text and is not computed or checked from the other
             * question fields.
             */
            private String fingerprint;
            private long id;
            private String questionCase;
            private String questionRequire;
            private int questionType;
            /**
             * The boolean getter follows the is-prefix form, isStatus rather than getStatus, which
             * matters to any tool that finds properties by accessor name.
             */
            private boolean status;
            private String subject;
            private long updateTime;
            /**
             * videoSize and videoUrl are set independently, so a non-zero size with a null URL, or
             * the reverse, is possible.
             */
            private int videoSize;
            private String videoUrl;

            public String getAnalyse() {
                return analyse;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getFingerprint() {
                return fingerprint;
            }

            public long getId() {
                return id;
            }

            public String getQuestionCase() {
                return questionCase;
            }

            public String getQuestionRequire() {
                return questionRequire;
            }

            public int getQuestionType() {
                return questionType;
            }

            public boolean isStatus() {
                return status;
            }

            public String getSubject() {
                return subject;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getVideoSize() {
                return videoSize;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setAnalyse(String analyse) {
                this.analyse = analyse;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setFingerprint(String fingerprint) {
                this.fingerprint = fingerprint;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setQuestionCase(String questionCase) {
                this.questionCase = questionCase;
            }

            public void setQuestionRequire(String questionRequire) {
                this.questionRequire = questionRequire;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setVideoSize(int videoSize) {
                this.videoSize = videoSize;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }
        }
    }
}

/*
 * Holds a response as Serializable beans: code, msg and timestamp wrap a DataBeanX, which carries
 * course fields, status flags, a pay count and a list of DataBean paper entries, each of which may
 * hold a ResultBean. Nearly every accessor reads or writes its field directly. getOnline and
 * getHasReport return 1 and false when their field is null. The two score getters write the
 * trimmed text back into their own field, so reading a score changes the object, and each needs
 * its string set beforehand.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class MokaoPaperBean implements Serializable{

    private int code;
    /**
     * Null until setData is called and nothing here creates it, so callers must check it before
     * reading the nested list.
     */
    private DataBeanX data;
    private String msg;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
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

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The nested types implement Serializable because outer fields reach them; Java serialization
     * of an outer object with a non-null nested value would otherwise throw
     * NotSerializableException.
     */
    public static class DataBeanX implements Serializable {
        /**
         * Boxed so that an unset value differs from 0; getOnline reports null as 1.
         */
        private Integer online;

        private Long courseStartTime;
        private Long courseStaticId;

        /**
         * One field backs both the items and the data accessor pairs.
         */
        private List<DataBean> items;

        private int payCount;

        // Alias for the items list.
        public List<DataBean> getData() {
            // Returns the same list object as getItems, so a call to either setData or setItems
            // replaces what both getters return.
            return items;
        }

        public void setData(List<DataBean> data) {
            items = data;
        }

        public List<DataBean> getItems() {
            return items;
        }

        public void setItems(List<DataBean> items) {
            this.items = items;
        }

        /**
         * Both flags are primitives and read false until set.
         */
        private boolean examStatus;
        private boolean submitStatus;

        public boolean isSubmitStatus() {
            return submitStatus;
        }

        public void setSubmitStatus(boolean submitStatus) {
            this.submitStatus = submitStatus;
        }

        public boolean isExamStatus() {
            return examStatus;
        }

        public void setExamStatus(boolean examStatus) {
            this.examStatus = examStatus;
        }

        public int getPayCount() {
            return payCount;
        }

        public void setPayCount(int payCount) {
            this.payCount = payCount;
        }

        /**
         * Primitive overload of the Long setter below; the value is boxed into the Long field, so
         * getCourseStaticId returns a non-null value after this call.
         */
        public void setCourseStaticId(long courseStaticId) {
            this.courseStaticId = courseStaticId;
        }

        public Integer getOnline() {
            // The conditional has type int, so a stored Integer is unboxed and reboxed, and a
            // fresh DataBeanX with nothing set reports getOnline() as 1.
            return online == null ? 1 : online;
        }

        public void setOnline(Integer online) {
            this.online = online;
        }

        public Long getCourseStartTime() {
            return courseStartTime;
        }

        public void setCourseStartTime(Long courseStartTime) {
            this.courseStartTime = courseStartTime;
        }

        public Long getCourseStaticId() {
            return courseStaticId;
        }

        public void setCourseStaticId(Long courseStaticId) {
            this.courseStaticId = courseStaticId;
        }

        public static class DataBean implements Serializable {
            private String description;
            private long examEndTime;
            private long examPaperId;
            private long examStartTime;
            /**
             * Boxed so that absence differs from false; the getter maps null to false, so callers
             * never receive null from it.
             */
            private Boolean hasReport;
            private String name;
            private int passPercent;
            private String passScore;
            private String periodName;
            private int rankReady;
            /**
             * Stays null when no result was set, so callers of getResult must allow for that.
             */
            private ResultBean result;
            private int status;
            /**
             * Kept as text so that its getter can trim it; before setTotalScore it is null, and
             * getTotalScore then throws NullPointerException at its first endsWith call.
             */
            private String totalScore;
            private long userExamPaperId;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public long getExamEndTime() {
                return examEndTime;
            }

            public void setExamEndTime(long examEndTime) {
                this.examEndTime = examEndTime;
            }

            public long getExamPaperId() {
                return examPaperId;
            }

            public void setExamPaperId(long examPaperId) {
                this.examPaperId = examPaperId;
            }

            public long getExamStartTime() {
                return examStartTime;
            }

            public void setExamStartTime(long examStartTime) {
                this.examStartTime = examStartTime;
            }

            public Boolean getHasReport() {
                return hasReport == null ? false : hasReport;
            }

            public void setHasReport(Boolean hasReport) {
                this.hasReport = hasReport;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPassPercent() {
                return passPercent;
            }

            public void setPassPercent(int passPercent) {
                this.passPercent = passPercent;
            }

            public String getPassScore() {
                return passScore;
            }

            public void setPassScore(String passScore) {
                this.passScore = passScore;
            }

            public String getPeriodName() {
                return periodName;
            }

            public void setPeriodName(String periodName) {
                this.periodName = periodName;
            }

            public int getRankReady() {
                return rankReady;
            }

            public void setRankReady(int rankReady) {
                this.rankReady = rankReady;
            }

            public ResultBean getResult() {
                return result;
            }

            public void setResult(ResultBean result) {
                this.result = result;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            // Trims trailing zeros of a decimal score and stores the trimmed text.
            public String getTotalScore() {
                // "90.00" drops one char to "90.0", which ends with ".0", so two more chars go and
                // it becomes "90". "90.0" becomes "90." and loses the dot. "85.50" becomes "85.5"
                // and stops, and "100" has no dot, so it is left alone. Because the result is
                // stored back, a later call can trim again: "80.500" reads as "80.50" and then as
                // "80.5".
                if (totalScore.endsWith("0") && totalScore.indexOf(".") != -1) {
                    totalScore = totalScore.substring(0,totalScore.length() - 1);
                    if (totalScore.endsWith(".0")) {
                        totalScore = totalScore.substring(0,totalScore.length() - 2);
                    } else if (totalScore.endsWith(".")) {
                        totalScore = totalScore.substring(0,totalScore.length() - 1);
                    }
                }
                return totalScore;
            }

            public void setTotalScore(String totalScore) {
                this.totalScore = totalScore;
            }

            public long getUserExamPaperId() {
                return userExamPaperId;
            }

            public void setUserExamPaperId(long userExamPaperId) {
                this.userExamPaperId = userExamPaperId;
            }

            public static class ResultBean implements Serializable {

                private String avgScore;
                private String examName;
                private int exammineeNum;
                private String maxScore;
                private boolean passed;
                /**
                 * Boxed, so rank can be null when unset, unlike the primitive count beside it.
                 */
                private Integer rank;
                private String reportUrl;
                private String score;
                private boolean showPassed;

                public String getAvgScore() {
                    return avgScore;
                }

                public void setAvgScore(String avgScore) {
                    this.avgScore = avgScore;
                }

                public String getExamName() {
                    return examName;
                }

                public void setExamName(String examName) {
                    this.examName = examName;
                }

                public int getExammineeNum() {
                    return exammineeNum;
                }

                public void setExammineeNum(int exammineeNum) {
                    this.exammineeNum = exammineeNum;
                }

                public String getMaxScore() {
                    return maxScore;
                }

                public void setMaxScore(String maxScore) {
                    this.maxScore = maxScore;
                }

                public boolean isPassed() {
                    return passed;
                }

                public void setPassed(boolean passed) {
                    this.passed = passed;
                }

                public Integer getRank() {
                    return rank;
                }

                public void setRank(Integer rank) {
                    this.rank = rank;
                }

                public String getReportUrl() {
                    return reportUrl;
                }

                public void setReportUrl(String reportUrl) {
                    this.reportUrl = reportUrl;
                }

                // Trims trailing zeros of a decimal score and stores the trimmed text.
                public String getScore() {
                    // Follows the same rule as getTotalScore: "75.0" reads as "75", "75.50" as
                    // "75.5", and text without a dot such as "75" comes back unchanged. score must
                    // be set first, because a null field makes endsWith throw.
                    if (score.endsWith("0") && score.indexOf(".") != -1) {
                        score = score.substring(0,score.length() - 1);
                        if (score.endsWith(".0")) {
                            score = score.substring(0,score.length() - 2);
                        } else if (score.endsWith(".")) {
                            score = score.substring(0,score.length() - 1);
                        }
                    }
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public boolean isShowPassed() {
                    return showPassed;
                }

                public void setShowPassed(boolean showPassed) {
                    this.showPassed = showPassed;
                }
            }
        }
    }
}

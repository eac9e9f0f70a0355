/*
 * Holds an envelope of a numeric code, a message, a timestamp and a list of DataBean nodes, each
 * carrying the same fields (ids, a name, a type, counts, level and depth) plus its own list of
 * children. The tree is typed per level: DataBean holds ChildrenBeanX, ChildrenBeanX holds
 * ChildrenBean, and ChildrenBean holds further ChildrenBean, so every level past the second reuses
 * that one class. Nothing is computed: each getter returns the stored value and each setter
 * overwrites it, so the tree is only as consistent as whatever fills it.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class BrushStrutsBean implements Serializable {

    /**
     * Defaults to 0 until set, so a bean that was never filled cannot be told apart from one whose
     * code really is 0.
     */
    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData is called; the setter keeps the caller's list reference rather than a
     * copy, so later changes to that list are seen through getData.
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
     * First tree level, declared static so instances need no enclosing BrushStrutsBean and can be
     * built on their own.
     */
    public static class DataBean {

        /**
         * level and depth are plain stored ints; nothing here checks them against where the node
         * really sits in the tree, so a node may report any level.
         */
        private int level;
        private int subEleId;
        private String subEleName;
        private int subEleType;
        /**
         * Stored as given; no lookup against another node's subEleId is done here, so keeping the
         * link valid is up to whoever fills the tree.
         */
        private int parentId;
        private int subjectId;
        private int subjectVersionId;
        /**
         * answerCount and count are independent ints with no relation enforced between them, and
         * neither is summed from the children.
         */
        private int answerCount;
        private int count;
        private int depth;
        /**
         * Null when no children were set, so code walking the tree needs a null check as well as
         * an empty check at each level.
         */
        private List<ChildrenBeanX> children;

        public int getLevel() {
            return level;
        }

        public int getSubEleId() {
            return subEleId;
        }

        public String getSubEleName() {
            return subEleName;
        }

        public int getSubEleType() {
            return subEleType;
        }

        public int getParentId() {
            return parentId;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public int getSubjectVersionId() {
            return subjectVersionId;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public int getCount() {
            return count;
        }

        public int getDepth() {
            return depth;
        }

        /**
         * Returns the live list, so adding to or removing from it changes this node's children
         * directly.
         */
        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setSubEleId(int subEleId) {
            this.subEleId = subEleId;
        }

        public void setSubEleName(String subEleName) {
            this.subEleName = subEleName;
        }

        public void setSubEleType(int subEleType) {
            this.subEleType = subEleType;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectVersionId(int subjectVersionId) {
            this.subjectVersionId = subjectVersionId;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDepth(int depth) {
            this.depth = depth;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * Second level, with the same fields as DataBean but children of type ChildrenBean, so
         * code walking the tree must switch type when moving down from here.
         */
        public static class ChildrenBeanX {

            private int level;
            private int subEleId;
            private String subEleName;
            private int subEleType;
            private int parentId;
            private int subjectId;
            private int subjectVersionId;
            private int answerCount;
            private int count;
            private int depth;
            /**
             * Typed as the third-level class; a null here ends the branch just as an empty list
             * does.
             */
            private List<ChildrenBean> children;

            public int getLevel() {
                return level;
            }

            public int getSubEleId() {
                return subEleId;
            }

            public String getSubEleName() {
                return subEleName;
            }

            public int getSubEleType() {
                return subEleType;
            }

            public int getParentId() {
                return parentId;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public int getSubjectVersionId() {
                return subjectVersionId;
            }

            public int getAnswerCount() {
                return answerCount;
            }

            public int getCount() {
                return count;
            }

            public int getDepth() {
                return depth;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setSubEleId(int subEleId) {
                this.subEleId = subEleId;
            }

            public void setSubEleName(String subEleName) {
                this.subEleName = subEleName;
            }

            public void setSubEleType(int subEleType) {
                this.subEleType = subEleType;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public void setSubjectVersionId(int subjectVersionId) {
                this.subjectVersionId = subjectVersionId;
            }

            public void setAnswerCount(int answerCount) {
                this.answerCount = answerCount;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setDepth(int depth) {
                this.depth = depth;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Third and deeper levels; because its children are ChildrenBean again, one recursive
             * method over this class can walk every level below the second.
             */
            public static class ChildrenBean {

                private int level;
                private int subEleId;
                private String subEleName;
                private int subEleType;
                private int parentId;
                private int subjectId;
                private int subjectVersionId;
                private int answerCount;
                private int count;
                private int depth;
                /**
                 * Self-typed list, which makes the tree's depth open-ended: on a path DataBean,
                 * ChildrenBeanX, ChildrenBean, ChildrenBean and so on, every node from the third
                 * onward is of this class.
                 */
                private List<ChildrenBean> children;

                public int getLevel() {
                    return level;
                }

                public int getSubEleId() {
                    return subEleId;
                }

                public String getSubEleName() {
                    return subEleName;
                }

                public int getSubEleType() {
                    return subEleType;
                }

                public int getParentId() {
                    return parentId;
                }

                public int getSubjectId() {
                    return subjectId;
                }

                public int getSubjectVersionId() {
                    return subjectVersionId;
                }

                public int getAnswerCount() {
                    return answerCount;
                }

                public int getCount() {
                    return count;
                }

                public int getDepth() {
                    return depth;
                }

                /**
                 * Same live list as the field; a node appended through it gets no level, depth or
                 * parentId set for it.
                 */
                public List<ChildrenBean> getChildren() {
                    return children;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setSubEleId(int subEleId) {
                    this.subEleId = subEleId;
                }

                public void setSubEleName(String subEleName) {
                    this.subEleName = subEleName;
                }

                public void setSubEleType(int subEleType) {
                    this.subEleType = subEleType;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public void setSubjectId(int subjectId) {
                    this.subjectId = subjectId;
                }

                public void setSubjectVersionId(int subjectVersionId) {
                    this.subjectVersionId = subjectVersionId;
                }

                public void setAnswerCount(int answerCount) {
                    this.answerCount = answerCount;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public void setDepth(int depth) {
                    this.depth = depth;
                }

                public void setChildren(List<ChildrenBean> children) {
                    this.children = children;
                }
            }
        }
    }
}

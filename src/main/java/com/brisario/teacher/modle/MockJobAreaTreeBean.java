package com.brisario.teacher.modle;

import java.util.List;

/**
 * Region/job tree of a mock exam. The caller renames every "data" key to "children" before
 * parsing, so the top list and each nested list land in a children field. depth is the level of a
 * node (1 region ... 4 job), maxDepth the depth of the deepest level.
 */
public class MockJobAreaTreeBean {

    private List<Children> children;

    public List<Children> getChildren() {
        return children;
    }

    public static class Children {

        private int id;
        private String name;
        private int depth;
        private int maxDepth;
        private List<Children> children;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getDepth() {
            return depth;
        }

        public int getMaxDepth() {
            return maxDepth;
        }

        public List<Children> getChildren() {
            return children;
        }
    }
}

/*
 * Holds the three filter lists of a reply: areas, exam types and periods, each entry being an int
 * id, a name and a show flag. The three entry classes have the same fields but are separate types,
 * so a list of one cannot be passed where another is expected. Only AreaBean and PriodDataBean
 * have setters, and only for id and name; show and every TypeDataBean field can only be read. The
 * top-level code, msg and data have getters only.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Filter data of the mock exam list: exam types, periods and areas. show marks the entry to
 * select by default.
 */
public class TypePriodAreaBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each list may be null when the reply lacks it; the getters return the held list itself.
         */
        private List<AreaBean> area;
        private List<TypeDataBean> typeData;
        private List<PriodDataBean> priodData;

        public List<AreaBean> getArea() {
            return area;
        }

        public List<TypeDataBean> getTypeData() {
            return typeData;
        }

        public List<PriodDataBean> getPriodData() {
            return priodData;
        }

        public static class AreaBean {

            private int id;
            private String name;
            /**
             * show has no setter in any of the three entry classes and reads false unless the
             * reply sets it, so a list in which no entry has show true has no default entry.
             */
            private boolean show;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isShow() {
                return show;
            }

            /**
             * An area entry created in code can get an id and name, but its show stays false
             * because it has no setter.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class TypeDataBean {

            private int id;
            private String name;
            private boolean show;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isShow() {
                return show;
            }
        }

        public static class PriodDataBean {

            private int id;
            private String name;
            private boolean show;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isShow() {
                return show;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

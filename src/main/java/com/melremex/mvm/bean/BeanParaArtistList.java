/*
 * Groups four option lists for filtering artists: professions as a two-level category tree, types,
 * themes and year ranges. DataBean is the only content, and each list holds small name/id beans.
 * Profession entries nest a childList of the same name/id shape. Nothing here assigns any field,
 * so every list and string stays null until set reflectively, and callers must null-check before
 * iterating.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanParaArtistList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProfessionListBean> professionList;
        private List<TypeListBean> typeList;
        private List<ThemeListBean> themeList;
        private List<ScheduleListBean> scheduleList;

        public List<ProfessionListBean> getProfessionList() {
            return professionList;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public List<ThemeListBean> getThemeList() {
            return themeList;
        }

        public List<ScheduleListBean> getScheduleList() {
            return scheduleList;
        }

        public static class ProfessionListBean {
            private String categoryName;
            /**
             * Second level of the tree; ChildListBean has no childList of its own, so the
             * hierarchy is exactly two levels deep.
             */
            private List<ChildListBean> childList;
            /**
             * Ids are Strings, so matching against other ids must use equals rather than ==.
             */
            private String categoryId;

            public String getCategoryName() {
                return categoryName;
            }

            public List<ChildListBean> getChildList() {
                return childList;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public static class ChildListBean {
                private String categoryName;
                private String categoryId;

                public String getCategoryName() {
                    return categoryName;
                }

                public String getCategoryId() {
                    return categoryId;
                }
            }
        }

        public static class ScheduleListBean {
            /**
             * Both bounds are Strings, so a caller building a year range must parse them, and no
             * check here relates minYear to maxYear.
             */
            private String minYear;
            private String maxYear;

            public String getMinYear() {
                return minYear;
            }

            public String getMaxYear() {
                return maxYear;
            }
        }

        /**
         * Theme, type and child-category beans share a name/id pair but are distinct classes, so
         * one cannot stand in for another without conversion.
         */
        public static class ThemeListBean {
            private String themeName;
            private String themeId;

            public String getThemeName() {
                return themeName;
            }

            public String getThemeId() {
                return themeId;
            }
        }

        public static class TypeListBean {
            private String typeName;
            private String typeId;

            public String getTypeName() {
                return typeName;
            }

            public String getTypeId() {
                return typeId;
            }
        }
    }
}

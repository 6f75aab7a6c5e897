/*
 * Holds eleven option lists, and each list is made of id and name pairs, so a caller reads getData
 * and then the getter for one list. Every leaf type has the same two String fields, paramId and
 * paramName, but each is its own class, so a list of one type cannot be passed where another is
 * expected. No constructor or setter assigns any field, so values arrive only through reflection
 * or Java deserialization, and until then getData and every list getter return null. Every class
 * implements Serializable, so a whole tree can be written with standard Java serialization.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from the
 * class shape; adding, removing or retyping a field makes copies serialized earlier fail to load
 * with InvalidClassException.
 */
public class KaLaOKInfoBean implements Serializable {
    /**
     * This is the only root field, and it is null when the input has no such member, so callers
     * must check it before calling any DataBean getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each field below must hold a Serializable List implementation with Serializable elements, or
     * writing the outer bean with ObjectOutputStream throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private List<CopyStypesBean> copyStypes;
        private List<CopyDetailsBean> copyDetails;
        private List<CopyAreasBean> copyAreas;
        private List<IncomeTypesBean> incomeTypes;
        private List<ModesBean> modes;
        private List<MvTypesBean> mvTypes;
        private List<RelativeMovieTypesBean> relativeMovieTypes;
        private List<RelativeMovieSongTypesBean> relativeMovieSongTypes;
        private List<MvContentTypesBean> mvContentTypes;
        private List<AreasBean> areas;
        private List<LanguagesBean> languages;

        /**
         * The getters return the stored list itself and not a copy, so a caller that adds or
         * removes entries changes what every later caller sees.
         */
        public List<CopyStypesBean> getCopyStypes() {
            return copyStypes;
        }

        public List<CopyDetailsBean> getCopyDetails() {
            return copyDetails;
        }

        public List<CopyAreasBean> getCopyAreas() {
            return copyAreas;
        }

        public List<IncomeTypesBean> getIncomeTypes() {
            return incomeTypes;
        }

        public List<ModesBean> getModes() {
            return modes;
        }

        public List<MvTypesBean> getMvTypes() {
            return mvTypes;
        }

        public List<RelativeMovieTypesBean> getRelativeMovieTypes() {
            return relativeMovieTypes;
        }

        public List<RelativeMovieSongTypesBean> getRelativeMovieSongTypes() {
            return relativeMovieSongTypes;
        }

        public List<MvContentTypesBean> getMvContentTypes() {
            return mvContentTypes;
        }

        public List<AreasBean> getAreas() {
            return areas;
        }

        public List<LanguagesBean> getLanguages() {
            return languages;
        }

        /**
         * paramId is a String, so ids must be matched with equals and not ==, and "1" and "01"
         * count as different ids.
         */
        public static class AreasBean implements Serializable {
            private String paramId;
            private String paramName;

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }

        public static class CopyAreasBean implements Serializable {
            private String paramId;
            private String paramName;

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }

        public static class CopyDetailsBean implements Serializable {
            private String paramId;
            private String paramName;

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }

        public static class CopyStypesBean implements Serializable {
            private String paramId;
            private String paramName;

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }

        public static class IncomeTypesBean implements Serializable {
            private String paramId;
            private String paramName;

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }

        public static class LanguagesBean implements Serializable {
            private String paramId;
            private String paramName;

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }

        public static class ModesBean implements Serializable {
            private String paramId;
            private String paramName;

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }

        public static class MvContentTypesBean implements Serializable {
            private String paramId;
            private String paramName;

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }

        public static class MvTypesBean implements Serializable {
            private String paramId;
            private String paramName;

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }

        public static class RelativeMovieSongTypesBean implements Serializable {
            private String paramId;
            private String paramName;

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }

        public static class RelativeMovieTypesBean implements Serializable {
            private String paramId;
            private String paramName;

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }
    }
}

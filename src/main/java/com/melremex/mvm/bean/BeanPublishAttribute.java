/*
 * Carries the option catalogue for publishing a product in twelve lists: copyStypes, copyDetails,
 * copyAreas, incomeTypes, modes, fileTypes, languages, categorys, contents, areas, buys and trans.
 * Every entry holds a paramId and a paramName. Most kinds also hold a boolean flag that only its
 * setter changes, so a form can mark chosen options on the entries themselves instead of in a
 * parallel structure. FileTypesBean and LanguagesBean carry no flag, and TransBean has a flag with
 * only a getter. Lists are null until assigned reflectively, and every flag starts false.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanPublishAttribute {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * No list is initialised, so each getter may return null; iterate only after a null check.
         */
        private List<CopyStypesBean> copyStypes;
        private List<CopyDetailsBean> copyDetails;
        private List<CopyAreasBean> copyAreas;
        private List<IncomeTypesBean> incomeTypes;
        private List<ModesBean> modes;
        private List<FileTypesBean> fileTypes;
        private List<LanguagesBean> languages;
        private List<CategorysBean> categorys;
        private List<ContentsBean> contents;
        private List<AreasBean> areas;
        private List<BuysBean> buys;
        private List<TransBean> trans;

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

        public List<FileTypesBean> getFileTypes() {
            return fileTypes;
        }

        public List<LanguagesBean> getLanguages() {
            return languages;
        }

        public List<CategorysBean> getCategorys() {
            return categorys;
        }

        public List<ContentsBean> getContents() {
            return contents;
        }

        public List<AreasBean> getAreas() {
            return areas;
        }

        public List<BuysBean> getBuys() {
            return buys;
        }

        public List<TransBean> getTrans() {
            return trans;
        }

        public static class AreasBean {
            /**
             * Starts false and is written only by setAreasStatus, so per-entry choice lives on the
             * entry itself.
             */
            private boolean areasStatus;
            private String paramId;
            private String paramName;

            public void setAreasStatus(boolean areasStatus) {
                this.areasStatus = areasStatus;
            }

            public boolean isAreasStatus() {
                return areasStatus;
            }

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }

        public static class BuysBean {
            /**
             * Same pattern as AreasBean: a flag that starts false and changes only through
             * setBuysStatus.
             */
            private boolean buysStatus;
            private String paramName;
            private String paramId;

            public void setBuysStatus(boolean buysStatus) {
                this.buysStatus = buysStatus;
            }

            public boolean isBuysStatus() {
                return buysStatus;
            }

            public String getParamName() {
                return paramName;
            }

            public String getParamId() {
                return paramId;
            }
        }

        public static class CategorysBean {
            /**
             * The field name is singular while the list is named categorys; the accessors follow
             * the field name, so they are isCategoryStatus and setCategoryStatus.
             */
            private boolean categoryStatus;
            private String paramId;
            private String paramName;

            public void setCategoryStatus(boolean categoryStatus) {
                this.categoryStatus = categoryStatus;
            }

            public boolean isCategoryStatus() {
                return categoryStatus;
            }

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }

        public static class ContentsBean {
            /**
             * Starts false and changes only through setContentStatus, so clearing a choice means
             * setting it back to false explicitly.
             */
            private boolean contentStatus;
            private String paramId;
            private String paramName;

            public void setContentStatus(boolean contentStatus) {
                this.contentStatus = contentStatus;
            }

            public boolean isContentStatus() {
                return contentStatus;
            }

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }

        public static class CopyAreasBean {
            /**
             * CopyAreasBean and CopyDetailsBean both name their flag copyStatus and are otherwise
             * identical, but they are distinct types, so one cannot stand in for the other.
             */
            private boolean copyStatus;
            private String paramId;
            private String paramName;

            public void setCopyStatus(boolean copyStatus) {
                this.copyStatus = copyStatus;
            }

            public boolean isCopyStatus() {
                return copyStatus;
            }

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }

        public static class CopyDetailsBean {
            private boolean copyStatus;
            private String paramId;
            private String paramName;

            public void setCopyStatus(boolean copyStatus) {
                this.copyStatus = copyStatus;
            }

            public boolean isCopyStatus() {
                return copyStatus;
            }

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }

        public static class CopyStypesBean {
            /**
             * The word status comes first in this name, so the accessors are isStatusCopyStypes
             * and setStatusCopyStypes, unlike the naming used by the other beans.
             */
            private boolean statusCopyStypes;
            private String paramName;
            private String paramId;

            public void setStatusCopyStypes(boolean statusCopyStypes) {
                this.statusCopyStypes = statusCopyStypes;
            }

            public boolean isStatusCopyStypes() {
                return statusCopyStypes;
            }

            public String getParamName() {
                return paramName;
            }

            public String getParamId() {
                return paramId;
            }
        }

        public static class FileTypesBean {
            /**
             * No flag here, so a choice among file types must be tracked outside these beans.
             */
            private String paramId;
            private String paramName;

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }

        public static class IncomeTypesBean {
            /**
             * The flag shares the class name, which gives the accessors isIncomeTypesBean and
             * setIncomeTypesBean; it plays the same per-entry role as the other status fields.
             */
            private boolean incomeTypesBean;
            private String paramId;
            private String paramName;

            public void setIncomeTypesBean(boolean incomeTypesBean) {
                this.incomeTypesBean = incomeTypesBean;
            }

            public boolean isIncomeTypesBean() {
                return incomeTypesBean;
            }

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }

        public static class LanguagesBean {
            /**
             * Like FileTypesBean, this holds only a name and an id, with no selection state.
             */
            private String paramName;
            private String paramId;

            public String getParamName() {
                return paramName;
            }

            public String getParamId() {
                return paramId;
            }
        }

        public static class ModesBean {
            private String paramName;
            private String paramId;
            /**
             * Starts false and changes only through setModeStatus.
             */
            private boolean modeStatus;

            public String getParamName() {
                return paramName;
            }

            public String getParamId() {
                return paramId;
            }

            public void setModeStatus(boolean modeStatus) {
                this.modeStatus = modeStatus;
            }

            public boolean isModeStatus() {
                return modeStatus;
            }
        }

        public static class TransBean {
            /**
             * Has a getter but no setter, so within this code transStatus keeps its initial value
             * unless it is assigned reflectively.
             */
            private boolean transStatus;
            private String paramId;
            private String paramName;

            public boolean isTransStatus() {
                return transStatus;
            }

            public String getParamId() {
                return paramId;
            }

            public String getParamName() {
                return paramName;
            }
        }
    }
}

/*
 * Serializable list of labels, each with a name, an id and a select flag. Every label field has a
 * setter, so entries can be built or edited directly on the objects returned by getData.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class IndividualLabelBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String labelName;
        /**
         * A primitive boolean, so it starts false and is never null. setSelect changes only this
         * label, and other entries keep their own flags.
         */
        private boolean select;
        private String labelId;

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }
    }
}

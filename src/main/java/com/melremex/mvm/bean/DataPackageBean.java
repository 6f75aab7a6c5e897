/*
 * Groups a name with a list of name-only items and a mutable selection flag. Both levels implement
 * Serializable, so a whole package can be passed as serialized data.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class DataPackageBean implements Serializable {
    private String name;
    private List<DataBean> dataBeanList;
    /**
     * Starts false because the constructor never sets it; only setSelect changes it afterwards.
     */
    private boolean select;

    public DataPackageBean(String name, List<DataBean> dataBeanList) {
        this.name = name;
        this.dataBeanList = dataBeanList;
    }

    public String getName() {
        return name;
    }

    public List<DataBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Must be Serializable as well, because serializing a package also serializes every element of
     * its list.
     */
    public static class DataBean implements Serializable {
        private String name;

        public DataBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}

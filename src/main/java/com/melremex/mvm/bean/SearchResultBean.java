/*
 * Groups search hits under one type label and a count: type and num describe the group, and
 * dataBeanList holds the hits. Each hit is a DataBean of product id, sub-type, picture, title,
 * three name fields, a grade and a type id. Neither class implements Serializable, and every field
 * has a setter, so instances can be built and filled by hand.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class SearchResultBean {

    private String type;
    /**
     * num is a string and is never checked against dataBeanList; nothing here keeps the two in
     * step.
     */
    private String num;
    /**
     * Null until setDataBeanList is called. The setter stores the given list itself, so later
     * changes to that list show here.
     */
    private List<DataBean> dataBeanList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<DataBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setDataBeanList(List<DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public static class DataBean {
        private String productId;
        private String subType;
        private String pic;
        private String title;
        private String name1;
        private String name2;
        private String name3;
        private String grade;
        private String typeId;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName1() {
            return name1;
        }

        public void setName1(String name1) {
            this.name1 = name1;
        }

        public String getName2() {
            return name2;
        }

        public void setName2(String name2) {
            this.name2 = name2;
        }

        public String getName3() {
            return name3;
        }

        public void setName3(String name3) {
            this.name3 = name3;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

    /**
     * Declared explicitly because the full constructor below would otherwise remove the default
     * no-argument constructor.
     */
    public DataBean() {
    }
    
    /**
     * Arguments are taken by position and all are strings. Swapping two of them, for example title
     * and pic, still compiles and only shows up as wrong data.
     */
    public DataBean(String productId, String subType, String pic, String title, String name1, String name2,
                    String name3, String grade, String typeId) {
        this.productId = productId;
        this.subType = subType;
        this.pic = pic;
        this.title = title;
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.grade = grade;
        this.typeId = typeId;
    }
    }
}

/*
 * Carries a set of text descriptors plus two lists of ActorNameBean as one Serializable value
 * object. The sole constructor takes all eleven values at once; after that, each field can be read
 * or replaced on its own, and nothing validates or derives a value. The two list fields are filled
 * from raw List parameters, so their element type depends on what the caller passes.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field makes bytes written with the old shape fail to read, with
 * InvalidClassException.
 */
public class BeanBaseInfo implements Serializable{
    private String productCategory;
    private String typeIds;
    private String productArea;
    private String productName;
    /**
     * Serializing this object succeeds only if both list objects and every element in them are
     * Serializable; otherwise ObjectOutputStream throws NotSerializableException.
     */
    private List<BeanContentPublishRequest.ActorNameBean> productAuthor;
    private List<BeanContentPublishRequest.ActorNameBean> productActor;
    private String productTime;
    private String productUpdate;
    private String productTitle;
    private String productDescription;
    private String aliasName;

    /**
     * aliasName is the fifth argument even though it is assigned last: in new BeanBaseInfo(cat,
     * ids, area, name, alias, authors, actors, ...) the fifth value goes into aliasName. Swapping
     * two adjacent String arguments still compiles and silently puts values in the wrong fields.
     */
    public BeanBaseInfo(String productCategory, String typeIds, String productArea, String productName, String aliasName, List productAuthor, List productActor, String productTime, String productUpdate, String productTitle, String productDescription) {
        this.productCategory = productCategory;
        this.typeIds = typeIds;
        this.productArea = productArea;
        this.productName = productName;
        // The List parameters are raw, so element types are not checked here, yet the getters
        // return them as lists of ActorNameBean (the director and actor names of PublishBaseInfo).
        this.productAuthor = productAuthor;
        this.productActor = productActor;
        this.productTime = productTime;
        this.productUpdate = productUpdate;
        this.productTitle = productTitle;
        this.productDescription = productDescription;
        this.aliasName = aliasName;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getTypeIds() {
        return typeIds;
    }

    public void setTypeIds(String typeIds) {
        this.typeIds = typeIds;
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public List<BeanContentPublishRequest.ActorNameBean> getProductAuthor() {
        return productAuthor;
    }

    /**
     * Takes a raw List, as the constructor does. A wrong element type passes here and fails with
     * ClassCastException only when a caller reads that element as ActorNameBean.
     */
    public void setProductAuthor(List productAuthor) {
        this.productAuthor = productAuthor;
    }

    public List<BeanContentPublishRequest.ActorNameBean> getProductActor() {
        return productActor;
    }

    public void setProductActor(List productActor) {
        this.productActor = productActor;
    }

    public String getProductTime() {
        return productTime;
    }

    public void setProductTime(String productTime) {
        this.productTime = productTime;
    }

    public String getProductUpdate() {
        return productUpdate;
    }

    public void setProductUpdate(String productUpdate) {
        this.productUpdate = productUpdate;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }
}

/*
 * Carries one goods entry's name, second-level category name and id, purchase type name and id,
 * and unit price, all as plain strings. The single constructor fills all six at once, the setters
 * replace them one at a time, and toString renders them as text. No value is parsed, checked or
 * kept in step with another.
 */
package com.melremex.mvm.bean;

// 作品商品信息(第一页展示的信息)
public class BeanPublishListView {
    
    // 商品名称
    private String goodsName;
    
    // 二级分类
    private String goodsZs;
    
    // 二级分类id
    private String goodsZsId;
    
    // 购买类型
    private String goodsBuyType;
    
    // 购买类型id
    private String goodsBuyTypeId;
    
    // 单价
    private String goodsUnivalent;
    
    /**
     * Arguments map to fields in declared order, so ("A", "Drama", "3", "Buyout", "1", "9.90")
     * sets goodsName to "A" and goodsUnivalent to "9.90". There is no no-argument constructor, so
     * every instance starts from these six values, nulls included.
     */
    public BeanPublishListView(String goodsName, String goodsZs, String goodsZsId, String goodsBuyType, String goodsBuyTypeId, String goodsUnivalent) {
        this.goodsName = goodsName;
        this.goodsZs = goodsZs;
        this.goodsZsId = goodsZsId;
        this.goodsBuyType = goodsBuyType;
        this.goodsBuyTypeId = goodsBuyTypeId;
        this.goodsUnivalent = goodsUnivalent;
    }

    
    public String getGoodsName() {
        return goodsName;
    }
    
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    
    public String getGoodsZs() {
        return goodsZs;
    }
    
    public void setGoodsZs(String goodsZs) {
        this.goodsZs = goodsZs;
    }
    
    public String getGoodsZsId() {
        return goodsZsId;
    }
    
    public void setGoodsZsId(String goodsZsId) {
        this.goodsZsId = goodsZsId;
    }
    
    public String getGoodsBuyType() {
        return goodsBuyType;
    }
    
    public void setGoodsBuyType(String goodsBuyType) {
        this.goodsBuyType = goodsBuyType;
    }
    
    
    public String getGoodsBuyTypeId() {
        return goodsBuyTypeId;
    }
    
    public void setGoodsBuyTypeId(String goodsBuyTypeId) {
        this.goodsBuyTypeId = goodsBuyTypeId;
    }
    
    public String getGoodsUnivalent() {
        return goodsUnivalent;
    }
    
    /**
     * The price stays a string, so any number format or currency text passes through unchanged.
     */
    public void setGoodsUnivalent(String goodsUnivalent) {
        this.goodsUnivalent = goodsUnivalent;
    }

    /**
     * Each value is wrapped in single quotes, and a null prints as 'null'. The closing isUseRatio
     * entry is fixed text with nothing between its quotes.
     */
    @Override
    public String toString() {
        return "BeanPublishListView{" +
                "goodsName='" + goodsName + '\'' +
                ", goodsZs='" + goodsZs + '\'' +
                ", goodsZsId='" + goodsZsId + '\'' +
                ", goodsBuyType='" + goodsBuyType + '\'' +
                ", goodsBuyTypeId='" + goodsBuyTypeId + '\'' +
                ", goodsUnivalent='" + goodsUnivalent + '\'' +
                ", isUseRatio='" + '\'' +
                '}';
    }
}

/*
 * Holds three strings, productMode, buyStyle and price, set together by the constructor and
 * printable through toString.
 */
package com.melremex.mvm.bean;

public class BeanUpListView {

    private String productMode;
    private String buyStyle;
    /**
     * Kept as text; nothing here parses it or checks that it is a number.
     */
    private String price;

    public BeanUpListView(String productMode, String buyStyle, String price) {
        this.productMode = productMode;
        this.buyStyle = buyStyle;
        this.price = price;
    }

    public String getProductMode() {
        return productMode;
    }

    public void setProductMode(String productMode) {
        this.productMode = productMode;
    }

    public String getBuyStyle() {
        return buyStyle;
    }

    public void setBuyStyle(String buyStyle) {
        this.buyStyle = buyStyle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * For inputs A, B and 9.9 this builds BeanUpListView{productMode='A', buyStyle='B',
     * price='9.9'}. A null field prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "BeanUpListView{" +
                "productMode='" + productMode + '\'' +
                ", buyStyle='" + buyStyle + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}

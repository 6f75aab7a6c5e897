/*
 * Plain Serializable holder of four String values, transportType, transportModel, isStock and
 * stockNum, whose getters and setters store and return them unchanged; all start null.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

public class BeanSetPrice implements Serializable {

    private String transportType;
    private String transportModel;
    /**
     * Text rather than boolean, so any string is accepted; Boolean.parseBoolean would turn every
     * value except "true" (any letter case) into false.
     */
    private String isStock;
    private String stockNum;

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getTransportModel() {
        return transportModel;
    }

    public void setTransportModel(String transportModel) {
        this.transportModel = transportModel;
    }

    public String getIsStock() {
        return isStock;
    }

    public void setIsStock(String isStock) {
        this.isStock = isStock;
    }

    /**
     * Numeric use needs parsing, and Integer.parseInt throws NumberFormatException for null or
     * non-digit text.
     */
    public String getStockNum() {
        return stockNum;
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }
}

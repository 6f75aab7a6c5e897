/*
 * Holds the labels and y-axis number format for one chart series, as built in the
 * OperationLineLayoutFactory lists. Values are set through the four-argument constructor or the
 * setters and are read back exactly as stored.
 */
package com.melremex.mvm.widget.operation;

import java.io.Serializable;
import java.text.NumberFormat;

/**
 * The object serializes only when its field values do. String and java.text.NumberFormat
 * implementations such as DecimalFormat are Serializable, but any other CharSequence must be as
 * well.
 */
public class SettingData implements Serializable{
    private CharSequence dataNavigationTitle;
    private CharSequence dataLeftTitle;
    /**
     * Holds the unit suffix shown with the axis, such as "（%）", or an empty string when the series
     * has no unit.
     */
    private CharSequence dataYDescription;
    private NumberFormat dataYFormat;

    /**
     * Leaves every field null until the setters are called.
     */
    public SettingData(){
    }
    public SettingData(CharSequence dataNavigationTitle, CharSequence dataLeftTitle, CharSequence dataYDescription, NumberFormat dataYFormat) {
        this.dataNavigationTitle = dataNavigationTitle;
        this.dataLeftTitle = dataLeftTitle;
        this.dataYDescription = dataYDescription;
        this.dataYFormat = dataYFormat;
    }

    public CharSequence getDataNavigationTitle() {
        return dataNavigationTitle;
    }

    public void setDataNavigationTitle(CharSequence dataNavigationTitle) {
        this.dataNavigationTitle = dataNavigationTitle;
    }

    public CharSequence getDataLeftTitle() {
        return dataLeftTitle;
    }

    public void setDataLeftTitle(CharSequence dataLeftTitle) {
        this.dataLeftTitle = dataLeftTitle;
    }

    public CharSequence getDataYDescription() {
        return dataYDescription;
    }

    public void setDataYDescription(CharSequence dataYDescription) {
        this.dataYDescription = dataYDescription;
    }

    public NumberFormat getDataYFormat() {
        return dataYFormat;
    }

    public void setDataYFormat(NumberFormat dataYFormat) {
        this.dataYFormat = dataYFormat;
    }
}

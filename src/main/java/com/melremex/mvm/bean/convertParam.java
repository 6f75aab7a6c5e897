package com.melremex.mvm.bean;

import java.io.Serializable;

/**
 * 一项转制参数：制式、目标格式、排次号
 */
public class convertParam implements Serializable {
    private String mode;
    private String format;
    private String movieNum;

    public convertParam(String mode, String format, String movieNum) {
        this.mode = mode;
        this.format = format;
        this.movieNum = movieNum;
    }

    public String getFormat() {
        return format;
    }

    public void setMovieNum(String movieNum) {
        this.movieNum = movieNum;
    }
}

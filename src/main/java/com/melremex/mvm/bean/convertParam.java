/*
 * Holds one conversion choice: mode, format and movie number, all set by the constructor. After
 * that, only format can be read and only movieNum changed; mode has neither getter nor setter.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

/**
 * 一种转制格式：制式、格式和影片编号（随影片一起提交）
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

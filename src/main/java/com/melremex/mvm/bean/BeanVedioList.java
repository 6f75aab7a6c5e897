/*
 * Holds a list of file entries as strings together with their combined length, which is also
 * stored as a string.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanVedioList {
    private List<String> files;
    private String allFileLength;

    public List<String> getFiles() {
        return files;
    }

    public String getAllFileLength() {
        return allFileLength;
    }
}

/*
 * Reads fields from a JSON reply string. Each method parses the text, tests one field and returns
 * false if the field fails the test or if parsing or lookup throws, after printing the stack
 * trace.
 */
package com.melremex.mvm.utils;

import org.json.JSONObject;

/**
 * JSON解析工具类
 */
public class ParseJson {

    /**
     * 解析controller返回的status字段，
     */
    public static boolean dataStatus(String json) {
        boolean status = false;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            // Returns true only when status equals the string "1". A missing key or malformed JSON
            // is caught below and leaves false.
            if (jsonObject.getString("status").equals("1")) {
                status = true;
            } else {
                status = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * 解析controller返回的data中的total字段，不为0时返回true
     */
    public static boolean dataToatal(String json) {
        boolean status = false;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.getJSONObject("data");
            // Reads data.total. Any non-zero total returns true, and a missing data object or
            // total field returns false.
            int total = data.getInt("total");
            if (total == 0) {
                status = false;
            } else {
                status = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }
}

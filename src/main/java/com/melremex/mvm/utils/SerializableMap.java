/*
 * Serializable holder for a string map and an untyped map, so both can travel in an Intent or
 * Bundle. Serialization succeeds only if both maps and their contents are serializable.
 */
package com.melremex.mvm.utils;

import java.io.Serializable;
import java.util.Map;

/**
 * 可序列化的Map，用于在Intent中传递发布流程的暂存数据
 */
public class SerializableMap implements Serializable {

    private Map<String, String> map;
    private Map mapList;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    /**
     * 列表数据，键为字段名，值为该字段的列表（元素类型随发布类型而定）
     */
    public Map getMapList() {
        return mapList;
    }

    public void setMapList(Map mapList) {
        this.mapList = mapList;
    }
}

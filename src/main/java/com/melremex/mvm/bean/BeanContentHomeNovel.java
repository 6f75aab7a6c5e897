package com.melremex.mvm.bean;

/**
 * The home page's literary works list: the same reply as the works search (data.list of works),
 * so its DataBean and ListBean are BeanContent's.
 */
public class BeanContentHomeNovel extends BeanContent {
}

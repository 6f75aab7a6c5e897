/*
 * Declares two private strings, a resource file type and a language.
 */
package com.melremex.mvm.bean;

public class BeanPublishMovieDetails {

    // 资源类型
    private String fileType;

    // 语言
    private String Language;
}

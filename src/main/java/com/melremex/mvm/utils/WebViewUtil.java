/*
 * Finds a WebView by id, clears its cache and history, and applies one fixed set of settings.
 * JavaScript, DOM storage and geolocation are on; file and content access are on; cross-origin
 * access from file URLs is off; wide viewport, overview mode and single-column layout are set. The
 * Activity and View overloads differ only in where findViewById searches, so any settings change
 * must be made in both.
 */
package com.melremex.mvm.utils;

import android.app.Activity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtil {

    /**
     * 初始化界面
     */
    public static WebView init(Activity activity, int resouce) {
        // If the id is not in the layout, findViewById returns null and the next call throws
        // NullPointerException.
        WebView mWebView = activity.findViewById(resouce);
        //清除webview缓存
        mWebView.clearCache(true);
        //清除历史记录
        mWebView.clearHistory();
        // clearCache(true) also removes disk cache files, so a page loaded after init starts with
        // no cached resources.
        WebSettings settings = mWebView.getSettings();
        mWebView.getSettings().setBlockNetworkImage(false);

        settings.setJavaScriptEnabled(true);//支持js

        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小

        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);// 设置默认缩放页面

        settings.setDefaultTextEncodingName("UTF-8");

        // 页面内容自适应
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        settings.setAllowFileAccess(true);//允许访问文件
        settings.setBuiltInZoomControls(false);//关闭内置缩放控件
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);//启用DOM存储

        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        return mWebView;
    }

    /**
     * 初始化界面
     */
    public static WebView init(View view, int resouce) {
        // Same as the Activity overload, but the id is searched only inside this view's hierarchy.
        WebView mWebView = view.findViewById(resouce);
        //清除webview缓存
        mWebView.clearCache(true);
        //清除历史记录
        mWebView.clearHistory();
        WebSettings settings = mWebView.getSettings();
        mWebView.getSettings().setBlockNetworkImage(false);

        settings.setJavaScriptEnabled(true);//支持js

        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小

        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);// 设置默认缩放页面

        settings.setDefaultTextEncodingName("UTF-8");

        // 页面内容自适应
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        settings.setAllowFileAccess(true);//允许访问文件
        settings.setBuiltInZoomControls(false);//关闭内置缩放控件
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);//启用DOM存储

        settings.setAllowContentAccess(true);

        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        return mWebView;
    }

}

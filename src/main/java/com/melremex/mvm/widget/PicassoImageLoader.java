package com.melremex.mvm.widget;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * 交给 GalleryFinal（CoreConfig）的图片加载器。选图页是系统自带的选择器，缩略图由它自己显示，
 * 所以这里没有要加载的内容
 */
public class PicassoImageLoader implements ImageLoader {
}

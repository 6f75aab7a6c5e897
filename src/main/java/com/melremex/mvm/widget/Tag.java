/*
 * Plain serializable data holder for one tag: an id, a title, a checked flag, and integer ids for
 * a background and for left and right drawables. The no-argument constructor leaves every field at
 * its default. The two-argument constructor sets only the id and the title.
 */
package com.melremex.mvm.widget;

import java.io.Serializable;

/**
 * 标签模型
 * 
 */
public class Tag implements Serializable {

	/**
	 * Fixed so that Java serialization keeps accepting saved instances after the class changes.
	 */
	private static final long serialVersionUID = 2684657309332033242L;

	private int backgroundResId;
	private String id;
	private int leftDrawableResId;
	private int rightDrawableResId;
	private String title;
	private boolean isChecked;

	public Tag() {

	}

	public Tag(String id, String title) {
		this.id = id;
		this.title = title;
	}

	public int getBackgroundResId() {
		return backgroundResId;
	}

	public String getId() {
		return id;
	}

	public int getLeftDrawableResId() {
		return leftDrawableResId;
	}

	public int getRightDrawableResId() {
		return rightDrawableResId;
	}

	public String getTitle() {
		return title;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setBackgroundResId(int backgroundResId) {
		this.backgroundResId = backgroundResId;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLeftDrawableResId(int leftDrawableResId) {
		this.leftDrawableResId = leftDrawableResId;
	}

	public void setRightDrawableResId(int rightDrawableResId) {
		this.rightDrawableResId = rightDrawableResId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}

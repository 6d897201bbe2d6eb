/*
 * Mutable record of one channel: a position index, string id, caption, thumbnail path and iNum,
 * with plain getters and setters. Nothing validates the values, so an unset string is null and an
 * unset int is 0.
 */
package com.mobile.common.vo;

/**
 * One channel of a host or of a favourite group.
 */
public class Channel {

	/**
	 * The live view example prints this as the channel's position.
	 */
	private int index;
	private String strId;
	private String strCaption;
	private String strThumbnailPath;
	private int iNum;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getStrId() {
		return strId;
	}

	public void setStrId(String strId) {
		this.strId = strId;
	}

	public String getStrCaption() {
		return strCaption;
	}

	public void setStrCaption(String strCaption) {
		this.strCaption = strCaption;
	}

	public String getStrThumbnailPath() {
		return strThumbnailPath;
	}

	public void setStrThumbnailPath(String strThumbnailPath) {
		this.strThumbnailPath = strThumbnailPath;
	}

	public int getiNum() {
		return iNum;
	}

	public void setiNum(int iNum) {
		this.iNum = iNum;
	}
}

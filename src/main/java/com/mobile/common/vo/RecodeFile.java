/*
 * Mutable record of one locally stored picture or recording. It holds an index, id, file name and
 * save path, a start and an end each split into date and time strings, size, type, a channel id
 * and an image string. All values are stored as given; dates and times are not parsed, so the
 * record is only as consistent as the caller makes it.
 */
package com.mobile.common.vo;

/**
 * A local picture or recording record.
 */
public class RecodeFile {

	private int index;
	private String strId;
	private String strFileName;
	/**
	 * The file name and save path are kept separately, and nothing here joins them.
	 */
	private String strSavePath;
	private String strStartDate;
	private String strStartTime;
	private String strEndDate;
	private String strEndTime;
	/**
	 * An int size cannot hold a length above Integer.MAX_VALUE, which is 2147483647 bytes.
	 */
	private int iFileSize;
	private int iFileType;
	/**
	 * Holds a channel id as a string; nothing here checks that such a channel exists.
	 */
	private String strChannelId;
	private String strImage;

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

	public String getStrFileName() {
		return strFileName;
	}

	public void setStrFileName(String strFileName) {
		this.strFileName = strFileName;
	}

	public String getStrSavePath() {
		return strSavePath;
	}

	public void setStrSavePath(String strSavePath) {
		this.strSavePath = strSavePath;
	}

	public String getStrStartDate() {
		return strStartDate;
	}

	public void setStrStartDate(String strStartDate) {
		this.strStartDate = strStartDate;
	}

	public String getStrStartTime() {
		return strStartTime;
	}

	public void setStrStartTime(String strStartTime) {
		this.strStartTime = strStartTime;
	}

	public String getStrEndDate() {
		return strEndDate;
	}

	public void setStrEndDate(String strEndDate) {
		this.strEndDate = strEndDate;
	}

	public String getStrEndTime() {
		return strEndTime;
	}

	public void setStrEndTime(String strEndTime) {
		this.strEndTime = strEndTime;
	}

	public int getiFileSize() {
		return iFileSize;
	}

	public void setiFileSize(int iFileSize) {
		this.iFileSize = iFileSize;
	}

	public int getiFileType() {
		return iFileType;
	}

	public void setiFileType(int iFileType) {
		this.iFileType = iFileType;
	}

	public String getStrChannelId() {
		return strChannelId;
	}

	public void setStrChannelId(String strChannelId) {
		this.strChannelId = strChannelId;
	}

	public String getStrImage() {
		return strImage;
	}

	public void setStrImage(String strImage) {
		this.strImage = strImage;
	}
}

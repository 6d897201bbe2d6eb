/*
 * Mutable record of one peripheral on a host: string id, number iNum, caption, default flag, model
 * and type. CameraSetupTest sets the id, number, caption and type, then reads the caption and type
 * back from the host's list.
 */
package com.mobile.common.vo;

/**
 * An external device attached to a host.
 */
public class ExternalDeviceInfo {

	private String strId;
	private int iNum;
	private String strCaption;
	/**
	 * The default flag is an int, not a boolean.
	 */
	private int isDefault;
	private int iModel;
	private int iType;

	public String getStrId() {
		return strId;
	}

	public void setStrId(String strId) {
		this.strId = strId;
	}

	public int getiNum() {
		return iNum;
	}

	public void setiNum(int iNum) {
		this.iNum = iNum;
	}

	public String getStrCaption() {
		return strCaption;
	}

	public void setStrCaption(String strCaption) {
		this.strCaption = strCaption;
	}

	public int getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}

	public int getiModel() {
		return iModel;
	}

	public void setiModel(int iModel) {
		this.iModel = iModel;
	}

	public int getiType() {
		return iType;
	}

	public void setiType(int iType) {
		this.iType = iType;
	}
}

/*
 * Mutable record of one device as the host list gives it. It holds identity and captions, product
 * and type data, counts, online and connection state, address and port, two credential pairs,
 * update info, and its channel and external device lists. Every field is a plain getter/setter
 * pair with no checks and no derived values, so iChannelCount and the channels list are kept
 * separately and can disagree. The live view example fills the caption, product id, channel count,
 * address and port before adding a host. It reads strId only from the copy the host list returns.
 */
package com.mobile.common.vo;

import java.util.List;

/**
 * A device (host) with its channels, as getAllHosts and the host queries read it.
 */
public class Host {

	/**
	 * The tests pass this id as the key to sdkLogonHost, manageExternalDevice and
	 * getPeripheralName; it is null until set.
	 */
	private String strId;
	private String strCaption;
	private String strQrcode;
	private String strDevTypeCaption;
	private String strProductId;
	private String strFuncList;
	private int iDevTypeId;
	/**
	 * Nothing in this class builds or trims the channels list from this count.
	 */
	private int iChannelCount;
	private int iAlarmInCount;
	private int publicStatus;
	private String strOwnerId;
	/**
	 * Online state is an int flag, while needUpdate below is a boolean.
	 */
	private int isOnline;
	private int iConnType;
	private int iSubConnType;
	private String address;
	/**
	 * The server pair and the device pair below are two separate username/password pairs.
	 */
	private String serverUsername;
	private String serverPassword;
	private String username;
	private String password;
	/**
	 * The port is a plain int, so values outside 0 to 65535 are accepted here.
	 */
	private int iPort;
	private String wgVersion;
	private boolean needUpdate;
	private String strAblity;
	/**
	 * Null until set, so looping over getChannels() on a host that never got a list throws
	 * NullPointerException.
	 */
	private List<Channel> channels;
	/**
	 * CameraSetupTest expects exactly one entry here after one successful manageExternalDevice
	 * call.
	 */
	private List<ExternalDeviceInfo> extDevInfos;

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

	public String getStrQrcode() {
		return strQrcode;
	}

	public void setStrQrcode(String strQrcode) {
		this.strQrcode = strQrcode;
	}

	public String getStrDevTypeCaption() {
		return strDevTypeCaption;
	}

	public void setStrDevTypeCaption(String strDevTypeCaption) {
		this.strDevTypeCaption = strDevTypeCaption;
	}

	public String getStrProductId() {
		return strProductId;
	}

	public void setStrProductId(String strProductId) {
		this.strProductId = strProductId;
	}

	public String getStrFuncList() {
		return strFuncList;
	}

	public void setStrFuncList(String strFuncList) {
		this.strFuncList = strFuncList;
	}

	public int getiDevTypeId() {
		return iDevTypeId;
	}

	public void setiDevTypeId(int iDevTypeId) {
		this.iDevTypeId = iDevTypeId;
	}

	public int getiChannelCount() {
		return iChannelCount;
	}

	public void setiChannelCount(int iChannelCount) {
		this.iChannelCount = iChannelCount;
	}

	public int getiAlarmInCount() {
		return iAlarmInCount;
	}

	public void setiAlarmInCount(int iAlarmInCount) {
		this.iAlarmInCount = iAlarmInCount;
	}

	public int getPublicStatus() {
		return publicStatus;
	}

	public void setPublicStatus(int publicStatus) {
		this.publicStatus = publicStatus;
	}

	public String getStrOwnerId() {
		return strOwnerId;
	}

	public void setStrOwnerId(String strOwnerId) {
		this.strOwnerId = strOwnerId;
	}

	public int getIsOnline() {
		return isOnline;
	}

	public void setIsOnline(int isOnline) {
		this.isOnline = isOnline;
	}

	public int getiConnType() {
		return iConnType;
	}

	public void setiConnType(int iConnType) {
		this.iConnType = iConnType;
	}

	public int getiSubConnType() {
		return iSubConnType;
	}

	public void setiSubConnType(int iSubConnType) {
		this.iSubConnType = iSubConnType;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getServerUsername() {
		return serverUsername;
	}

	public void setServerUsername(String serverUsername) {
		this.serverUsername = serverUsername;
	}

	public String getServerPassword() {
		return serverPassword;
	}

	public void setServerPassword(String serverPassword) {
		this.serverPassword = serverPassword;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getiPort() {
		return iPort;
	}

	public void setiPort(int iPort) {
		this.iPort = iPort;
	}

	public String getWgVersion() {
		return wgVersion;
	}

	public void setWgVersion(String wgVersion) {
		this.wgVersion = wgVersion;
	}

	public boolean isNeedUpdate() {
		return needUpdate;
	}

	public void setNeedUpdate(boolean needUpdate) {
		this.needUpdate = needUpdate;
	}

	public String getStrAblity() {
		return strAblity;
	}

	public void setStrAblity(String strAblity) {
		this.strAblity = strAblity;
	}

	public List<Channel> getChannels() {
		return channels;
	}

	public void setChannels(List<Channel> channels) {
		this.channels = channels;
	}

	public List<ExternalDeviceInfo> getExtDevInfos() {
		return extDevInfos;
	}

	public void setExtDevInfos(List<ExternalDeviceInfo> extDevInfos) {
		this.extDevInfos = extDevInfos;
	}
}

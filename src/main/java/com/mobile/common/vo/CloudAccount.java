/*
 * Mutable record tying a cloud storage account to a host through hostId, along with a cloud id, an
 * integer type and the account's username and password. Setters store values as given with no
 * checks, and unset strings read back as null.
 */
package com.mobile.common.vo;

/**
 * A cloud storage account, and the host it is linked to.
 */
public class CloudAccount {

	private String hostId;
	private String cloudId;
	private int cloudType;
	private String username;
	private String password;

	public String getHostId() {
		return hostId;
	}

	public void setHostId(String hostId) {
		this.hostId = hostId;
	}

	public String getCloudId() {
		return cloudId;
	}

	public void setCloudId(String cloudId) {
		this.cloudId = cloudId;
	}

	public int getCloudType() {
		return cloudType;
	}

	public void setCloudType(int cloudType) {
		this.cloudType = cloudType;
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
}

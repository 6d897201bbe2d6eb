/*
 * Plain bean for a logged-in account: id, username, mail, phone number and country, all strings,
 * with no checks. An unset field stays null; AccountTest expects country to read as an empty
 * string after a login.
 */
package com.mobile.common.vo;

/**
 * A logged-in account as getUserInfo reads it.
 */
public class AccountManagerEntity {

	private String id;
	private String username;
	private String mail;
	private String phoneNum;
	private String country;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}

/*
 * Mutable bean for one day of a recording strategy: an id, a week number, and four time spans,
 * each held as a start string and an end string. Nothing parses or orders the times, so a start
 * later than its end, or a span with a missing half, is stored exactly as given.
 */
package com.mobile.common.vo;

/**
 * One day of a cloud recording strategy: four time spans.
 */
public class CloudRecordTemplate {

	private String id;
	/**
	 * The week number is not range-checked, and CloudRecordStrategy chooses the day by field, not
	 * by this value.
	 */
	private int week;
	/**
	 * The times are plain strings; comparing them as strings only gives time order if every value
	 * uses the same fixed-width format.
	 */
	private String oneStartTime;
	private String oneEndTime;
	private String twoStartTime;
	private String twoEndTime;
	private String threeStartTime;
	private String threeEndTime;
	private String fourStartTime;
	private String fourEndTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	public String getOneStartTime() {
		return oneStartTime;
	}

	public void setOneStartTime(String oneStartTime) {
		this.oneStartTime = oneStartTime;
	}

	public String getOneEndTime() {
		return oneEndTime;
	}

	public void setOneEndTime(String oneEndTime) {
		this.oneEndTime = oneEndTime;
	}

	public String getTwoStartTime() {
		return twoStartTime;
	}

	public void setTwoStartTime(String twoStartTime) {
		this.twoStartTime = twoStartTime;
	}

	public String getTwoEndTime() {
		return twoEndTime;
	}

	public void setTwoEndTime(String twoEndTime) {
		this.twoEndTime = twoEndTime;
	}

	public String getThreeStartTime() {
		return threeStartTime;
	}

	public void setThreeStartTime(String threeStartTime) {
		this.threeStartTime = threeStartTime;
	}

	public String getThreeEndTime() {
		return threeEndTime;
	}

	public void setThreeEndTime(String threeEndTime) {
		this.threeEndTime = threeEndTime;
	}

	public String getFourStartTime() {
		return fourStartTime;
	}

	public void setFourStartTime(String fourStartTime) {
		this.fourStartTime = fourStartTime;
	}

	public String getFourEndTime() {
		return fourEndTime;
	}

	public void setFourEndTime(String fourEndTime) {
		this.fourEndTime = fourEndTime;
	}
}

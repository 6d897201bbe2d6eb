/*
 * Mutable bean for one recording strategy: an id, a caption, three integer settings and seven
 * CloudRecordTemplate references, one per weekday field. The days are separate fields rather than
 * an array, so code that walks a whole week must call the seven getters in turn. Any of them can
 * be null until it is set. Nothing ties a template's own week value to the field it is stored in.
 */
package com.mobile.common.vo;

/**
 * A cloud recording strategy with one template per weekday.
 */
public class CloudRecordStrategy {

	private String id;
	private String caption;
	/**
	 * The enable settings are ints, not booleans, and the class does not limit them to 0 or 1.
	 */
	private int timerRecordEnable;
	private int alarmRecordEnable;
	/**
	 * This class fixes no unit for strategyTime.
	 */
	private int strategyTime;
	/**
	 * If one template object is stored in two day fields, it is shared: a change made through one
	 * getter also shows through the other.
	 */
	private CloudRecordTemplate week1template;
	private CloudRecordTemplate week2template;
	private CloudRecordTemplate week3template;
	private CloudRecordTemplate week4template;
	private CloudRecordTemplate week5template;
	private CloudRecordTemplate week6template;
	private CloudRecordTemplate week7template;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public int getTimerRecordEnable() {
		return timerRecordEnable;
	}

	public void setTimerRecordEnable(int timerRecordEnable) {
		this.timerRecordEnable = timerRecordEnable;
	}

	public int getAlarmRecordEnable() {
		return alarmRecordEnable;
	}

	public void setAlarmRecordEnable(int alarmRecordEnable) {
		this.alarmRecordEnable = alarmRecordEnable;
	}

	public int getStrategyTime() {
		return strategyTime;
	}

	public void setStrategyTime(int strategyTime) {
		this.strategyTime = strategyTime;
	}

	public CloudRecordTemplate getWeek1template() {
		return week1template;
	}

	public void setWeek1template(CloudRecordTemplate week1template) {
		this.week1template = week1template;
	}

	public CloudRecordTemplate getWeek2template() {
		return week2template;
	}

	public void setWeek2template(CloudRecordTemplate week2template) {
		this.week2template = week2template;
	}

	public CloudRecordTemplate getWeek3template() {
		return week3template;
	}

	public void setWeek3template(CloudRecordTemplate week3template) {
		this.week3template = week3template;
	}

	public CloudRecordTemplate getWeek4template() {
		return week4template;
	}

	public void setWeek4template(CloudRecordTemplate week4template) {
		this.week4template = week4template;
	}

	public CloudRecordTemplate getWeek5template() {
		return week5template;
	}

	public void setWeek5template(CloudRecordTemplate week5template) {
		this.week5template = week5template;
	}

	public CloudRecordTemplate getWeek6template() {
		return week6template;
	}

	public void setWeek6template(CloudRecordTemplate week6template) {
		this.week6template = week6template;
	}

	public CloudRecordTemplate getWeek7template() {
		return week7template;
	}

	public void setWeek7template(CloudRecordTemplate week7template) {
		this.week7template = week7template;
	}
}

/*
 * Immutable holder for one notification: the constructor sets date, heading and description once,
 * and only getters read them back.
 */
package com.bradaren.pojo;

/**
 * One notification row: the date, heading and description read from the notifications service.
 */
public class NotificationsPojo {

	private String date;
	private String heading;
	private String description;

	public NotificationsPojo(String date, String heading, String description) {
		this.date = date;
		this.heading = heading;
		this.description = description;
	}

	public String getDate() {
		return date;
	}

	public String getHeading() {
		return heading;
	}

	public String getDescription() {
		return description;
	}
}

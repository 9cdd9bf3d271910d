/*
 * Plain holder for the registration values. The seven-argument constructor fills every field and
 * the empty one leaves all of them null, and since there are no setters the values cannot change
 * afterwards.
 */
package com.bradaren.pojo;

/**
 * The values of the registration form, as sent to the registration server.
 */
public class REGISTRATIONDETAILS {

	private String emailid;
	private String name;
	private String surname;
	private String mobileNo;
	private String city;
	private String education;
	private String courseoff;

	/**
	 * Leaves every field null, and nothing shown can set them later.
	 */
	public REGISTRATIONDETAILS() {

	}

	public REGISTRATIONDETAILS(String emailid, String name, String surname,
			String mobileNo, String city, String education, String courseoff) {
		this.emailid = emailid;
		this.name = name;
		this.surname = surname;
		this.mobileNo = mobileNo;
		this.city = city;
		this.education = education;
		this.courseoff = courseoff;
	}

	public String getEmailid() {
		return emailid;
	}

	public String getName() {
		return name;
	}

	public String getSurname() {
		return surname;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public String getCity() {
		return city;
	}

	public String getEducation() {
		return education;
	}

	public String getCourseoff() {
		return courseoff;
	}
}

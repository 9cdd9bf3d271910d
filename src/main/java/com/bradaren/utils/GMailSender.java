/*
 * Sends plain text mail over SMTP. The constructor builds one Session for Gmail's server on port
 * 587 with STARTTLS and authentication, passing itself as the Authenticator, so the session calls
 * back getPasswordAuthentication for the stored user and password whenever the server asks.
 * sendMail builds a MimeMessage on that session and hands it to Transport, which connects, sends
 * and closes on each call.
 */
package com.bradaren.utils;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends plain text mail through Gmail's SMTP server, signed in as the given user.
 */
public class GMailSender extends Authenticator {

	private String user;
	private String password;
	private Session session;

	public GMailSender(String user, String password) {
		this.user = user;
		this.password = password;

		Properties props = new Properties();
		props.setProperty("mail.transport.protocol", "smtp");
		props.setProperty("mail.smtp.host", "smtp.gmail.com");
		props.setProperty("mail.smtp.port", "587");
		props.setProperty("mail.smtp.auth", "true");
		props.setProperty("mail.smtp.starttls.enable", "true");

		// Passing this registers the authenticator; without it, mail.smtp.auth would have no
		// credentials to offer.
		session = Session.getInstance(props, this);
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(user, password);
	}

	/** recipients may hold several addresses separated by commas. */
	public synchronized void sendMail(String subject, String body, String sender,
			String recipients) throws Exception {
		// The method is synchronized, so sends on one sender go out one at a time over the shared
		// session. Address and transport failures reach the caller as exceptions, because nothing
		// is caught here.
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(sender));
		// InternetAddress.parse splits the comma-separated list, so two addresses joined by a
		// comma give two TO recipients; a malformed list throws before anything is sent.
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
		message.setSubject(subject);
		message.setText(body);
		Transport.send(message);
	}
}

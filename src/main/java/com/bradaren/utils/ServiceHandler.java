/*
 * Performs a blocking HTTP GET with a new DefaultHttpClient on each call and returns the body as
 * text whatever the status code, so an error page comes back as a string rather than null.
 */
package com.bradaren.utils;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Fetches a service's answer over HTTP.
 */
public class ServiceHandler {

	public final static int GET = 1;

	public ServiceHandler() {

	}

	/**
	 * Makes the call and returns the response body, or null when the call fails. Only GET is
	 * made.
	 */
	public String makeServiceCall(String url, int method) {
		try {
			if (method == GET) {
				HttpResponse httpResponse = new DefaultHttpClient().execute(new HttpGet(url));
				// The call blocks until the whole body has been read.
				return EntityUtils.toString(httpResponse.getEntity());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}

/*
 * A small working replacement for the institute's servers, which can't be had here. Tests start it
 * in-process; stubs/hosts points the app's own host names at this machine, and
 * stubs/truststore.p12 holds the certificate that it serves for admissions.example.
 */
package com.bradaren.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POST https://admissions.example/rest/app/register keeps a registration by its email;
 * GET http://college.example/rest/vjim/getnotifications answers from stubs/notifications.json.
 */
public class InstituteServer {

	/** The registrations kept, by email, in the order they came. */
	public final Map<String, JSONObject> registrations = new LinkedHashMap<String, JSONObject>();
	/** How many times the notifications were asked for. */
	public final AtomicInteger notificationRequests = new AtomicInteger();
	private HttpsServer admissions;
	private HttpServer college;

	public void start() throws Exception {
		char[] password = "changeit".toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream("stubs/truststore.p12")) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keys.getKeyManagers(), null, null);

		admissions = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		admissions.setHttpsConfigurator(new HttpsConfigurator(tls));
		admissions.createContext("/rest/app/register", this::register);
		admissions.start();

		college = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		college.createContext("/rest/vjim/getnotifications", this::notifications);
		college.start();
	}

	public void stop() {
		admissions.stop(0);
		college.stop(0);
	}

	private void register(HttpExchange exchange) throws IOException {
		JSONObject answer = new JSONObject();
		try {
			JSONObject form = new JSONObject(new String(exchange.getRequestBody().readAllBytes(),
					StandardCharsets.UTF_8));
			String email = form.optString("email");
			String missing = email.isEmpty() ? "email" : form.optString("name").isEmpty() ? "name"
					: form.optString("mobileno").isEmpty() ? "mobile number" : null;
			synchronized (registrations) {
				if (missing != null) {
					answer.put("status", false).put("errorMessage", "The " + missing + " is required");
				} else if (registrations.containsKey(email)) {
					answer.put("status", false).put("errorMessage", email + " is already registered");
				} else {
					registrations.put(email, form);
					answer.put("status", true).put("message", "Registered " + email);
				}
			}
		} catch (JSONException e) {
			respond(exchange, 400, "{\"status\":false,\"errorMessage\":\"The request is not JSON\"}");
			return;
		}
		respond(exchange, 200, answer.toString());
	}

	private void notifications(HttpExchange exchange) throws IOException {
		notificationRequests.incrementAndGet();
		respond(exchange, 200, new String(Files.readAllBytes(Paths.get("stubs/notifications.json")),
				StandardCharsets.UTF_8));
	}

	private static void respond(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}

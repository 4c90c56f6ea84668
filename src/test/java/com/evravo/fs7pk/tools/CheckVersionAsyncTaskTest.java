package com.evravo.fs7pk.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class CheckVersionAsyncTaskTest {
	HttpServer server;

	/** A store page on this machine: /listing names version 1.5.6, /bare names none. */
	String serve() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				String page = exchange.getRequestURI().getPath().equals("/listing")
						? "<html>\n<div itemprop=\"x\">\n<script>{\"softwareVersion\": \"1.5.6\"}</script>\n</html>"
						: "<html>\nno version here\n</html>";
				byte[] body = page.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		if (server != null) server.stop(0);
	}

	static String check(String url, String version) throws Exception {
		final String[] answer = {null};
		CheckVersionAsyncTask task = new CheckVersionAsyncTask(RuntimeEnvironment.getApplication(), version);
		task.setOnSuccess(new OnPostSuccessListener() {
			public void OnSuccess(String value) {
				answer[0] = value;
			}
		});
		task.execute(url);
		long end = System.currentTimeMillis() + 10000;
		while (answer[0] == null && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return answer[0];
	}

	@Test
	public void reportsFalseOnlyWhenTheStoreNamesAnotherVersion() throws Exception {
		String host = serve();
		assertEquals("false", check(host + "/listing", "1.5.5"));
		assertEquals("true", check(host + "/listing", "1.5.6"));
		assertEquals("true", check(host + "/bare", "1.5.5"));
		server.stop(0);
		server = null;
		assertEquals("true", check(host + "/listing", "1.5.5"));
	}
}

package com.evravo.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evravo.tools.Listener.OnFailed;
import com.evravo.tools.Listener.OnSuccess;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class HttpGetTest {
	HttpServer server;
	String query;

	/** A page server on this machine: /page answers 200 with two lines, anything else 404. */
	String serve() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				query = exchange.getRequestURI().getQuery();
				boolean found = exchange.getRequestURI().getPath().equals("/page");
				byte[] body = (found ? "first line\nsecond line" : "missing").getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(found ? 200 : 404, body.length);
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

	static String get(String url, String params) throws Exception {
		final BlockingQueue<String> answer = new LinkedBlockingQueue<String>();
		http_get.setOnSuccess(new OnSuccess() {
			public void OnSuccess(String data) {
				answer.add("ok:" + data);
			}
		});
		http_get.setOnFailed(new OnFailed() {
			public void OnFailed(String error) {
				answer.add("failed:" + error);
			}
		});
		http_get.Init(url, params);
		String result = answer.poll(10, TimeUnit.SECONDS);
		assertTrue(result != null);
		return result;
	}

	@Test
	public void getAnswersTheBodyOnSuccessAndTheStatusOtherwise() throws Exception {
		String host = serve();
		assertEquals("ok:first line\nsecond line", get(host + "/page", "id=7&v=2"));
		assertEquals("id=7&v=2", query);
		assertEquals("failed:404", get(host + "/other", "id=7"));
	}

	@Test
	public void getReportsARefusedHostAndABadUrl() throws Exception {
		String host = serve();
		server.stop(0);
		server = null;
		assertEquals("failed:IOError", get(host + "/page", "id=7"));
		assertEquals("failed:URIError", get("http://127.0.0.1:1/a b", "c d"));
	}
}

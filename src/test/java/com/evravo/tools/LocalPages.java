/*
 * Serves fixed pages from the JDK's built-in HTTP server for tests, answering each known path with
 * its text and any other path with 404, and keeps the query string of the latest request.
 */
package com.evravo.tools;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** A page server on this machine: each path answers its page, any other 404. */
public class LocalPages implements HttpHandler {
	private final Map<String, String> pages;
	private final HttpServer server;
	public String query;

	public LocalPages(Map<String, String> pages) throws IOException {
		this.pages = pages;
		// Port 0 lets the system pick a free port, which url() reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		query = exchange.getRequestURI().getQuery();
		String page = pages.get(exchange.getRequestURI().getPath());
		byte[] body = (page == null ? "missing" : page).getBytes(StandardCharsets.UTF_8);
		// The length sent is the count of UTF-8 bytes, not of the string's characters.
		exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}

/*
 * Runs http_get against a LocalPages server on the loopback address and checks what its success
 * and failure listeners receive for a found page, a missing page, a refused connection and a
 * malformed URL.
 */
package com.evravo.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evravo.tools.Listener.OnFailed;
import com.evravo.tools.Listener.OnSuccess;

import org.junit.Test;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class HttpGetTest {

	static String get(String url, String params) throws Exception {
		// The listeners are set on http_get itself before each request, so each call replaces the
		// last ones; the answer is awaited for up to ten seconds, and null means none came.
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
		LocalPages pages = new LocalPages(Collections.singletonMap("/page", "first line\nsecond line"));
		try {
			assertEquals("ok:first line\nsecond line", get(pages.url("/page"), "id=7&v=2"));
			// The params reach the server unchanged, as the URL's query string.
			assertEquals("id=7&v=2", pages.query);
			assertEquals("failed:404", get(pages.url("/other"), "id=7"));
		} finally {
			pages.stop();
		}
	}

	@Test
	public void getReportsARefusedHostAndABadUrl() throws Exception {
		LocalPages pages = new LocalPages(Collections.<String, String>emptyMap());
		// Stopping the server first leaves its port closed, so the connection is refused.
		pages.stop();
		assertEquals("failed:IOError", get(pages.url("/page"), "id=7"));
		assertEquals("failed:URIError", get("http://127.0.0.1:1/a b", "c d"));
	}
}

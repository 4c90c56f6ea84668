/*
 * Runs CheckVersionAsyncTask against pages served locally by LocalPages and returns the string the
 * task reports, "true" or "false", or null if none came.
 */
package com.evravo.fs7pk.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evravo.tools.LocalPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CheckVersionAsyncTaskTest {

	static String check(String url, String version) throws Exception {
		// A one-slot array, so the anonymous listener can store the answer.
		final String[] answer = {null};
		CheckVersionAsyncTask task = new CheckVersionAsyncTask(RuntimeEnvironment.getApplication(), version);
		task.setOnSuccess(new OnPostSuccessListener() {
			public void OnSuccess(String value) {
				answer[0] = value;
			}
		});
		task.execute(url);
		long end = System.currentTimeMillis() + 10000;
		// Polls for up to ten seconds. It idles the main looper each time so the task's result,
		// delivered on that thread, gets run.
		while (answer[0] == null && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return answer[0];
	}

	@Test
	public void reportsFalseOnlyWhenTheStoreNamesAnotherVersion() throws Exception {
		Map<String, String> store = new HashMap<String, String>();
		store.put("/listing", "<html>\n<script>{\"softwareVersion\": \"1.5.6\"}</script>\n</html>");
		store.put("/bare", "<html>\nno version here\n</html>");
		LocalPages pages = new LocalPages(store);
		// Only a page that names a different version gives false. A page without a version, or a
		// server that has stopped, gives true.
		assertEquals("false", check(pages.url("/listing"), "1.5.5"));
		assertEquals("true", check(pages.url("/listing"), "1.5.6"));
		assertEquals("true", check(pages.url("/bare"), "1.5.5"));
		pages.stop();
		assertEquals("true", check(pages.url("/listing"), "1.5.5"));
	}
}

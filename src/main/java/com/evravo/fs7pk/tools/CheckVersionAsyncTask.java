/*
 * Fetches a page in the background, pulls a version string out of it and tells a listener on the
 * UI thread whether it differs from the version given to the constructor. doInBackground does the
 * network read and the comparison; onPostExecute maps the boolean result to a string for the
 * static listener.
 */
package com.evravo.fs7pk.tools;

import android.content.Context;
import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;

public class CheckVersionAsyncTask extends AsyncTask<String, Void, Boolean> {
	
	Context context;
	String oldVersion;
	String currentVersion;
	/**
	 * Static, so setting a listener on any task replaces it for every instance.
	 */
	private static OnPostSuccessListener m_OnSuccess;	
	public void setOnSuccess(OnPostSuccessListener onSuccess) {
		m_OnSuccess = onSuccess;
	}
	
	public CheckVersionAsyncTask(Context _context, String _oldVersion) {
		this.context = _context;
		this.oldVersion = _oldVersion;
	}
	
	@Override
	protected Boolean doInBackground(String... uri) {
		boolean result = false ;
	    
		    
		AndroidHttpClient httpclient = AndroidHttpClient
				.newInstance("android");

		// Only the first argument to execute is used, as the URL to POST to.
		HttpPost httppost = new HttpPost(uri[0]);

		
		BufferedReader in = null;
		try {
		     HttpResponse response = httpclient.execute(httppost);
		     
		     in = new BufferedReader(new InputStreamReader(response.getEntity()
					.getContent()));
		    
		     String line = "";
			
			String allxml = "";
			
			// pick the version number out of the store page
			Pattern pattern = Pattern.compile("\"softwareVersion\"\\W*([\\d\\.]+)");
			Matcher matcher = null;
		    while ((line = in.readLine()) != null) {
		    	matcher = pattern.matcher(line);

				if (matcher.find()) {
					// A later matching line overwrites an earlier one. Example: the line
					// "softwareVersion": 1.4.2 matches, since \W* skips the quote, colon and
					// space, and group 1 is 1.4.2.
					currentVersion = matcher.group(1);
				}
			    allxml = allxml + line;
		    }
			
	        if(currentVersion != null) {
	        	// Plain string comparison: 1.4 and 1.4.0 count as different, and any difference,
	        	// newer or older, gives true.
	        	if(!currentVersion.equals(oldVersion)) {
	        		result = true;
	        	}
	        		
	        }
	        
	    	    
	    } catch (ClientProtocolException e) {
		     // On a network error the exception is printed and result stays false.
		     e.printStackTrace();
		     
		} catch (IOException e) {
		     e.printStackTrace();
		     
		}
		finally {

			if (in != null) {
				try {
					in.close();
					in = null;
				} catch (IOException e) {
					e.printStackTrace();
	
				}
			}
			// The client is closed in every case, after the reader.
			httpclient.close();
		}
	    
	    return result;
	}
	
	@Override
    protected void onPostExecute(Boolean result) {
      super.onPostExecute(result);
	  // A differing version is reported as "false"; no match, an equal version or a failed request
	  // is reported as "true".
	  if(result) {
		  if(m_OnSuccess != null) {
			  m_OnSuccess.OnSuccess("false");
		  }
	  	} else {
	  		if(m_OnSuccess != null) {
	  			m_OnSuccess.OnSuccess("true");
	  		}
	  	}
	}
}

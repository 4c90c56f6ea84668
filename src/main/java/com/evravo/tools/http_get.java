/*
 * Performs an HTTP GET on a background thread and reports the outcome through two static
 * callbacks. Callers register an OnSuccess and an OnFailed handler with the setters, then call
 * Init. Init appends the query string to the URL and sends the request with three-second connect
 * and read timeouts. It then hands either the response body or an error text to the matching
 * handler. The handlers are static and are read only when a request finishes, so every request
 * uses whichever pair is set at that moment, and they run on the worker thread rather than the
 * caller's.
 */
package com.evravo.tools;

import com.evravo.tools.Listener.OnFailed;
import com.evravo.tools.Listener.OnSuccess;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class http_get {
    /**
     * Shared by all calls to Init; replacing a handler while a request is running changes where
     * that request reports.
     */
    private static OnSuccess m_OnSuccess;
    private static OnFailed m_OnFailed;
    public static void Init(final String URL, final String params)
    {
        Thread Data=new Thread(new Runnable(){

            @Override
            public void run() {
                try{
                    HttpGet request = new HttpGet(
                            URL+"?"+params);
                    HttpParams httpParameters = new BasicHttpParams();
                    // Set the timeout in milliseconds until a connection is established.
                    // The default value is zero, that means the timeout is not used.
                    int timeoutConnection = 3000;
                    HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
                    // Set the default socket timeout (SO_TIMEOUT)
                    // in milliseconds which is the timeout for waiting for data.
                    int timeoutSocket = 3000;
                    HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
                    // A new client is built for each request, carrying both timeouts.
                    DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);
                    StringBuilder stringBuilder = new StringBuilder();
                    HttpResponse response = httpclient.execute(request);
                    // Only exactly 200 counts as success; any other status, including other 2xx
                    // codes, is reported as its number in text, such as "404".
                    if (response.getStatusLine().getStatusCode() == 200) {
                        // With no charset given, the body is decoded with the platform default
                        // charset.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                        // Lines are joined with '\n' only between them, so "a\nb\n" comes out as
                        // "a\nb" and an empty body gives "".
                        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                            if (stringBuilder.length() != 0) {
                                stringBuilder.append("\n");
                            }
                            stringBuilder.append(line);
                        }
                        m_OnSuccess.OnSuccess(stringBuilder.toString());
                    } else {
                        m_OnFailed.OnFailed(String.valueOf(response.getStatusLine().getStatusCode()));
                    }
                    httpclient.getConnectionManager().shutdown();
                }catch(ConnectTimeoutException Timeout)
                {
                    // This handler sits before the IOException one because this exception and
                    // ClientProtocolException are both IOException subclasses. Only connect
                    // timeouts land here; a read timeout falls through to the IOError branch.
                    Timeout.printStackTrace();
                    m_OnFailed.OnFailed("連線 TimeOut 3秒");
                }
                catch(ClientProtocolException Client)
                {
                    Client.printStackTrace();
                    m_OnFailed.OnFailed("ClientError");
                }
                catch (IOException IO)
                {
                    IO.printStackTrace();
                    m_OnFailed.OnFailed("IOError");
                }
                catch(IllegalArgumentException URI)
                {
                    URI.printStackTrace();
                    m_OnFailed.OnFailed("URIError");
                }
            }
        });
        // Init returns at once; the result arrives later through a callback.
        Data.start();
    }

    /**
     * Must be set before Init, together with setOnFailed.
     */
    public static void setOnSuccess(OnSuccess mOnSuccess)
    {
        m_OnSuccess = mOnSuccess;
    }

    public static void setOnFailed(OnFailed mOnFailed)
    {
        m_OnFailed = mOnFailed;
    }
}

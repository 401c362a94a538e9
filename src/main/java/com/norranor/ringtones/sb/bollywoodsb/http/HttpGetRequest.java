/*
 * Performs an HTTP GET on a fixed URI through a supplied Apache HttpClient and returns the
 * response body as a string. A response handler keeps the body only on status 200, and protocol or
 * I/O failures are logged rather than thrown.
 */
package com.norranor.ringtones.sb.bollywoodsb.http;

import android.util.Log;

import com.norranor.ringtones.sb.bollywoodsb.StackTraceUtils;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

public class HttpGetRequest implements HttpRequest {

	private HttpClient _client = null;
	private String _uri = null;
	protected final static String TAG = "HttpGetRequest";
	
	public HttpGetRequest(HttpClient client, String uri) {
		_client = client;
		_uri = uri;
	}

	@Override
	public String execute() {
		HttpGet getMethod = new HttpGet(_uri);
		ResponseHandler<String> responseHandler = new ResponseHandler<String>() {

			@Override
			public String handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
				int status = response.getStatusLine().getStatusCode();
				String respBodyStr = null;
				// Any other status, even another 2xx code, makes the handler return null, so
				// execute returns null.
				if (HttpStatus.SC_OK == status) {
					respBodyStr = (null == response.getEntity() ? null : EntityUtils.toString(response.getEntity() ));
				} else {
					Log.w(TAG, "HTTP Status code is " + status);
				}
				return respBodyStr;
			}
		};
		// Stays empty only when the client throws, so callers may receive the body, null or "".
		String respStr = "";
		try {
			respStr = _client.execute(getMethod, responseHandler);
		} catch (ClientProtocolException e) {
			Log.e(TAG, StackTraceUtils.getCustomStackTrace(e));
		} catch (IOException e) {
			Log.e(TAG, StackTraceUtils.getCustomStackTrace(e));
		}
		
		return respStr;
	}
}

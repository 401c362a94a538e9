package com.norranor.ringtones.sb.bollywoodsb.http;

/**
 * Failures do not throw here; HttpGetRequest returns null or an empty string instead.
 */
public interface HttpRequest {
	
	/**
	 * Execute HTTP request
	 * @return HTTP response body as String
	 */
	public String execute();
}

/*
 * Sends GET requests through one shared static AsyncHttpClient and hands each result to the
 * caller's asynchronous response handler.
 */
package pelvemex.vn.lefttemplate;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class ApiManager {
	
	private static AsyncHttpClient client = new AsyncHttpClient();

	public static void get(String url, AsyncHttpResponseHandler responseHandler) {
	    client.get(url, responseHandler);
	}
	
}

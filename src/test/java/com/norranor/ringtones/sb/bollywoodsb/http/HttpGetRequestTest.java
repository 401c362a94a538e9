/*
 * Tests HttpGetRequest against a local JDK HttpServer on an OS-chosen port. serve starts that
 * server with a given status and the body "hi", runs one GET, then stops it. The tests expect the
 * body on 200, null and a warning on 404, and an empty string and an error log when the connection
 * is refused.
 */
package com.norranor.ringtones.sb.bollywoodsb.http;

import static org.junit.Assert.*;

import android.util.Log;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HttpGetRequestTest {

	private String get(int port) {
		return new HttpGetRequest(new DefaultHttpClient(), "http://127.0.0.1:" + port + "/").execute();
	}

	private String serve(int status) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The length 2 matches the two bytes of "hi", so the body is sent with a fixed length.
			exchange.sendResponseHeaders(status, 2);
			exchange.getResponseBody().write("hi".getBytes());
			exchange.close();
		});
		server.start();
		try {
			return get(server.getAddress().getPort());
		} finally {
			server.stop(0);
		}
	}

	private void assertLogged(int type, String text) {
		// Only the first entry logged under the HttpGetRequest tag is checked.
		ShadowLog.LogItem item = ShadowLog.getLogsForTag("HttpGetRequest").get(0);
		assertEquals(type, item.type);
		assertTrue(item.msg, item.msg.contains(text));
	}

	@Test
	public void returnsBodyOn200() throws Exception {
		assertEquals("hi", serve(200));
	}

	@Test
	public void returnsNullAndWarnsOnOtherStatus() throws Exception {
		assertNull(serve(404));
		assertLogged(Log.WARN, "HTTP Status code is 404");
	}

	@Test
	public void returnsEmptyAndLogsErrorWhenRefused() throws Exception {
		// Binding port 0 and then closing frees an OS-chosen port, so the request finds nothing
		// listening and is refused.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		assertEquals("", get(socket.getLocalPort()));
		assertLogged(Log.ERROR, "ConnectException");
	}
}

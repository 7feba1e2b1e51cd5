/*
 * Tests AbstractClient's get and post against a local HttpServer on a loopback port. The /echo
 * handler replies with the method, query and request body and answers POST with 201, so each
 * assertion shows what the client sent. The test also covers a 204 reply without a body, and a
 * post given only a path after setUserAgent has been set to the server base.
 */
package com.fenbetia;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ClientTest {

	/**
	 * Reads the whole content into memory, closes the response and decodes the bytes as UTF-8, the
	 * charset the server declares.
	 */
	static String body(Response r) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		r.getContent().transferTo(out);
		r.close();
		return out.toString("UTF-8");
	}

	@Test
	public void getAndPostThroughTheClient() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from server.getAddress()
		// below.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/echo", ex -> {
			InputStream in = ex.getRequestBody();
			String reply = ex.getRequestMethod() + " " + ex.getRequestURI().getQuery() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
			byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
			// The content length is the UTF-8 byte count, not the character count, which matters
			// for "héllo". The 201 for POST lets the status assertion tell the methods apart.
			ex.sendResponseHeaders("POST".equals(ex.getRequestMethod()) ? 201 : 200, bytes.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(bytes);
			}
		});
		server.createContext("/empty", ex -> {
			// A length of -1 sends the headers with no response body.
			ex.sendResponseHeaders(204, -1);
			ex.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			Response get = AbstractClient.getInstance().get(base + "/echo?q=1");
			assertEquals(200, get.getStatusCode());
			assertEquals("text/plain; charset=utf-8", get.getContentType());
			// The trailing space is the separator before the GET request's empty body.
			assertEquals("GET q=1 ", body(get));
			// a reply without a body has no entity: closing it must not throw
			Response empty = AbstractClient.getInstance().get(base + "/empty");
			assertEquals(204, empty.getStatusCode());
			empty.close();

			// the user agent goes before the URL; with debug logging on, the body is read for the log first
			AbstractClient.setUserAgent(base);
			ShadowLog.setLoggable("AbstractClient", Log.DEBUG);
			Response post = AbstractClient.getInstance().post("/echo?q=2", "h\u00e9llo");
			assertEquals(201, post.getStatusCode());
			assertEquals("POST q=2 h\u00e9llo", body(post));
		} finally {
			// Resets the user agent to empty, so later tests do not inherit the server address.
			AbstractClient.setUserAgent("");
			server.stop(0);
		}
	}
}

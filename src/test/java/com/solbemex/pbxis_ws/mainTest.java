/*
 * Tests that main serves HTTP on the port passed as its first argument, answering 404 for /pbx and
 * 200 for /stop before closing the port, and that two main instances are not equal.
 */
package com.solbemex.pbxis_ws;

import static org.junit.Assert.*;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import org.junit.Test;

public class mainTest {

private static int status(String path) throws Exception {
	return ((HttpURLConnection)new URL("http://localhost:18080" + path).openConnection()).getResponseCode();
}

@Test
public void servesAndStops() throws Exception {
	main.main(new String[] {"18080"});
	assertEquals(404, status("/pbx"));
	assertEquals(200, status("/stop"));
	// Retries every 100 ms and fails on the 51st try (about 5 seconds); a refused connection means
	// the server has stopped listening.
	for (int i = 0; ; i++) {
		try (Socket s = new Socket("localhost", 18080)) {
			assertTrue("port still open", i < 50);
			Thread.sleep(100);
		} catch (ConnectException e) {
			return;
		}
	}
}

@Test
public void keepsObjectEquality() {
	main m = new main();
	assertTrue(m.equals(m));
	assertFalse(m.equals(new main()));
}

}

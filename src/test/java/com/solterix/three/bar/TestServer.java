/*
 * Lazily starts one stub HTTP server per class loader and points the app at it through the
 * server.url system property. Tests reach the server either through the app's own screens or
 * directly with post, call and register, which send JSON bodies to routes under /app-api/vn1/. The
 * server's users and codes maps are read back by tests to check stored state and to get sent SMS
 * codes.
 */
package com.solterix.three.bar;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/** The stub server, started once per test run on a free port; {@code server.url} points the app's client at it. */
final class TestServer {
    /**
     * Held per class loader; stays null until the first get call starts the server.
     */
    private static StubServer server;

    private TestServer() {
    }

    /**
     * Synchronized so that concurrent first calls start a single server; port 0 lets the system
     * choose a free port, and a failed start becomes an AssertionError that fails the calling
     * test.
     */
    static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        // Each Robolectric sandbox loads this class anew and runs its own server: the setting follows the caller's.
        System.setProperty("server.url", server.url());
        return server;
    }

    /** Posts JSON to a route as the app does, with the token when there is one, and returns the answer. */
    static String post(String token, String path, String json) {
        try {
            // Every route is resolved under /app-api/vn1/, for example path "sms/verify" becomes
            // <server url>/app-api/vn1/sms/verify.
            HttpURLConnection connection = (HttpURLConnection) new URL(get().url() + "/app-api/vn1/" + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                connection.setRequestProperty("Authorization", token);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the response body sends the request; an HTTP error status makes
            // getInputStream throw, which the catch turns into a test failure.
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A new user, registered as the register screen does it: a REG code, then reg/first. */
    static StubServer.User register(String telephone, String password) {
        // The code sent for REG is read back from the server's codes map under the key telephone +
        // "|REG" and put into the reg/first body.
        call(null, "sms/verify", "{\"telephone\":\"" + telephone + "\",\"smsType\":\"REG\"}");
        call(null, "reg/first", "{\"telephone\":\"" + telephone + "\",\"passWord\":\"" + password
                + "\",\"code\":\"" + get().codes.get(telephone + "|REG") + "\"}");
        return get().users.get(telephone);
    }

    /** A six-digit code other than the one the server sent. */
    static String anotherCode(String sent) {
        // Returns "111111" only when the sent code is "000000", so the result never equals the
        // sent code.
        return sent.equals("000000") ? "111111" : "000000";
    }

    /** {@link #post} for a call the test needs to succeed. */
    static String call(String token, String path, String json) {
        // The raw answer becomes the assertion message, so a failed call shows what the server
        // replied.
        String answer = post(token, path, json);
        assertTrue(answer, answer.contains("\"msg\":\"success\""));
        return answer;
    }
}

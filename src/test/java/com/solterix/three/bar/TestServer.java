package com.solterix.three.bar;

import stubserver.StubServer;

/** The stub server, started once per test run on a free port; {@code server.url} points the app's client at it. */
final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        // Each Robolectric sandbox loads this class anew and runs its own server: the setting follows the caller's.
        System.setProperty("server.url", server.url());
        return server;
    }
}

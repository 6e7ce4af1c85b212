package server;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.nio.file.Paths;

/**
 * Starts the stand-in server once for the test run, on the address that surefire hands the app
 * through the plott.server property (the app reads it when UrlRoot loads).
 */
public final class TestServer {
    private TestServer() {
    }

    public static synchronized void start() {
        int port = URI.create(System.getProperty("plott.server")).getPort();
        try {
            StandInServer.start(port, Paths.get("stubs/server/data"));
        } catch (BindException alreadyRunning) {
            // started by an earlier test of this run
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

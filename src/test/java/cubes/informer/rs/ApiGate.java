/*
 * Runs a local HTTP server that forwards each request to the test server's base url, and points
 * the app at itself through the informer.api.base.url system property. Every request path is first
 * recorded for count. It may then be paused by hold until release, and is then either failed with
 * 500 or proxied, copying the status and body back. Tests call hold before the action they want to
 * stall, then release or stop afterwards.
 */
package cubes.informer.rs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: stands between the program and the API stand-in (install it before the first
 * activity). Records each request (path and query), answers HTTP 500 for requests starting with
 * {@link #failing}, and keeps requests starting with a held prefix waiting until {@link #release()}.
 */
public class ApiGate {

    public volatile String failing;
    private final List<String> mRequests = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer mServer;
    private volatile String mHeld;
    /**
     * Starts at zero, so await returns at once while nothing is held.
     */
    private volatile CountDownLatch mLatch = new CountDownLatch(0);

    public ApiGate(AppRun run) throws IOException {
        String target = run.server.baseUrl();
        // Port 0 lets the system pick a free port, which is read back for the property set below.
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        mServer.setExecutor(Executors.newCachedThreadPool());
        mServer.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            mRequests.add(uri);
            String held = mHeld;
            if (held != null && uri.startsWith(held)) {
                try {
                    // Waits at most 10 seconds; after that the request goes on even without a
                    // release.
                    mLatch.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
            String fail = failing;
            int status = 500;
            byte[] body = new byte[0];
            if (fail == null || !uri.startsWith(fail)) {
                // The leading slash of uri is dropped so the path joins a base url ending in a
                // slash; for example /news?page=1 becomes the base followed by news?page=1.
                HttpURLConnection connection = (HttpURLConnection) new URL(target + uri.substring(1)).openConnection();
                status = connection.getResponseCode();
                // Error statuses are read from the error stream, so the test server's error bodies
                // pass through as well.
                try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    body = in.readAllBytes();
                }
            }
            // -1 tells HttpServer there is no body; 0 would mean a chunked body of unknown length.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) exchange.getResponseBody().write(body);
            exchange.close();
        });
        mServer.start();
        System.setProperty("informer.api.base.url", "http://127.0.0.1:" + mServer.getAddress().getPort() + "/");
    }

    /** Requests whose path and query start with the prefix wait until release(). */
    public void hold(String prefix) {
        // Each hold makes a new latch, so an earlier release does not open it.
        mLatch = new CountDownLatch(1);
        mHeld = prefix;
    }

    public void release() {
        mHeld = null;
        // Counting down frees every request waiting on the current latch.
        mLatch.countDown();
    }

    public int count(String prefix) {
        // The synchronized list has to be locked by hand while it is streamed over.
        synchronized (mRequests) {
            return (int) mRequests.stream().filter(uri -> uri.startsWith(prefix)).count();
        }
    }

    public void stop() {
        release();
        mServer.stop(0);
    }
}

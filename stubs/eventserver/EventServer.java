/*
 * Stand-in for the events backend that SyncEventWorker uploads to: a small local HTTP server on
 * 127.0.0.1 that answers POST /events by storing the JSON event it receives and replying
 * {"status":"ok"}. failNextPost() makes the next post answer 500 without storing it.
 * Point the app at it with the system property events.base.url = baseUrl().
 */
package eventserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class EventServer {
    private final HttpServer server;
    private final List<String> events = new ArrayList<>();
    private boolean failNext;

    private EventServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free port of the loopback address. */
    public static EventServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        EventServer eventServer = new EventServer(http);
        http.createContext("/events", eventServer::handle);
        http.start();
        return eventServer;
    }

    /** The base URL to set as events.base.url. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    /** The JSON bodies received so far, in order. */
    public synchronized List<String> receivedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized void failNextPost() {
        failNext = true;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int status;
        String reply;
        synchronized (this) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                reply = "{\"error\":\"method\"}";
            } else if (failNext) {
                failNext = false;
                status = 500;
                reply = "{\"error\":\"failed\"}";
            } else {
                events.add(body);
                status = 200;
                reply = "{\"status\":\"ok\"}";
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

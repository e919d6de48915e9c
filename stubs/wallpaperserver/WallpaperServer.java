/*
 * Stand-in for the wallpaper backend that BackgroundActivity lists from: a small local HTTP server on
 * 127.0.0.1 that answers GET /wallpapers/<section> (popular, new, download, halloween) with a page
 * of wallpapers in the backend's JSON shape, and GET /images/<n>.png with a plain one-colour
 * placeholder picture. Point the app at it with the system property wallpaper.base.url = baseUrl().
 */
package wallpaperserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public final class WallpaperServer {
    /** The sections served, and the names of their wallpapers (two each). */
    public static final String[] SECTIONS = {"popular", "new", "download", "halloween"};
    private static final Color[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.ORANGE,
            Color.MAGENTA, Color.CYAN, Color.YELLOW, Color.GRAY};

    private final HttpServer server;
    private final List<String> requests = new ArrayList<>();

    private WallpaperServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free port of the loopback address. */
    public static WallpaperServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        WallpaperServer wallpaperServer = new WallpaperServer(http);
        http.createContext("/", wallpaperServer::handle);
        http.start();
        return wallpaperServer;
    }

    /** The base URL to set as wallpaper.base.url. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    /** The name of wallpaper i (0 or 1) of a section. */
    public static String wallpaperName(String section, int i) {
        return section + "_" + (i + 1);
    }

    /** The paths requested so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (this) {
            requests.add(path);
        }
        int status = 404;
        String type = "application/json";
        byte[] bytes = "{\"status\":false}".getBytes(StandardCharsets.UTF_8);
        if (path.startsWith("/wallpapers/")) {
            int section = java.util.Arrays.asList(SECTIONS).indexOf(path.substring("/wallpapers/".length()));
            if (section >= 0) {
                status = 200;
                bytes = list(section).getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.startsWith("/images/") && path.endsWith(".png")) {
            try {
                int n = Integer.parseInt(path.substring("/images/".length(), path.length() - 4));
                bytes = image(COLORS[n % COLORS.length]);
                status = 200;
                type = "image/png";
            } catch (NumberFormatException e) {
                // stays 404
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String list(int section) {
        StringBuilder json = new StringBuilder("{\"status\":true,\"total\":2,\"page\":1,\"limit\":20,\"created_at\":0,\"updated_at\":0,\"data\":[");
        for (int i = 0; i < 2; i++) {
            int n = section * 2 + i;
            String image = baseUrl() + "images/" + n + ".png";
            if (i > 0) json.append(',');
            json.append("{\"id\":").append(n + 1)
                    .append(",\"name\":\"").append(wallpaperName(SECTIONS[section], i))
                    .append("\",\"image_url\":\"").append(image)
                    .append("\",\"image_thumb\":\"").append(image)
                    .append("\",\"category_id\":{\"id\":").append(section + 1).append(",\"name\":\"").append(SECTIONS[section])
                    .append("\"},\"price\":0,\"weight\":").append(n)
                    .append(",\"is_reward\":false,\"is_new\":").append(section == 1)
                    .append(",\"version\":1,\"created_at\":0,\"updated_at\":0}");
        }
        return json.append("]}").toString();
    }

    private static byte[] image(Color color) throws IOException {
        BufferedImage picture = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                picture.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }
}

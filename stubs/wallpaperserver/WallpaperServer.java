/*
 * Stand-in for the wallpaper backend that BackgroundActivity lists from: a small local HTTP server on
 * 127.0.0.1 that lists and serves the pictures of a folder, one subfolder per section (the app asks
 * for popular, new, download and halloween). GET /wallpapers/<section> answers the subfolder's files, by name, in the
 * backend's JSON shape; GET /images/<section>/<file> answers the file. The folder is the system
 * property wallpaper.folder (default stubs/wallpapers, plain placeholder pictures). Point the app at
 * the server with the system property wallpaper.base.url = baseUrl().
 */
package wallpaperserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WallpaperServer {
    /** System property that names the folder served. */
    public static final String FOLDER_PROPERTY = "wallpaper.folder";

    private final HttpServer server;
    private final File folder;
    private final List<String> requests = new ArrayList<>();

    private WallpaperServer(HttpServer server, File folder) {
        this.server = server;
        this.folder = folder;
    }

    /** Starts a server on a free port of the loopback address, serving the folder the property names. */
    public static WallpaperServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        WallpaperServer wallpaperServer = new WallpaperServer(http, new File(System.getProperty(FOLDER_PROPERTY, "stubs/wallpapers")));
        http.createContext("/", wallpaperServer::handle);
        http.start();
        return wallpaperServer;
    }

    /** The base URL to set as wallpaper.base.url. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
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
        // "", "wallpapers", section or "", "images", section, file; names starting with '.' (hidden, "..") serve nothing
        String[] parts = path.split("/");
        boolean plain = parts.length > 2 && Arrays.stream(parts, 2, parts.length).noneMatch(p -> p.isEmpty() || p.startsWith("."));
        File file = plain ? new File(folder, String.join(File.separator, Arrays.copyOfRange(parts, 2, parts.length))) : null;
        if (plain && parts.length == 3 && parts[1].equals("wallpapers") && file.isDirectory()) {
            status = 200;
            bytes = list(parts[2], file).getBytes(StandardCharsets.UTF_8);
        } else if (plain && parts.length == 4 && parts[1].equals("images") && file.isFile()) {
            status = 200;
            type = URLConnection.guessContentTypeFromName(file.getName());
            bytes = Files.readAllBytes(file.toPath());
        }
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // The section's files in name order: id from 1, name without its extension, the file's URL as picture and thumb.
    private String list(String section, File directory) {
        File[] files = directory.listFiles(file -> file.isFile() && !file.getName().startsWith("."));
        Arrays.sort(files);
        List<Map<String, Object>> data = new ArrayList<>();
        for (File file : files) {
            String name = file.getName();
            String url = baseUrl() + "images/" + encode(section) + "/" + encode(name);
            Map<String, Object> wallpaper = new LinkedHashMap<>();
            wallpaper.put("id", data.size() + 1);
            wallpaper.put("name", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
            wallpaper.put("image_url", url);
            wallpaper.put("image_thumb", url);
            data.add(wallpaper);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("status", true);
        page.put("total", data.size());
        page.put("page", 1);
        page.put("limit", data.size());
        page.put("data", data);
        return new Gson().toJson(page);
    }

    private static String encode(String segment) {
        return URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20");
    }
}

/*
 * Stands in for the GIF search service the sticker screen uses (the GIPHY API and its media host),
 * which can't be had here: a small HTTP server on this machine. It answers the one call the app's
 * client makes (v1/gifs/trending, with limit and offset, in the service's JSON form) from the GIF
 * files of one folder, and serves those files for download under media/. The setting
 * "gif.search.url" (see app.di.ApiClientModule) points the app at it; nothing here reaches the
 * internet.
 *
 * Start: new GifSearchServer(new File("stubs/gifsearch/media")).start(0) (0: any free port), then
 * System.setProperty("gif.search.url", server.url()); or run main(folder, port).
 */
package gifsearch;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class GifSearchServer {
    /** Width of the service's fixed-width renditions. */
    public static final int FIXED_WIDTH = 200;
    public static final int DEFAULT_LIMIT = 25;

    private final File folder;
    private HttpServer server;
    /** Requests answered so far, path and query, for tests to read. */
    public final List<String> requests = new ArrayList<>();

    public GifSearchServer(File folder) {
        this.folder = folder;
    }

    public synchronized GifSearchServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "gif-search-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address the setting "gif.search.url" takes. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The GIF files, in the order trending lists them (by name). */
    public List<File> gifs() {
        File[] files = folder.listFiles((dir, name) -> name.toLowerCase(Locale.ROOT).endsWith(".gif"));
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        list.sort((a, b) -> a.getName().compareTo(b.getName()));
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            synchronized (requests) {
                requests.add(exchange.getRequestURI().toString());
            }
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "application/json", meta(405, "Method Not Allowed").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/media/")) {
                File file = new File(folder, path.substring("/media/".length()));
                if (!file.isFile() || !file.getParentFile().equals(folder)) {
                    send(exchange, 404, "application/json", meta(404, "Not Found").getBytes(StandardCharsets.UTF_8));
                    return;
                }
                // Sent as a download, which is how the app's download client tracks its progress.
                send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                return;
            }
            String[] parts = path.split("/");
            // "", "v1", "gifs", "trending"
            if (parts.length == 4 && "v1".equals(parts[1]) && "gifs".equals(parts[2]) && "trending".equals(parts[3])) {
                // Any api_key value passes here, whereas the real service checks the key and
                // refuses one it does not know.
                if (query.get("api_key") == null) {
                    send(exchange, 401, "application/json", meta(401, "No API key found in request.").getBytes(StandardCharsets.UTF_8));
                    return;
                }
                // Trending here is the folder's GIF files sorted by name, the same on every call,
                // whereas the real service ranks its own list and that list changes over time.
                List<File> all = gifs();
                int limit = intOf(query.get("limit"), DEFAULT_LIMIT);
                int offset = intOf(query.get("offset"), 0);
                List<File> page = new ArrayList<>();
                for (int i = Math.max(offset, 0); i < all.size() && page.size() < Math.max(limit, 0); i++) {
                    page.add(all.get(i));
                }
                send(exchange, 200, "application/json", listJson(page, all.size(), offset).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 404, "application/json", meta(404, "Not Found").getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private String listJson(List<File> page, int total, int offset) throws IOException {
        StringBuilder sb = new StringBuilder("{\"data\":[");
        for (int i = 0; i < page.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(mediaJson(page.get(i)));
        }
        sb.append("],\"pagination\":{\"total_count\":").append(total).append(",\"count\":").append(page.size())
                .append(",\"offset\":").append(offset).append("},");
        String meta = meta(200, "OK");
        sb.append(meta, 1, meta.length());
        return sb.toString();
    }

    private String mediaJson(File gif) throws IOException {
        int[] size = gifSize(gif);
        String id = gif.getName().substring(0, gif.getName().length() - 4);
        String url = url() + "media/" + gif.getName();
        int fixedHeight = size[0] > 0 ? Math.round(size[1] * (float) FIXED_WIDTH / size[0]) : 0;
        // Only three renditions are listed, and all point at the same file with the same byte
        // size, whereas the real service lists many more renditions, each a separate file with its
        // own size. The fixed-width entry only reports the scaled height; the file is not resized.
        return "{\"type\":\"gif\",\"id\":\"" + escape(id) + "\",\"slug\":\"" + escape(id) + "\",\"title\":\""
                + escape(id) + "\",\"images\":{"
                + "\"fixed_width_downsampled\":" + imageJson(url, FIXED_WIDTH, fixedHeight, gif.length()) + ","
                + "\"downsized_large\":" + imageJson(url, size[0], size[1], gif.length()) + ","
                + "\"original\":" + imageJson(url, size[0], size[1], gif.length()) + "}}";
    }

    private static String imageJson(String url, int width, int height, long bytes) {
        return "{\"url\":\"" + escape(url) + "\",\"width\":\"" + width + "\",\"height\":\"" + height
                + "\",\"size\":\"" + bytes + "\"}";
    }

    private static String meta(int status, String msg) {
        // The response_id is always "local", whereas the real service gives each response its own
        // id.
        return "{\"meta\":{\"status\":" + status + ",\"msg\":\"" + escape(msg) + "\",\"response_id\":\"local\"}}";
    }

    /** Width and height from the GIF's logical screen descriptor. */
    private static int[] gifSize(File gif) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(gif, "r")) {
            byte[] header = new byte[10];
            in.readFully(header);
            int width = (header[6] & 0xff) | (header[7] & 0xff) << 8;
            int height = (header[8] & 0xff) | (header[9] & 0xff) << 8;
            return new int[]{width, height};
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            query.put(key, value);
        }
        return query;
    }

    private static int intOf(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String escape(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/gifsearch/media");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        GifSearchServer server = new GifSearchServer(folder).start(port);
        System.out.println("GIF search stand-in at " + server.url() + " serving " + folder.getAbsolutePath());
    }
}

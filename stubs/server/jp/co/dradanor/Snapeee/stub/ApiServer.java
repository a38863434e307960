/*
 * Replacement of the app's API server, which can't be had here; a small working server written from
 * the app's callers (data/api/*Api.java, util/Constant/*ApiUrl.java, domain/model/*), in memory.
 *
 * One JDK HttpServer serves, under the same host:
 *   /v2/<path>               the JSON API (AccessPoint API base ends with /v2/); every answer is HTTP 200,
 *                            errors are {"error_code": N} with the codes of SnpErrorCode (see Api.java)
 *   /img/...                 snap images, user icons/headers, item icons and the catalogue PNGs
 *   /items/<item_id>.zip     deco item packs (PNG stamps drawn at start, no java.awt)
 *   /shop?...                the deco shop page (AccessPoint.decoUrl), a plain page driving callAndroid
 *   /campaign?campaignseq=N  the page a campaign dialog shows (dialog_view_url)
 *   /pages/<name>            plain information pages (the app's R.string url_* and review_report_url*)
 *   /app/actionlog/android   the action log (AccessPoint.actionLogUrl): posts are stored, see logs()
 *   /sns/request_token, /sns/authorize   the GREE stand-in steps behind auth/sns/read_uri
 *   /twitter/oauth/request_token, /twitter/oauth/authorize, /twitter/oauth/access_token
 *                            the Twitter stand-in (twitter4j's OAuth URLs); a refused step answers 401
 *
 * Point the app at it with the system properties read by AccessPoint:
 *   snapeee.api.url       = http://127.0.0.1:<port>/v2/
 *   snapeee.deco.url      = http://127.0.0.1:<port>/shop?
 *   snapeee.actionlog.url = http://127.0.0.1:<port>/app/
 * and twitter4j (TwitterLoginPresenter) at the Twitter stand-in with twitter4j's own:
 *   twitter4j.oauth.requestTokenURL  = http://127.0.0.1:<port>/twitter/oauth/request_token
 *   twitter4j.oauth.authorizationURL = http://127.0.0.1:<port>/twitter/oauth/authorize
 *   twitter4j.oauth.accessTokenURL   = http://127.0.0.1:<port>/twitter/oauth/access_token
 * Catalogue data (channels, categories, campaigns, countries, deco items, point grants) comes from
 * data.json beside this file: class path resource jp/co/dradanor/Snapeee/stub/data.json, else the file
 * named by -Dsnapeee.stub.data, else stubs/server/jp/co/dradanor/Snapeee/stub/data.json under the
 * working directory.
 *
 * Use: ApiServer.start(0) picks a free port and returns it (also port()); stop() ends it and drops all
 * state; java ApiServer [port] runs it from the command line (default 8080).
 */
package jp.co.dradanor.Snapeee.stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ApiServer {

    static final ObjectMapper JSON = new ObjectMapper();

    private static HttpServer server;
    private static ExecutorService pool;
    private static Api api;

    private ApiServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in API server on port " + port);
        System.out.println("  -Dsnapeee.api.url=http://127.0.0.1:" + port + "/v2/");
        System.out.println("  -Dsnapeee.deco.url=http://127.0.0.1:" + port + "/shop?");
        System.out.println("  -Dsnapeee.actionlog.url=http://127.0.0.1:" + port + "/app/");
        System.out.println("  -Dtwitter4j.oauth.requestTokenURL=http://127.0.0.1:" + port + "/twitter/oauth/request_token");
        System.out.println("  -Dtwitter4j.oauth.authorizationURL=http://127.0.0.1:" + port + "/twitter/oauth/authorize");
        System.out.println("  -Dtwitter4j.oauth.accessTokenURL=http://127.0.0.1:" + port + "/twitter/oauth/access_token");
    }

    /** Starts a fresh server (empty store) on 127.0.0.1; port 0 picks a free one. Returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        api = new Api(loadData());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ApiServer::handle);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
            pool = null;
        }
    }

    /** The bound port, or -1 when not running. */
    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** What the service's operators do to make an account official: kbn as OfficialKbn (2 talent, 4 artist...). */
    public static void official(long userseq, int kbn) {
        Api a = api;
        synchronized (a) {
            a.users.get(userseq).official = kbn;
        }
    }

    /**
     * What the service's operators do to publish a new deco item (shaped as data.json's "items"):
     * the shop offers it and news/read_count counts it for cursors before now.
     */
    public static void publish(Map<String, Object> item) {
        Api a = api;
        synchronized (a) {
            Api.list(a.data.get("items")).add(item);
            a.publish(item, a.now());
        }
    }

    /** Copies of what log/* endpoints and the action log stored: kind, params (or body), time. */
    public static List<Map<String, Object>> logs() {
        Api a = api;
        if (a == null) {
            return new ArrayList<>();
        }
        synchronized (a) {
            return new ArrayList<>(a.logs);
        }
    }

    /** What the service's operators do to an account: auth/initialization then reports it invalid. */
    public static void suspend(long userseq) {
        Api a = api;
        synchronized (a) {
            a.users.get(userseq).suspended = true;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> loadData() throws IOException {
        String name = "jp/co/dradanor/Snapeee/stub/data.json";
        try (InputStream in = ApiServer.class.getClassLoader().getResourceAsStream(name)) {
            if (in != null) {
                return JSON.readValue(in, Map.class);
            }
        }
        String prop = System.getProperty("snapeee.stub.data");
        Path path = prop != null ? Paths.get(prop) : Paths.get("stubs/server", name);
        return JSON.readValue(Files.readAllBytes(path), Map.class);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            Map<String, String> params = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] file = null;
            if (type != null && type.startsWith("multipart/")) {
                file = parseMultipart(body, type, params);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("OAuth ")) {
                // OAuth 1.0 header parameters (the Twitter stand-in): k="v", ... percent-encoded
                for (String pair : auth.substring(6).split(",")) {
                    parseQuery(pair.trim().replace("\"", ""), params);
                }
            }
            Api a = api;
            if (path.startsWith("/v2/")) {
                String apiPath = path.substring(4);
                while (apiPath.endsWith("/")) {
                    apiPath = apiPath.substring(0, apiPath.length() - 1);
                }
                Object answer;
                synchronized (a) {
                    try {
                        answer = a.call(apiPath, new Api.Req(params, file, base));
                    } catch (Api.ApiError e) {
                        answer = Map.of("error_code", e.code);
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", JSON.writeValueAsBytes(answer));
            } else if (path.startsWith("/img/") || path.startsWith("/items/")) {
                byte[] bytes;
                synchronized (a) {
                    bytes = a.files.get(path.substring(1));
                }
                if (bytes == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, path.endsWith(".zip") ? "application/zip" : imageType(bytes), bytes);
                }
            } else if (path.startsWith("/app/actionlog/")) {
                synchronized (a) {
                    Map<String, Object> log = new LinkedHashMap<>();
                    log.put("kind", "actionlog" + path.substring("/app/actionlog".length()));
                    log.put("params", params);
                    log.put("body", new String(body, StandardCharsets.UTF_8));
                    log.put("time", System.currentTimeMillis());
                    a.logs.add(log);
                }
                send(ex, 200, "application/json; charset=utf-8", "{\"result\":true}".getBytes(StandardCharsets.UTF_8));
            } else {
                String page;
                try {
                    synchronized (a) {
                        page = a.page(path, params, base);
                    }
                } catch (Api.ApiError e) { // a stand-in's OAuth step refused
                    send(ex, 401, "text/plain", "refused".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (page == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    boolean html = page.startsWith("<");
                    send(ex, 200, html ? "text/html; charset=utf-8" : "text/plain; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String imageType(byte[] bytes) {
        return bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' ? "image/png" : "image/jpeg";
    }

    static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Puts the text parts into params and returns the bytes of the part named formfile, if any. */
    static byte[] parseMultipart(byte[] body, String type, Map<String, String> params) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] file = null;
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the next delimiter
            String name = headerValue(headers, "name");
            if (name != null) {
                if (headerValue(headers, "filename") != null) {
                    if (name.equals("formfile")) {
                        file = java.util.Arrays.copyOfRange(body, contentStart, contentEnd);
                    }
                } else {
                    params.put(name, new String(body, contentStart, contentEnd - contentStart, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
        return file;
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) {
            marker = ";" + key + "=\"";
            at = headers.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int from = at + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- images and packs, made without java.awt ----

    /** An RGBA PNG of w x h: shape is "fill", "circle", "square", "diamond" or "frame"; color is #rrggbb. */
    static byte[] png(int w, int h, String shape, String color) {
        int rgb = Integer.parseInt(color.substring(1), 16);
        byte[] raw = new byte[h * (w * 4 + 1)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                double dx = (x + 0.5) / w - 0.5;
                double dy = (y + 0.5) / h - 0.5;
                boolean on;
                switch (shape) {
                    case "circle": on = dx * dx + dy * dy <= 0.2; break;
                    case "square": on = Math.abs(dx) <= 0.4 && Math.abs(dy) <= 0.4; break;
                    case "diamond": on = Math.abs(dx) + Math.abs(dy) <= 0.45; break;
                    case "frame": on = Math.abs(dx) >= 0.44 || Math.abs(dy) >= 0.44; break;
                    default: on = true;
                }
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
                raw[i++] = (byte) (on ? 0xff : 0);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        ihdr[8] = 8;  // bit depth
        ihdr[9] = 6;  // colour type RGBA
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = new byte[8];
        putInt(head, 0, data.length);
        System.arraycopy(type.getBytes(StandardCharsets.ISO_8859_1), 0, head, 4, 4);
        CRC32 crc = new CRC32();
        crc.update(head, 4, 4);
        crc.update(data);
        byte[] tail = new byte[4];
        putInt(tail, 0, (int) crc.getValue());
        out.writeBytes(head);
        out.writeBytes(data);
        out.writeBytes(tail);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    /**
     * A deco pack as the app unpacks it (ItemDownloadUtil, PaletteItemLoader, ImageElement):
     * pack/1_item/kind/name_dl.png and pack/2_thumbnail/kind/name_thumb_dl.png.
     */
    static byte[] zip(String pack, String kind, List<Map<String, Object>> stamps) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map<String, Object> stamp : stamps) {
                String name = (String) stamp.get("name");
                String shape = (String) stamp.get("shape");
                String color = (String) stamp.get("color");
                zip.putNextEntry(new ZipEntry(pack + "/1_item/" + kind + "/" + name + "_dl.png"));
                zip.write(png(128, 128, shape, color));
                zip.closeEntry();
                zip.putNextEntry(new ZipEntry(pack + "/2_thumbnail/" + kind + "/" + name + "_thumb_dl.png"));
                zip.write(png(48, 48, shape, color));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}

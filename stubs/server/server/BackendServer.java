// A stand-in for the app's backend, written for the tests and the start command: a small HTTP
// server on 127.0.0.1 (JDK com.sun.net.httpserver + fastjson) that parses forms, query strings and
// multipart uploads and hands each request to Api, which keeps all data in memory.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * start binds the loopback address, sends every path to handle on a cached thread pool, and stop
 * ends both; each server has its own Api, while setVersion is a static call to Api. For each
 * request, parse builds a Req from the path without leading slashes, the query, then the body
 * (multipart parts, or a url-encoded form unless the type is JSON, with body keys replacing query
 * keys) and the SID cookie, and Api.handle answers it. A Raw answer is sent as it stands, null
 * becomes a plain 404, and any other answer is cast to JSONObject and sent as 200 JSON keeping
 * null fields; a RuntimeException becomes Api.fail(0, ...). When Api sets setCookie on the Req,
 * the reply carries it as an HttpOnly SID cookie for the whole site.
 */
public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api = new Api();

    private BackendServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool();
            http.setExecutor(pool);
            BackendServer s = new BackendServer(http, pool);
            http.createContext("/", s::handle);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last verification code "sent" to this phone (any scene), or null. */
    public String lastCode(String phone) {
        return api.lastCode(phone);
    }

    /** Hands in the key of the payment service whose notices the server accepts (test code only). */
    public void setPaymentKey(String key) {
        api.setPaymentKey(key);
    }

    /** Changes the update info answered by user/version.html; url null = this server's download/app.apk. */
    public static void setVersion(int versionCode, String versionName, String url, String log) {
        Api.setVersion(versionCode, versionName, url, log);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Object out;
            Req r = null;
            try {
                r = parse(ex);
                out = api.handle(r);
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = Api.fail(0, "服务器错误");
            }
            if (r != null && r.setCookie != null) {
                ex.getResponseHeaders().add("Set-Cookie", "SID=" + r.setCookie + "; Path=/; HttpOnly");
            }
            Api.Raw raw = out instanceof Api.Raw ? (Api.Raw) out
                    : out == null ? new Api.Raw(404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8))
                    : new Api.Raw(200, "application/json; charset=utf-8",
                    JSON.toJSONString((JSONObject) out, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", raw.type());
            ex.sendResponseHeaders(raw.code(), raw.body().length == 0 ? -1 : raw.body().length);
            ex.getResponseBody().write(raw.body());
        } finally {
            ex.close();
        }
    }

    /** One uploaded file part. */
    record Part(String filename, byte[] data) {
    }

    /** A parsed request: path without the leading '/', all params (query, form or multipart), file parts. */
    static final class Req {
        String path, base, sid, setCookie;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();

        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        long l(String k, long def) {
            try {
                return Long.parseLong(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int i(String k) {
            return (int) l(k, 0);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.base = baseUrl();
        r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct;
        Matcher b = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(ct);
        if (ct.toLowerCase().startsWith("multipart/form-data") && b.find()) {
            multipart(body, b.group(1), r);
        } else if (!ct.toLowerCase().startsWith("application/json")) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        }
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("SID")) r.sid = kv[1];
            }
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    /** Splits a multipart body by its boundary; parts with a filename become files, the rest params. */
    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
            if (n.find()) {
                if (f.find()) {
                    if (!f.group(1).isEmpty() || data.length > 0) r.files.put(n.group(1), new Part(f.group(1), data));
                } else {
                    r.params.put(n.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}

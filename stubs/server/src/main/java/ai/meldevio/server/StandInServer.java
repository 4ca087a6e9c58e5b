/*
 * Stand-in for the app's AI backend server, which cannot be had. It cannot think: each reply is
 * computed from the request alone (see Replies). Paths, trailing slashes, encodings and JSON keys
 * are the ones the app's Retrofit services use; every path sits at the root of the base URL.
 */
package ai.meldevio.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;

    private StandInServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Starts on 127.0.0.1:port (0 = an ephemeral port). */
    public static StandInServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", StandInServer::handle);
        server.start();
        return new StandInServer(server, executor);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "8765"));
        StandInServer s = start(port);
        System.out.println("AI backend stand-in listening on " + s.baseUrl());
    }

    /** An answer other than 200: its status and the {"detail": ...} text. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String detail) {
            super(detail);
            this.status = status;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            try {
                switch (path) {
                    case "/process_imagemath", "/process_chemistry_image", "/process_physics_image", "/process_image" -> {
                        Map<String, byte[]> parts = Multipart.parse(ex);
                        byte[] image = require(parts, "image");
                        String language = new String(require(parts, "language"), StandardCharsets.UTF_8).trim();
                        if (language.length() >= 2 && language.startsWith("\"") && language.endsWith("\"")) {
                            language = language.substring(1, language.length() - 1);
                        }
                        json(ex, 200, Replies.solveImage(path.substring(1), language, image));
                    }
                    case "/generate_explanation" ->
                            json(ex, 200, Replies.explain(form(ex.getRequestURI().getRawQuery()).get("solution")));
                    case "/generate_pdf/" -> {
                        Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                        byte[] pdf = Replies.pdf(f.get("latex_content"), f.get("line_spacing"));
                        ex.getResponseHeaders().set("Content-Type", "application/pdf");
                        send(ex, 200, pdf);
                    }
                    case "/chatbot/" ->
                            json(ex, 200, Replies.chat(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                    case "/process_audio" -> json(ex, 200, Replies.audio(require(Multipart.parse(ex), "audio_file")));
                    case "/delete-file" -> {
                        String name = form(ex.getRequestURI().getRawQuery()).get("filename");
                        if (name == null || name.isBlank()) throw new Fail(422, "query parameter 'filename' is missing");
                        json(ex, 200, detail("deleted " + name));
                    }
                    default -> throw new Fail(404, "Not Found");
                }
            } catch (Fail f) {
                json(ex, f.status, detail(f.getMessage()));
            } catch (RuntimeException e) {
                json(ex, 500, detail("stand-in error: " + e));
            }
        }
    }

    private static byte[] require(Map<String, byte[]> parts, String name) {
        byte[] p = parts.get(name);
        if (p == null) throw new Fail(400, "multipart part '" + name + "' is missing");
        return p;
    }

    private static Map<String, String> detail(String text) {
        return Map.of("detail", text);
    }

    /** Decodes an application/x-www-form-urlencoded string (a query string or a form body). */
    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A small multipart/form-data parser; the boundary comes from the Content-Type header. */
    static final class Multipart {
        /** Part name → part bytes. */
        static Map<String, byte[]> parse(HttpExchange ex) throws IOException {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            int b = type.toLowerCase().indexOf("boundary=");
            if (!type.toLowerCase().startsWith("multipart/form-data") || b < 0) {
                throw new Fail(400, "expected multipart/form-data with a boundary, got " + type);
            }
            String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
            // ISO-8859-1 maps each byte to one char, so the parts' bytes survive the round trip.
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            String delim = "--" + boundary;
            Map<String, byte[]> parts = new LinkedHashMap<>();
            for (int at = body.indexOf(delim); at >= 0 && !body.startsWith("--", at + delim.length()); ) {
                int headEnd = body.indexOf("\r\n\r\n", at);
                int next = headEnd < 0 ? -1 : body.indexOf("\r\n" + delim, headEnd + 4);
                if (next < 0) throw new Fail(400, "malformed multipart body");
                Matcher name = NAME.matcher(body.substring(at, headEnd));
                if (name.find()) parts.put(name.group(1), body.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1));
                at = next + 2;
            }
            return parts;
        }

        /** The name="..." of the Content-Disposition header (not filename="..."). */
        private static final Pattern NAME = Pattern.compile("(?i)content-disposition:[^\r\n]*?[;\\s]name=\"([^\"]*)\"");
    }
}

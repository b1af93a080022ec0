package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the operator's servers the app talks to: a loopback HTTP server that answers the
 * app's JSON calls (POST api/&lt;Area&gt;/&lt;Name&gt; with {"InputData": encoded request,
 * "IsEncode": true}, answered with the encoded response as a JSON string) and its SOAP 1.1 calls
 * (routed by SOAPAction), from the data set in stubs/backend/data.
 *
 * Start in the same JVM with {@code Backend.start(0)} and point the app at {@link #baseUrl()}
 * through the system property "backend.url"; or run {@code main} with a port.
 */
public final class Backend {

    private final HttpServer server;
    private final ExecutorService executor;
    private volatile Api api;
    private volatile Soap soap;
    private final Gson gson = new Gson();

    private Backend(HttpServer server, ExecutorService executor, Store store) {
        this.server = server;
        this.executor = executor;
        this.api = new Api(store);
        this.soap = new Soap(api);
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one) with the shipped data set. */
    public static Backend start(int port) throws IOException {
        return start(port, Store.load());
    }

    public static Backend start(int port, Store store) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        });
        Backend backend = new Backend(server, executor, store);
        server.createContext("/", backend::handle);
        server.setExecutor(executor);
        server.start();
        return backend;
    }

    /** For example http://127.0.0.1:41234 (no trailing slash): the value for "backend.url". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The data the stand-in answers from; changes made by the app's calls are visible here. */
    public Store store() {
        return api.store();
    }

    /** The last OTP sent to a registered mobile number, or null when none is pending. */
    public String lastOtp(String rmn) {
        return api.pendingOtp(rmn);
    }

    /** Starts again from the shipped data set: what the calls changed and the pending OTPs are gone. */
    public synchronized void reset() throws IOException {
        Api fresh = new Api(Store.load());
        soap = new Soap(fresh);
        api = fresh;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            String soapAction = exchange.getRequestHeaders().getFirst("SOAPAction");
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (soapAction != null || contentType.contains("xml") || body.trim().startsWith("<")) {
                Soap.Answer answer = soap.handle(soapAction, body);
                send(exchange, answer.status, "text/xml; charset=utf-8", answer.xml);
                return;
            }
            JsonObject request = new JsonObject();
            // an empty POST (DishApiClient's calls without parameters) is answered encoded, as its client decodes every answer
            boolean encoded = body.trim().isEmpty() && "POST".equals(exchange.getRequestMethod());
            if (!body.trim().isEmpty()) {
                JsonElement parsed = JsonParser.parseString(body);
                if (parsed.isJsonObject() && parsed.getAsJsonObject().has("InputData")) {
                    JsonElement input = parsed.getAsJsonObject().get("InputData");
                    encoded = true;
                    if (input != null && !input.isJsonNull()) {
                        JsonElement inner = JsonParser.parseString(Codec.decode(input.getAsString()));
                        // some screens encode their RequestParams' JSON text once more as a JSON string
                        if (inner.isJsonPrimitive() && inner.getAsString().trim().startsWith("{")) {
                            inner = JsonParser.parseString(inner.getAsString());
                        }
                        if (inner.isJsonObject()) {
                            request = inner.getAsJsonObject();
                        } else if (inner.isJsonArray()) {
                            request.add("@items", inner); // a list sent as the whole request
                        }
                    }
                } else if (parsed.isJsonObject()) {
                    request = parsed.getAsJsonObject();
                }
            }
            for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    request.addProperty("@header:" + h.getKey().toUpperCase(), h.getValue().get(0));
                }
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            JsonObject answer = api.handle(name, request);
            if (answer == null) {
                log("no handler for " + path);
                send(exchange, 404, "text/plain; charset=utf-8", "The stand-in does not serve " + path);
                return;
            }
            String json = gson.toJson(answer);
            String out = encoded ? gson.toJson(Codec.encode(json)) : json;
            send(exchange, 200, "application/json; charset=utf-8", out);
        } catch (RuntimeException e) {
            log("failed: " + e);
            send(exchange, 400, "text/plain; charset=utf-8", "Bad request: " + e.getMessage());
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void log(String message) {
        System.err.println("[backend stand-in] " + message);
    }

    /** Runs on its own: java -cp gson.jar:classes standin.backend.Backend [port] [data file]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Store store = args.length > 1 ? Store.load(java.nio.file.Paths.get(args[1])) : Store.load();
        Backend backend = start(port, store);
        System.out.println("Backend stand-in listening on " + backend.baseUrl()
                + "  (run the app with -Dbackend.url=" + backend.baseUrl() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        Thread.currentThread().join();
    }
}

/*
 * Server stand-in (test/run helper, not part of the app): a small working replacement of the
 * backend the app calls at <serverHost>/roadtrans-webservice/api/... (and its agreement files at
 * .../roadtrans-webservice/agreement/), on the JDK's
 * com.sun.net.httpserver, bound to 127.0.0.1. Every call is answered from the Store with the team
 * envelope: {"success":true,"msg":"...","result":...} or {"success":false,"msg":"..."}; the
 * session is the cookie JSESSIONID set by code/login (fallback: the "username" param).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import server.endpoints.NetworkFreightEndpoints;
import server.endpoints.StartEndpoints;
import server.endpoints.PortBookingEndpoints;

public class StubServer {

    public static final String PREFIX = "/roadtrans-webservice/api/";

    /** The endpoint files, one line each: each registers its paths. */
    static List<Endpoints> endpoints() {
        return List.of(
                new StartEndpoints(),
                new server.endpoints.TollOffersSpecialEndpoints(),
                new server.endpoints.PortTasksCardsEndpoints(),
                new PortBookingEndpoints(),
                new NetworkFreightEndpoints(),
                new server.endpoints.StartCommonEndpoints(),
                new server.endpoints.OrdersPaymentEndpoints(),
                new server.endpoints.DispatchDeclareEndpoints(),
                new server.endpoints.AccountSettingsEndpoints(),
                new server.endpoints.DemandCapacityContractEndpoints(),
                new server.endpoints.DrayageServicesEndpoints(),
                new server.endpoints.CheckpointConfirmEndpoints(),
                new server.endpoints.InlandRiverInfoEndpoints(),
                new server.endpoints.GoodsQuotesEndpoints(),
                new server.endpoints.ShipTradeForumEndpoints(),
                new server.endpoints.HubTargets()
        );
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public Store store;
    /** Calls answered so far, by path. */
    public final Map<String, AtomicInteger> answered = new ConcurrentHashMap<>();
    final Routes routes = new Routes();
    HttpServer server;
    ExecutorService executor;

    /** A server on the seed that Store.load() finds. */
    public StubServer() throws IOException {
        this(Store.load());
    }

    public StubServer(Store store) {
        this.store = store;
        for (Endpoints endpoints : endpoints()) {
            endpoints.register(routes);
        }
    }

    /** Starts again from the seed: every record that calls added or changed is gone. */
    public void reset() throws IOException {
        store = Store.load();
    }

    /** Starts on 127.0.0.1 at that port (0: a free one). */
    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.createContext(UnionPayStub.PREFIX, new UnionPayStub(this)::serve);
        server.createContext(AGREEMENT, this::agreement);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", the value for the system property roadtrans.server. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    void serve(HttpExchange ex) throws IOException {
        try {
            String uriPath = ex.getRequestURI().getPath();
            Routes.Handler handler = null;
            String path = null;
            if (uriPath.startsWith(PREFIX)) {
                path = uriPath.substring(PREFIX.length());
                handler = routes.find(path);
            }
            if (handler == null) {
                System.err.println("[stub-server] no endpoint: " + ex.getRequestMethod() + " " + uriPath);
                reply(ex, 404, failure("接口不存在: " + uriPath), null);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            decode(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            } else if (type.startsWith("multipart/form-data")) {
                multipart(ex.getRequestBody().readAllBytes(), type, params);
            }
            Call call = new Call(path, ex.getRequestMethod(), params, store, cookie(ex, "JSESSIONID"));
            call.base = "http://" + ex.getRequestHeaders().getFirst("Host") + PREFIX;
            JsonObject answer;
            // One call at a time: the store is plain collections.
            synchronized (store) {
                answer = answer(handler, call);
            }
            if (call.file != null) {
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.sendResponseHeaders(200, call.file.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(call.file);
                }
                return;
            }
            reply(ex, 200, answer, call.setCookie);
            answered.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
        } finally {
            ex.close();
        }
    }

    /** Where AgreementClickSpan opens the agreement files that its links name. */
    static final String AGREEMENT = "/roadtrans-webservice/agreement/";

    /** service.pdf and privacy.pdf (the files the app names): each is the placeholder agreement.pdf beside the seed. */
    void agreement(HttpExchange ex) throws IOException {
        try {
            String file = ex.getRequestURI().getPath().substring(AGREEMENT.length());
            if (!List.of("service.pdf", "privacy.pdf").contains(file)) {
                reply(ex, 404, failure("文件不存在: " + file), null);
                return;
            }
            byte[] pdf = Files.readAllBytes(Paths.get(System.getProperty("roadtrans.seed", "stubs/server/seed.json"))
                    .resolveSibling("agreement.pdf"));
            ex.getResponseHeaders().set("Content-Type", "application/pdf");
            ex.sendResponseHeaders(200, pdf.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(pdf);
            }
        } finally {
            ex.close();
        }
    }

    static JsonObject answer(Routes.Handler handler, Call call) {
        try {
            Object result = handler.handle(call);
            if (call.raw != null) {
                return call.raw;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            answer.addProperty("msg", call.msg);
            answer.add("result", result == null ? JsonNull.INSTANCE
                    : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
            return answer;
        } catch (Call.Fail fail) {
            return failure(fail.getMessage());
        } catch (Exception e) {
            System.err.println("[stub-server] " + call.path + " failed:");
            e.printStackTrace();
            return failure("服务器错误: " + e);
        }
    }

    static JsonObject failure(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("msg", msg);
        return answer;
    }

    static void reply(HttpExchange ex, int status, JsonObject answer, String setCookie) throws IOException {
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        if (setCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", setCookie);
        }
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Adds the pairs of a query string or form body; a later value of the same name wins. */
    static void decode(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become params; a file part gives its file name, and its bytes in base64 as "name.base64". */
    static void multipart(byte[] body, String type, Map<String, String> into) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            boolean isFile = file.find();
            into.put(name.group(1), isFile ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            if (isFile) {
                into.put(name.group(1) + ".base64", java.util.Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
    }

    static String cookie(HttpExchange ex, String name) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    /**
     * Runs the stand-in until the process ends: port from the first argument, else the system
     * property "roadtrans.stub.port", else a free one. Prints the URL to use as roadtrans.server.
     */
    public static void main(String[] args) throws Exception {
        String port = args.length > 0 ? args[0] : System.getProperty("roadtrans.stub.port", "0");
        StubServer stub = new StubServer().start(Integer.parseInt(port));
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("stub server: " + stub.getUrl() + PREFIX);
        new CountDownLatch(1).await();
    }
}

/*
 * The bank server stand-in: a small working replacement for the bank's server, which can't be had.
 * A plain Java program on the JDK's HTTPS server. Its state lives in memory, seeded from
 * stubs/bank-data.json; each endpoint (one *Endpoints.java file per area) answers from that state
 * the way the app's models read it. Run it alone with `java ... bankstandin.BankStandIn`
 * (see README.md) or start it in-process from tests with BankStandIn.start(...).
 * It listens where the JVM's hosts file (-Djdk.net.hosts.file) puts bank.example, a loopback address.
 * Settings (system properties): bank.port (443), bank.keystore (PKCS12, password changeit),
 * bank.data (stubs/bank-data.json), bank.maintenance (a maintenance code such as 201: every call
 * answers it).
 */
package bankstandin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BankStandIn {

    /** Answers one call; returns a JsonElement, a String (sent as is) or any object Gson can write. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A logged-in session, made by the login endpoint. */
    public static final class Session {
        public final String id;
        public final JsonObject user;
        public final Map<String, Object> values = new ConcurrentHashMap<>();

        Session(String id, JsonObject user) {
            this.id = id;
            this.user = user;
        }
    }

    /** One request: its method name (the path after /BUSINESS/), parameters and headers. */
    public static final class Call {
        public final String method;
        public final String httpMethod;
        public final Map<String, String> params;
        private final HttpExchange exchange;
        private final BankStandIn bank;

        Call(BankStandIn bank, String method, HttpExchange exchange, Map<String, String> params) {
            this.bank = bank;
            this.method = method;
            this.exchange = exchange;
            this.httpMethod = exchange.getRequestMethod();
            this.params = params;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The session named by the Session-ID header, or null when there is none or it ended. */
        public Session session() {
            String id = header("Session-ID");
            return id == null ? null : bank.sessions.get(id);
        }
    }

    private static volatile BankStandIn current;

    public final JsonObject state;
    public volatile int maintenance;
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Every one-time code the stand-in "sent" by SMS, newest last. */
    public final List<String> smsLog = new ArrayList<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private HttpsServer server;

    private BankStandIn(JsonObject state) {
        this.state = state;
        AuthEndpoints.register(this);
        AccountsEndpoints.register(this);
        TransferEndpoints.register(this);
        PendingEndpoints.register(this);
        CardEndpoints.register(this);
        MoreEndpoints.register(this);
    }

    public static BankStandIn current() {
        return current;
    }

    public static void main(String[] args) throws Exception {
        BankStandIn bank = start(Integer.getInteger("bank.port", 443),
                System.getProperty("bank.keystore", "target/test-tls/server.p12"),
                System.getProperty("bank.data", "stubs/bank-data.json"));
        System.out.println("[stand-in] listening on " + bank.server.getAddress() + " as https://bank.example/BUSINESS/");
    }

    public static synchronized BankStandIn start(int port, String keystore, String dataFile) throws Exception {
        BankStandIn bank = new BankStandIn(JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject());
        bank.maintenance = Integer.getInteger("bank.maintenance", 0);
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        bank.server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("bank.example"), port), 0);
        bank.server.setHttpsConfigurator(new HttpsConfigurator(tls));
        bank.server.createContext("/", bank::serve);
        bank.server.start();
        current = bank;
        return bank;
    }

    public void stop() {
        server.stop(0);
        if (current == this) current = null;
    }

    public void on(String method, Handler handler) {
        handlers.put(method, handler);
    }

    /** The body of a good answer: the app reads code 0 with message "Ok." as success. */
    public JsonObject ok(JsonObject body) {
        body.add("error", errorObject(0, "Ok."));
        return body;
    }

    public JsonObject ok() {
        return ok(new JsonObject());
    }

    /** A good answer that carries {@code data}. */
    public JsonObject okData(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return ok(body);
    }

    /** A good answer that carries a list of {@code recordsNum} records. */
    public JsonObject okData(int recordsNum, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("recordsNum", recordsNum);
        body.add("data", data);
        return ok(body);
    }

    public JsonObject error(int code, String message) {
        JsonObject body = new JsonObject();
        body.add("error", errorObject(code, message));
        return body;
    }

    /** The answer for a session the server has ended (code 8). */
    public JsonObject sessionEnded() {
        return error(8, "Your session has expired. Please log in again.");
    }

    /** "Sends" a one-time code by SMS: prints it and keeps it in smsLog. */
    public synchronized String sendSms(String text) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsLog.add(code);
        System.out.println("[stand-in SMS] " + text + ": " + code);
        return code;
    }

    public String newId() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    public Session newSession(JsonObject user) {
        Session session = new Session(newId(), user);
        sessions.put(session.id, session);
        return session;
    }

    /** The hash the app sends for a secret: MD5 over its UTF-16LE bytes, in lower-case hex. */
    public static String appHash(String secret) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_16LE));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject errorObject(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = path.startsWith("/BUSINESS/") ? path.substring("/BUSINESS/".length()) : path.substring(1);
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Handler handler = handlers.get(method);
        int status = 200;
        Object answer;
        try {
            if (handler == null) {
                status = 404;
                answer = error(404, "Unknown method " + method);
            } else if (maintenance != 0 && !method.startsWith("standin/")) {
                answer = error(maintenance, "The service is under maintenance.");
            } else {
                synchronized (this) {
                    answer = handler.handle(new Call(this, method, exchange, params));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = error(500, String.valueOf(e));
        }
        System.out.println("[stand-in] " + exchange.getRequestMethod() + " " + method + " -> " + status);
        byte[] out = (answer instanceof String ? (String) answer
                : answer instanceof JsonElement ? answer.toString() : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}

// Stand-in for the app's REST backend (which can't be had): an in-process HTTP server on 127.0.0.1 with in-memory state.
package com.taltevo.android.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The server the app talks to instead of its real backend. It speaks the REST framework's
 * protocol: a POST of the command as JSON to [prefix]/api/path, answered with HTTP 200 and the
 * envelope {"version", "errorCode" (200 = success), "errorDescription", "response"}; the session
 * is the cookie "token".
 * <p>
 * Each feature part adds its endpoints in one file of its own in this package, a class named
 * *Endpoints with a public no-argument constructor that implements {@link Part}; the server finds
 * it by its name, so nothing else changes:
 * <pre>
 * public class UserEndpoints implements StandInServer.Part {
 *     private final Map&lt;String, UserDTO&gt; users = new HashMap&lt;&gt;();   // the part's state
 *     public void register(StandInServer server) {
 *         server.handle("/user/logon", call -&gt; {
 *             LogonCommand cmd = call.command(LogonCommand.class);
 *             UserDTO user = users.get(cmd.getUserIdentifier());
 *             if (user == null || !user.password.equals(cmd.getPassword()))
 *                 throw new StandInServer.Failure(10001, "wrong account or password");
 *             call.signIn(user.id);          // sets the session cookie
 *             return user.toLogonResponse(); // becomes "response" of the envelope
 *         });
 *     }
 * }
 * </pre>
 * A request's path may carry any prefix (the app's BaseConfig prefix): "/evh/user/logon" reaches
 * "/user/logon". Endpoints run one at a time, so a part's state needs no locking. A fresh start or
 * {@link #reset()} makes new instances of all parts, i.e. empty state.
 */
public final class StandInServer {
    /** The system property the app reads its server base from (StaticUtils.SERVER_BASE). */
    public static final String PROPERTY = "taltevo.server.base";
    /** POST here (with any prefix) to reset every part's state. */
    public static final String RESET_PATH = "/__standin/reset";

    /** One feature part's endpoints; see the class comment. */
    public interface Part {
        void register(StandInServer server);
    }

    /** Answers one API path: the returned object becomes "response" (null for none). */
    public interface Endpoint {
        Object answer(Call call) throws Failure;
    }

    /** Serves a path and everything below it with a plain HTTP exchange (files, pages). */
    public interface RawEndpoint {
        void serve(HttpExchange exchange, String path) throws IOException;
    }

    /** A server-reported error: becomes errorCode and errorDescription of the envelope. */
    public static class Failure extends Exception {
        public final int code;

        public Failure(int code, String description) {
            super(description);
            this.code = code;
        }
    }

    /** One request to an Endpoint. */
    public final class Call {
        private final HttpExchange mExchange;
        private final String mApi;
        private final String mJson;

        Call(HttpExchange exchange, String api, String json) {
            mExchange = exchange;
            mApi = api;
            mJson = json;
        }

        public String api() {
            return mApi;
        }

        /** The request body as sent (the command's JSON). */
        public String json() {
            return mJson;
        }

        /** The command, decoded as the app encoded it. */
        public <T> T command(Class<T> clazz) {
            T command = GSON.fromJson(mJson, clazz);
            if (command == null) {
                try {
                    command = clazz.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            return command;
        }

        public <T> T command(Type type) {
            return GSON.fromJson(mJson, type);
        }

        /** The query of the request's URL (decoded), or null. */
        public String query() {
            return mExchange.getRequestURI().getQuery();
        }

        public String header(String name) {
            return mExchange.getRequestHeaders().getFirst(name);
        }

        public String cookie(String name) {
            return cookieOf(mExchange, name);
        }

        /** The signed-in user's id, or null. */
        public Long userId() {
            String token = cookie(TOKEN);
            return token == null ? null : mSessions.get(token);
        }

        /** The signed-in user's id; errorCode 401 without a session. */
        public long requireUser() throws Failure {
            Long uid = userId();
            if (uid == null) {
                throw new Failure(401, "not signed in");
            }
            return uid;
        }

        /** Opens a session for the user and sets its cookie; returns the token. */
        public String signIn(long userId) {
            String token = newSession(userId);
            mExchange.getResponseHeaders().add("Set-Cookie", TOKEN + "=" + token + "; Path=/");
            return token;
        }

        /** Ends the caller's session and removes its cookie. */
        public void signOut() {
            String token = cookie(TOKEN);
            if (token != null) {
                mSessions.remove(token);
            }
            mExchange.getResponseHeaders().add("Set-Cookie", TOKEN + "=; Max-Age=0; Path=/");
        }

        public StandInServer server() {
            return StandInServer.this;
        }
    }

    private static final String TOKEN = "token";
    private static final Gson GSON = GsonHelper.newGson();
    private static StandInServer sShared;

    private final HttpServer mHttpServer;
    private final String mBase;
    private final Object mLock = new Object();
    private final Map<String, Endpoint> mEndpoints = new HashMap<>();
    private final Map<String, RawEndpoint> mRawEndpoints = new HashMap<>();
    private final Map<String, Long> mSessions = new ConcurrentHashMap<>();
    private List<Part> mParts = new ArrayList<>();

    /**
     * Starts one server for this JVM unless the property names one already (started by the start
     * runner or the test listener), and sets the property. Returns the server base.
     */
    public static synchronized String startIfNeeded() throws IOException {
        String base = System.getProperty(PROPERTY);
        if (base != null && !base.isEmpty()) {
            return base;
        }
        sShared = start();
        System.setProperty(PROPERTY, sShared.getBase());
        return sShared.getBase();
    }

    /** A new server on a free port with every part registered. */
    public static StandInServer start() throws IOException {
        return new StandInServer();
    }

    private StandInServer() throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        mHttpServer = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        mHttpServer.createContext("/", this::dispatch);
        mHttpServer.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        mBase = "http://127.0.0.1:" + mHttpServer.getAddress().getPort();
        reset();
        mHttpServer.start();
    }

    /** "http://127.0.0.1:PORT" */
    public String getBase() {
        return mBase;
    }

    public void stop() {
        mHttpServer.stop(0);
    }

    /** Forgets all state: sessions, and every part made anew and registered again. */
    public void reset() {
        synchronized (mLock) {
            mEndpoints.clear();
            mRawEndpoints.clear();
            mSessions.clear();
            mParts = new ArrayList<>();
            for (String name : partClassNames()) {
                try {
                    Object part = Class.forName(name, true, StandInServer.class.getClassLoader())
                            .getDeclaredConstructor().newInstance();
                    if (part instanceof Part) {
                        mParts.add((Part) part);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot make stand-in part " + name, e);
                }
            }
            for (Part part : mParts) {
                part.register(this);
            }
        }
    }

    /** The registered part of that class (to share state between parts), or null. */
    public <T extends Part> T part(Class<T> clazz) {
        for (Part part : mParts) {
            if (clazz.isInstance(part)) {
                return clazz.cast(part);
            }
        }
        return null;
    }

    public void handle(String api, Endpoint endpoint) {
        mEndpoints.put(api, endpoint);
    }

    public void handleRaw(String pathPrefix, RawEndpoint endpoint) {
        mRawEndpoints.put(pathPrefix, endpoint);
    }

    /** A session for the user without a request (e.g. to sign in by a login token). */
    public String newSession(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mSessions.put(token, userId);
        return token;
    }

    /** The user of a session token, or null. */
    public Long sessionUser(String token) {
        return token == null ? null : mSessions.get(token);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            for (String candidate : suffixes(path)) {
                if (candidate.equals(RESET_PATH)) {
                    reset();
                    answer(exchange, envelope(200, "OK", null));
                    return;
                }
                Endpoint endpoint;
                synchronized (mLock) {
                    endpoint = mEndpoints.get(candidate);
                }
                if (endpoint != null) {
                    answer(exchange, call(endpoint, new Call(exchange, candidate, new String(body, StandardCharsets.UTF_8))));
                    return;
                }
                RawEndpoint raw = rawFor(candidate);
                if (raw != null) {
                    exchange.setAttribute("body", body);
                    raw.serve(exchange, candidate);
                    return;
                }
            }
            answer(exchange, envelope(404, "no stand-in endpoint for " + path, null));
        } finally {
            exchange.close();
        }
    }

    private JsonObject call(Endpoint endpoint, Call call) {
        synchronized (mLock) {
            try {
                return envelope(200, "OK", endpoint.answer(call));
            } catch (Failure failure) {
                return envelope(failure.code, failure.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return envelope(500, String.valueOf(e), null);
            }
        }
    }

    private RawEndpoint rawFor(String path) {
        synchronized (mLock) {
            for (Map.Entry<String, RawEndpoint> entry : mRawEndpoints.entrySet()) {
                if (path.startsWith(entry.getKey())) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }

    /** The body of a request passed to a RawEndpoint. */
    public static byte[] body(HttpExchange exchange) {
        return (byte[]) exchange.getAttribute("body");
    }

    public static String cookieOf(HttpExchange exchange, String name) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            for (String pair : header.split(";")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                    return pair.substring(eq + 1).trim();
                }
            }
        }
        return null;
    }

    private static JsonObject envelope(int code, String description, Object response) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("version", "1.0");
        envelope.addProperty("errorCode", code);
        envelope.addProperty("errorDescription", description);
        if (response != null) {
            JsonElement element = GSON.toJsonTree(response);
            envelope.add("response", element);
        }
        return envelope;
    }

    private static void answer(HttpExchange exchange, JsonObject envelope) throws IOException {
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** "/a/b/c", "/b/c", "/c" */
    private static List<String> suffixes(String path) {
        List<String> result = new ArrayList<>();
        String rest = path;
        while (rest.length() > 1) {
            result.add(rest);
            int next = rest.indexOf('/', 1);
            if (next < 0) {
                break;
            }
            rest = rest.substring(next);
        }
        return result;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The classes named *Endpoints in this package, found where this class was loaded from. */
    private static List<String> partClassNames() {
        String pkg = StandInServer.class.getPackage().getName();
        String dir = pkg.replace('.', '/') + "/";
        List<String> names = new ArrayList<>();
        URL self = StandInServer.class.getResource("StandInServer.class");
        try {
            if (self != null && "file".equals(self.getProtocol())) {
                File[] files = new File(self.toURI()).getParentFile().listFiles();
                if (files != null) {
                    for (File file : files) {
                        addPart(names, pkg, file.getName());
                    }
                }
            } else if (self != null && "jar".equals(self.getProtocol())) {
                JarFile jar = ((JarURLConnection) self.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String entry = entries.nextElement().getName();
                    if (entry.startsWith(dir) && entry.indexOf('/', dir.length()) < 0) {
                        addPart(names, pkg, entry.substring(dir.length()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot list the stand-in parts", e);
        }
        Collections.sort(names);
        return names;
    }

    private static void addPart(List<String> names, String pkg, String fileName) {
        if (fileName.endsWith("Endpoints.class") && fileName.indexOf('$') < 0) {
            names.add(pkg + "." + fileName.substring(0, fileName.length() - ".class".length()));
        }
    }
}

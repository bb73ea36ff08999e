// Stand-in for the web server of the app's H5 pages: serves small local pages kept in memory.
package com.taltevo.android.server;

import com.sun.net.httpserver.HttpExchange;
import com.taltevo.rest.user.ListTreasureResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The in-app browser's pages: GET /h5/NAME serves the stored page, PUT (or POST) /h5/NAME
 * stores the request body as that page (a new one or a changed one), GET /h5/ lists the names, one a
 * line; a missing page is a 404. One page is there from the start: index.html, a page whose script
 * asks the app's JS bridge for the installed map apps and shows the answer; and smartcard.html, the
 * smart card's instructions (the user config's smartCardDescLink, {@link HomeEndpoints}).
 * <p>
 * The business entry (the page a browser page opens when it is given none): /user/listTreasure
 * answers its URL (a stored page, index.html unless PUT /h5/ENTRY_KEY names another, maybe with a
 * fragment) and realm;
 * /user/getBizSignature answers the logged-on user's signature parameters for a signed page
 * ("uid=..&amp;timestamp=..&amp;signature=" the SHA-256 of uid, timestamp and the namespace's secret).
 */
public class BrowserEndpoints implements StandInServer.Part {

    public static final String PREFIX = "/h5/";

    public static final String INDEX_PAGE = "index.html";
    public static final String INDEX_TITLE = "H5 Bridge Demo";
    public static final String SMART_CARD_PAGE = "smartcard.html";
    public static final String SMART_CARD_TITLE = "Smart card instructions";

    /** PUT /h5/__entry with a page's name makes that page the business entry. */
    public static final String ENTRY_KEY = "__entry";
    public static final String BUSINESS_REALM = "biz";
    static final String SIGNATURE_SECRET = "stand-in-biz-secret";

    private final Map<String, String> mPages = new TreeMap<>();
    private String mEntryPage = INDEX_PAGE;

    public BrowserEndpoints() {
        mPages.put(INDEX_PAGE, "<html><head><meta charset=\"utf-8\"><title>" + INDEX_TITLE + "</title></head><body>"
                + "<h1>" + INDEX_TITLE + "</h1><pre id=\"out\"></pre><script>"
                + "window.nativeBridgeCallback = function(id, status, data, keep) {"
                + " document.getElementById('out').textContent += id + ' ' + status + ' ' + JSON.stringify(data) + '\\n'; };"
                + "if (window.nativeBridge) { nativeBridge.exec('', 'getInstalledMap', '{}', 'maps'); }"
                + "</script></body></html>");
        mPages.put(SMART_CARD_PAGE, "<html><head><meta charset=\"utf-8\"><title>" + SMART_CARD_TITLE + "</title></head><body>"
                + "<h1>" + SMART_CARD_TITLE + "</h1><p>Show the card's code at a door reader or a cash desk; the card"
                + " refreshes its code by itself. Its settings choose which services the card shows.</p></body></html>");
    }

    @Override
    public void register(StandInServer server) {
        server.handleRaw(PREFIX, this::serve);
        server.handle("/user/listTreasure", call -> {
            ListTreasureResponse response = new ListTreasureResponse();
            response.setBusinessUrl(call.server().getBase() + PREFIX + mEntryPage);
            response.setBusinessRealm(BUSINESS_REALM);
            return response;
        });
        server.handle("/user/getBizSignature", call -> {
            long uid = call.requireUser();
            long timestamp = System.currentTimeMillis();
            return "uid=" + uid + "&timestamp=" + timestamp + "&signature=" + sha256(uid + ":" + timestamp + ":" + SIGNATURE_SECRET);
        });
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange, String path) throws IOException {
        String name = path.substring(PREFIX.length());
        String method = exchange.getRequestMethod();
        if ("PUT".equals(method) || "POST".equals(method)) {
            if (name.isEmpty()) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            String body = new String(StandInServer.body(exchange), StandardCharsets.UTF_8);
            if (ENTRY_KEY.equals(name)) {
                // a page name, maybe with a fragment (NAME#sign asks for a signed visit)
                if (!mPages.containsKey(body.trim().split("#")[0])) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                mEntryPage = body.trim();
                exchange.sendResponseHeaders(204, -1);
                return;
            }
            boolean created = !mPages.containsKey(name);
            mPages.put(name, body);
            exchange.sendResponseHeaders(created ? 201 : 204, -1);
            return;
        }
        String text;
        String type;
        if (name.isEmpty()) {
            text = String.join("\n", mPages.keySet());
            type = "text/plain; charset=utf-8";
        } else {
            text = mPages.get(name);
            type = "text/html; charset=utf-8";
        }
        if (text == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

/*
 * Links a WebView page to a LocationClient. The page calls a JavaScript interface, each accepted
 * request is queued, a location is requested, and the answer goes back by loading a URL built from
 * the request's callback name and a result JSON. All queue and timer changes run in handler a on
 * the main looper, using message codes 1 to queue, 2 to deliver a location, 3 to start, 4 to stop,
 * 5 for a failed fix and 6 for a timeout. a(Context, WebView, LocationClient) must run first on
 * API 17 or later, and b() undoes it.
 */
package com.baidu.location.b;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.taltevo.android.app.StringFog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class n {
    /**
     * Holder class for the singleton returned by n.a().
     */
    private static final class c {
        private static final n a = new n();
    }

    /**
     * Object exposed to the page's JavaScript; its methods are not called on the main thread, so
     * work is passed to the handler as a message.
     */
    private class d {
        @JavascriptInterface
        public void sendMessage(String data) {
            if (data != null) {
                // Requests are ignored before start and after b(), while g is false.
                if (n.this.g) {
                    b request = new b(data);
                    // Only a request whose first field equals one fixed value is queued; a parse
                    // failure leaves that field null, so such requests are dropped here.
                    if ((request.a() != null) && request.a().equals(StringFog.decrypt(""))) {
                        if (n.this.e != null) {
                            Message msg = n.this.e.obtainMessage(1);
                            msg.obj = request;
                            msg.sendToTarget();
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        public void showLog(String log) {
        }
    }

    /**
     * Listener registered by message 3. It copies each location and, for the three listed type
     * codes only, converts it to one target coordinate type; two source types go through an
     * intermediate type. Any other code posts message 5.
     */
    public class e extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation myBDLocation) {
            Message msg;

            if (n.this.g && myBDLocation != null) {
                myBDLocation = new BDLocation(myBDLocation);
                int locType = myBDLocation.getLocType();

                String curCoorType = myBDLocation.getCoorType();
                if (locType == 61 || locType == 161 || locType == 66) {
                    String coorType = StringFog.decrypt("");
                    if (curCoorType != null) {
                        if (curCoorType.equals(StringFog.decrypt(""))) {
                            myBDLocation = LocationClient.getBDLocationInCoorType(myBDLocation, coorType);
                        } else if (curCoorType.equals(StringFog.decrypt(""))) {
                            BDLocation blRes = LocationClient.getBDLocationInCoorType(myBDLocation, StringFog.decrypt(""));
                            myBDLocation = LocationClient.getBDLocationInCoorType(blRes, coorType);
                        } else if (curCoorType.equals(StringFog.decrypt(""))) {
                            BDLocation blRes = LocationClient.getBDLocationInCoorType(myBDLocation, StringFog.decrypt(""));
                            myBDLocation = LocationClient.getBDLocationInCoorType(blRes, coorType);
                        }
                    }

                    // The time and a copy of the fix are cached so message 1 can reuse them for up
                    // to 10 seconds.
                    n.this.h = System.currentTimeMillis();
                    n.this.i = new BDLocation(myBDLocation);

                    msg = n.this.e.obtainMessage(2);
                    msg.obj = myBDLocation;
                } else {
                    msg = n.this.e.obtainMessage(5);
                }

                msg.sendToTarget();
            }
        }
    }

    /**
     * A request parsed from the page's JSON: a() returns the first field and b() the callback
     * name. An optional third key changes the shared timeout j.
     */
    private class b {
        private String b = null;
        private String c = null;
        private long d = 0;

        b(String data) {
            super();

            try {
                JSONObject params = new JSONObject(data);
                if (params.has(StringFog.decrypt(""))) {
                    this.b = params.getString(StringFog.decrypt(""));
                }

                if (params.has(StringFog.decrypt(""))) {
                    this.c = params.getString(StringFog.decrypt(""));
                }

                if (params.has(StringFog.decrypt(""))) {
                    long val = params.getLong(StringFog.decrypt(""));

                    // Values below 1000 ms are ignored, e.g. 500 keeps j, while 3000 sets j to
                    // 3000 for every later request, because j is static.
                    if (val >= 1000) {
                        n.j = val;
                    }
                }
                this.d = System.currentTimeMillis();
            } catch (Exception e) {
                this.b = null;
                this.c = null;
            }
        }

        public String a() {
            return this.b;
        }

        public String b() {
            return this.c;
        }

    }

    /**
     * Timeout task: it clears the armed flag first, then posts message 6 so that all queued
     * requests get the timeout result.
     */
    private class f implements Runnable {
        @Override
        public void run() {
            n.this.l = false;
            n.this.e.obtainMessage(6).sendToTarget();
        }

    }

    /**
     * Timeout in milliseconds for a pending request; 12000 by default.
     */
    private static long j = 12000;
    private WebView webView;
    private Context b;
    private LocationClient d;
    public e a;
    private a e;
    /**
     * Pending requests; null until message 3 runs and again after message 4, and only touched on
     * the handler thread.
     */
    private List<b> f;
    private boolean g;
    /**
     * Time of the last accepted fix in epoch milliseconds; 0 after stop.
     */
    private long h;
    private BDLocation i;
    private f k;
    /**
     * True while k is posted and not yet run or removed.
     */
    private boolean l;

    public static n a() {
        return c.a;
    }

    private n() {
        this.b = null;
        this.d = null;
        this.a = new e();
        this.e = null;
        this.f = null;
        this.g = false;
        this.h = 0;
        this.i = null;
        this.k = null;
        this.l = false;
    }

    private void a(WebView webView) {
        webView.addJavascriptInterface(new d(), StringFog.decrypt(""));
    }

    /**
     * Does nothing if already started or below API 17. The start message is handled later on the
     * main looper, so the listener is registered asynchronously. The client must be non-null,
     * because message 3 uses it without a check. Three named interfaces are removed before this
     * object's own interface is added.
     */
    public void a(Context context, WebView webView, LocationClient locationClient) {
        if (this.g) {
            return;
        }
        if (Integer.valueOf(Build.VERSION.SDK_INT).intValue() < 17){
            return;
        }

        this.b = context;
        this.webView = webView;
        this.d = locationClient;

        this.e = new a(Looper.getMainLooper());
        this.e.obtainMessage(3).sendToTarget();

        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setSavePassword(false);
        webView.removeJavascriptInterface(StringFog.decrypt(""));
        webView.removeJavascriptInterface(StringFog.decrypt(""));
        webView.removeJavascriptInterface(StringFog.decrypt(""));
        a(webView);
        this.g = true;
    }

    /**
     * Clears g at once so new page requests and fixes are ignored, while the queue, listener and
     * timer are cleaned up later by message 4.
     */
    public void b() {
        if (!this.g) {
            return;
        }

        this.e.obtainMessage(4).sendToTarget();
        this.g = false;
    }

    private class a extends Handler {
        a(Looper looper) {
            super(looper);
        }

        /**
         * Always writes latitude, longitude, radius and a constant 1; altitude, speed, building
         * and floor fields are added only when present, and direction only for type 61. Speed is
         * divided by 3.6, e.g. 36 becomes 10.0. Returns null if any put throws.
         */
        private String a(BDLocation location) {
            String locationJson = null;

            try {
                JSONObject obj = new JSONObject();

                obj.put(StringFog.decrypt(""), location.getLatitude());
                obj.put(StringFog.decrypt(""), location.getLongitude());
                obj.put(StringFog.decrypt(""), location.getRadius());
                obj.put(StringFog.decrypt(""), 1);

                if (location.hasAltitude()) {
                    obj.put(StringFog.decrypt(""), location.getAltitude());
                }

                if (location.hasSpeed()) {
                    obj.put(StringFog.decrypt(""), location.getSpeed() / 3.6F);
                }

                if (location.getLocType() == 61) {
                    obj.put(StringFog.decrypt(""), location.getDirection());
                }

                if (location.getBuildingName() != null) {
                    obj.put(StringFog.decrypt(""), location.getBuildingName());
                }

                if (location.getBuildingID() != null) {
                    obj.put(StringFog.decrypt(""), location.getBuildingID());
                }

                if (location.getFloor() != null) {
                    obj.put(StringFog.decrypt(""), location.getFloor());
                }

                locationJson = obj.toString();
            } catch (Exception e) {
            }

            return locationJson;
        }

        /**
         * Cancels an armed timeout, then answers every queued request with the same result and
         * removes each one, including those with no callback name. An exception stops the loop and
         * leaves the rest queued.
         */
        private void a(String result) {
            if (n.this.l) {
                n.this.e.removeCallbacks(n.this.k);
                n.this.l = false;
            }

            if (n.this.f != null && n.this.f.size() > 0) {
                final Iterator<b> it = n.this.f.iterator();

                try {
                    while (it.hasNext()) {
                        b request = it.next();
                        if (request.b() != null) {
                            // notify html page
                            String url = StringFog.decrypt("") + request.b() + StringFog.decrypt("") + result + StringFog.decrypt("");
                            n.this.webView.loadUrl(url);
                        }
                        it.remove();
                    }
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            String result;
            switch (msg.what) {
                // The request is queued before the location call. If that call returns non-zero
                // and a fix under 10 s old exists, the fix is reused: a fix at t with a request at
                // t+8000 is reused, but at t+12000 the timeout is armed. A zero return always
                // waits.
                case 1:
                { // save request object
                    b request = (b) msg.obj;
                    if (n.this.f != null) {
                        n.this.f.add(request);
                    }
                    if (n.this.d != null) {
                        boolean sendErrorResponse = true;
                        if (n.this.d.requestLocation() != 0) {
                            // answer with a recent location if there is one
                            long elapsed = System.currentTimeMillis() - n.this.h;
                            if (n.this.i != null && elapsed <= 10000) {
                                Message newMsg = n.this.e.obtainMessage(2);
                                newMsg.obj = n.this.i;
                                newMsg.sendToTarget();
                                sendErrorResponse = false;
                            }
                        }

                        if (sendErrorResponse) { // wait for a location, answer with a timeout otherwise
                            // Any earlier timeout is removed first, so only one is pending and it
                            // restarts from the full j.
                            if (n.this.l) {
                                n.this.e.removeCallbacks(n.this.k);
                                n.this.l = false;
                            }
                            if (n.this.k == null) {
                                n.this.k = new f();
                            }
                            n.this.e.postDelayed(n.this.k, n.j);
                            n.this.l = true;
                        }
                    }

                    return;
                }
                case 2:
                { // location data arrived
                    BDLocation location = (BDLocation) msg.obj;
                    result = a(location);
                    a(result);

                    return;
                }
                case 3:
                { // reset pending requests and start listening for locations
                    // The queue is reused if it exists, so requests left over from an earlier
                    // session are discarded.
                    if (n.this.f == null) {
                        n.this.f = new ArrayList<>();
                    } else {
                        n.this.f.clear();
                    }

                    n.this.d.registerLocationListener(n.this.a);
                    return;
                }
                case 4:
                { // drop pending requests and stop listening for locations
                    // After this, f is null, and message 1 then skips queuing until a new start
                    // message runs.
                    if (n.this.f != null) {
                        n.this.f.clear();
                        n.this.f = null;
                    }

                    n.this.d.unRegisterLocationListener(n.this.a);

                    n.this.h = 0;
                    n.this.i = null;

                    // The timer is removed only if it is armed, but the flag is cleared in every
                    // case.
                    if (n.this.k != null && n.this.l) {
                        n.this.e.removeCallbacks(n.this.k);
                    }
                    n.this.l = false;

                    n.this.webView.removeJavascriptInterface(StringFog.decrypt(""));
                    return;
                }
                case 5:
                { // location call fail
                    // Failure result: a JSON with a single field set to 0, sent to every queued
                    // request.
                    result = null;
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put(StringFog.decrypt(""), 0);
                        result = obj.toString();
                    } catch (Exception e1) {
                    }

                    if (result != null) {
                        a(result);
                    }
                    return;
                }
                case 6:
                { // locating call timeout
                    // Timeout result: the same field set to 2, sent the same way through
                    // a(String).
                    result = null;
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put(StringFog.decrypt(""), 2);
                        result = obj.toString();
                    } catch (Exception e2) {
                    }

                    if (result != null) {
                        a(result);
                    }
                    return;
                }
                default:
                {
                    return;
                }
            }
        }
    }

}

// Stand-in for Huawei update SDK's request bean: its method name, JSON body and the server URL it goes to.
package com.huawei.updatesdk.a.b.c.c;

import org.json.JSONObject;

public class c {
    private static String sStoreUrl = "";

    private transient String method;

    /** The server URL of all requests. */
    public static void c(String url) {
        sStoreUrl = url == null ? "" : url;
    }

    protected void setMethod(String method) {
        this.method = method;
    }

    /** The request body: the bean's fields as JSON. */
    public String a() {
        JSONObject json = d.toJsonObject(this);
        return json.toString();
    }

    /** The method name (it also names the answer bean). */
    public String b() {
        return method;
    }

    public String d() {
        return sStoreUrl;
    }
}

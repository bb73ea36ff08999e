// Stand-in for Getui GTC's interceptor chain (the request so far, and the rest of the chain).
package com.getui.gtc.net;

import com.getui.gtc.base.http.Request;
import com.getui.gtc.base.http.Response;

import java.io.IOException;

public interface Chain {
    Request request();

    Response proceed(Request request) throws IOException;
}

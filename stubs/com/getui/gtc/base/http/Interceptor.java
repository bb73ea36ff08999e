// Stand-in for Getui GTC's HTTP interceptor.
package com.getui.gtc.base.http;

import com.getui.gtc.net.Chain;

import java.io.IOException;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;
}

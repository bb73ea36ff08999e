// Stand-in for the Baidu map SDK's search base: builds the request URL; with no Baidu search server the answer is empty.
package com.baidu.platform.base;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.platform.domain.c;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class a {
    protected final Lock a = new ReentrantLock();

    /** Sends the request and hands the parsed result to the listener. */
    protected boolean a(e request, Object listener, d parser) {
        String url = request.a(new c());
        if (url == null) {
            return false;
        }
        SearchResult result = parser.a((String) null);
        a.lock();
        try {
            parser.a(result, listener);
        } finally {
            a.unlock();
        }
        return true;
    }
}

// Stand-in for the Baidu map SDK's search result parser base.
package com.baidu.platform.base;

import com.baidu.mapapi.search.core.SearchResult;

public abstract class d {
    protected SearchType a;

    public abstract SearchResult a(String res);

    public abstract void a(SearchResult result, Object listener);

    public void a(SearchType type) {
        this.a = type;
    }

    /** Whether the answer is an error answer that has been put into the result; answers here never are. */
    protected boolean a(String res, SearchResult result, boolean check) {
        return false;
    }
}

// Stand-in for the Baidu map SDK's location/POI share-URL answer parser (no share server: the answer is "not found").
package com.baidu.platform.core.f;

import com.baidu.mapapi.search.core.SearchResult;

public class f extends com.baidu.platform.base.d {
    @Override
    public SearchResult a(String res) {
        SearchResult result = new SearchResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        return result;
    }

    @Override
    public void a(SearchResult result, Object listener) {
    }
}

// Stand-in for the Baidu map SDK's base search result (an error code).
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        SEARCH_OPTION_ERROR,
        SEARCH_SERVER_INTERNAL_ERROR,
        NETWORK_ERROR,
        REQUEST_ERROR,
        PERMISSION_UNFINISHED
    }
}

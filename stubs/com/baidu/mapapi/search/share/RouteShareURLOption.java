// Stand-in for the Baidu map SDK's share-URL search options (RouteShareURLOption).
package com.baidu.mapapi.search.share;

public class RouteShareURLOption {
}

// Stand-in for the Baidu map SDK's share-URL search options (PoiDetailShareURLOption).
package com.baidu.mapapi.search.share;

public class PoiDetailShareURLOption {
}

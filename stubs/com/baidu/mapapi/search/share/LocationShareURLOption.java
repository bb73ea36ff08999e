// Stand-in for the Baidu map SDK's share-URL search options (LocationShareURLOption).
package com.baidu.mapapi.search.share;

public class LocationShareURLOption {
}

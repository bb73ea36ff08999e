// Stand-in for the Baidu map SDK's share-URL search callback.
package com.baidu.mapapi.search.share;

public interface OnGetShareUrlResultListener {
}

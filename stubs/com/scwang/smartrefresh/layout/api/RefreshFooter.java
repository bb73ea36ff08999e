// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a pull-up footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Told when the layout has (or no longer has) no more data to load. */
    boolean setNoMoreData(boolean noMoreData);
}

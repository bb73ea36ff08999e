// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the layout's side handed to headers.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

public interface RefreshKernel {

    @NonNull
    RefreshLayout getRefreshLayout();

    /** Paints the layout's background behind the given header or footer with a colour. */
    RefreshKernel requestDrawBackgroundFor(@NonNull RefreshInternal internal, int backgroundColor);
}

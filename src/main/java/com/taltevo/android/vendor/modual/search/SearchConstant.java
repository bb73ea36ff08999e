package com.taltevo.android.vendor.modual.search;

/** What the search screens share: how long the typing pause is before a search starts. */
public interface SearchConstant {
    long SEARCH_DELAY_MILLIS = 300L;
}

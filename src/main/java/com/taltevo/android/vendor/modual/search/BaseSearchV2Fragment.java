package com.taltevo.android.vendor.modual.search;

import com.taltevo.android.base.BaseFragment;

/** A result page of the search screen: told of each change of the keyword and of "search". */
public abstract class BaseSearchV2Fragment extends BaseFragment {

    /** The keyword typed so far. */
    protected String keyword;

    /** The keyword changed. */
    public abstract void onEditTextChange(String keyword);

    /** The user asked to search for the keyword. */
    public abstract void onSearchRequest();
}

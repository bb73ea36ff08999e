package com.taltevo.android.vendor.modual.search;

import com.taltevo.android.base.BaseFragment;

/**
 * A page of search results that follows the keyword typed in its host's search bar.
 */
public abstract class BaseSearchV2Fragment extends BaseFragment {

    /** The host of the results. */
    public interface Callback {
    }

    protected String keyword;
    /** What the search covers (e.g. one session). */
    protected String searchScope;
    protected Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The keyword changed. */
    public abstract void onEditTextChange(String keyword);

    /** Search for the current keyword. */
    public abstract void onSearchRequest();
}

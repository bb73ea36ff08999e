package com.taltevo.android.oa.base.ui;

import com.taltevo.android.base.BaseFragment;

/**
 * Base of the office screens' fragments that load their data only once they are first shown
 * (a page of a pager loads when the user reaches it, not when the pager creates it).
 */
public class OABaseFragment extends BaseFragment {

    private boolean mDataFetched;

    @Override
    public void onResume() {
        super.onResume();
        if (!mDataFetched && getView() != null) {
            mDataFetched = true;
            lazyFetchData();
        }
    }

    /** Loads the fragment's data; runs once, the first time the fragment is shown. */
    protected void lazyFetchData() {
    }
}

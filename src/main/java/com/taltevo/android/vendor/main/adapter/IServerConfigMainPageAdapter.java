package com.taltevo.android.vendor.main.adapter;

import com.taltevo.rest.launchpadbase.IndexDTO;

/** A main pager whose pages come from the server's index. */
public interface IServerConfigMainPageAdapter {

    /** The index entry shown at that page, or null. */
    IndexDTO getIndexDtoByPosition(int position);
}

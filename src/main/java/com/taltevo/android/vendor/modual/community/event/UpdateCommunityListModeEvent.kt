package com.taltevo.android.vendor.modual.community.event

import com.taltevo.android.vendor.modual.community.model.ListMode

/** The community switch is to list its communities in another mode. */
class UpdateCommunityListModeEvent(val listMode: ListMode)

package com.taltevo.android.vendor.modual.community.model

import com.taltevo.android.modual.address.standard.CommunityModel

/** The outcome of looking for the community nearest to the user. */
class LocateResultModel(val state: State, val communityModel: CommunityModel? = null) {

    enum class State {
        Locating, PermissionDeny, ApiError, LocateFailure, Empty, LocateSuccess
    }
}

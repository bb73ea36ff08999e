package com.taltevo.android.vendor.modual.community.model

import com.taltevo.android.modual.address.standard.CommunityModel

/** A row of the community switch list: the located (nearby) community, or a community. */
sealed class ItemModel

/** The row of the nearest community: where the location search stands, and what it found. */
class LocateItemModel(
    val state: LocateResultModel.State,
    val communityModel: CommunityModel?
) : ItemModel()

class CommunityItemModel(val communityModel: CommunityModel) : ItemModel()

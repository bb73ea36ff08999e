package com.taltevo.android.vendor.modual.community.model

/** How the community switch lists the communities: names only, or with their pictures. */
sealed class ListMode

object LIST : ListMode()

object IMAGE : ListMode()

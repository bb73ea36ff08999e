package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.ui.content

import java.util.Date

/** One content item of a slide-left-right service container: what it shows, where it goes, when it runs. */
class SlideLeftRightContentDTO {
    var title: String? = null
    var subTitle: String? = null
    var imageUrl: String? = null
    var router: String? = null
    var accessControlType: Byte? = null
    /** "#RRGGBB", the container's background while this item is shown */
    var backgroundColor: String? = null
    var startTime: Date? = null
    var endTime: Date? = null
}

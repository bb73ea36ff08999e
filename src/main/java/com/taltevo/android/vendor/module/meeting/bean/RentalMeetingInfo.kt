/*
 * Serializable holder for a rental meeting's subject, time span, address and ids, with the source
 * type preset to RENTAL.
 */
package com.taltevo.android.vendor.module.meeting.bean

import com.taltevo.officeauto.rest.meeting.MeetingSourceType
import java.io.Serializable

class RentalMeetingInfo: Serializable {

    var meetingSubject: String?=null //会议主题
    var meetingSourceType: MeetingSourceType = MeetingSourceType.RENTAL

    var meetingStartTime = 0L
    var meetingEndTime = 0L
    var address: String?=null
    var aclinkId: String?=null
    var sourceId: Long?=null

    companion object {

        /**
         * A fixed serialVersionUID lets Java serialization read stored instances across builds
         * while fields stay compatible.
         */
        private const val serialVersionUID = -7693514591259961566L
    }
}

/*
 * Carries external meeting invitations back to the previous screen, tagged with a request code so
 * the receiver can match the result to its request.
 */
package com.taltevo.android.vendor.module.meeting.bean

import com.taltevo.officeauto.rest.meeting.reservation.MeetingInvitationDTO

/**
 * 添加外部与会者，返回给上个页面的数据
 */
class OAMeetingAddOuterParticipantConfirmEvent(var requestCode: Int,
                                               meetingExternalInvitations: List<MeetingInvitationDTO>) {
    var meetingExternalInvitations: List<MeetingInvitationDTO> = meetingExternalInvitations
}

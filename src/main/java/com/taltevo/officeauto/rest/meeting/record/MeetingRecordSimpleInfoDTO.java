package com.taltevo.officeauto.rest.meeting.record;

public class MeetingRecordSimpleInfoDTO {
}

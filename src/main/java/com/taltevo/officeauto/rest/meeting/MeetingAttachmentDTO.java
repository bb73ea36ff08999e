package com.taltevo.officeauto.rest.meeting;

public class MeetingAttachmentDTO {
}

package com.taltevo.android.vendor.module.meeting.bean;

import com.taltevo.officeauto.rest.meeting.reservation.MeetingReservationDetailDTO;

import java.io.Serializable;

/** What the meeting editor needs: whether it edits or creates, the organisation and the meeting. */
public class OAMeetingEditParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int CREATE_MEETING = 0;
    public static final int EDIT_MEETING = 1;

    private final int type;
    private Long organizationId;
    private MeetingReservationDetailDTO reservationDTO;

    public OAMeetingEditParameter(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public MeetingReservationDetailDTO getReservationDTO() {
        return reservationDTO;
    }

    public void setReservationDTO(MeetingReservationDetailDTO reservationDTO) {
        this.reservationDTO = reservationDTO;
    }
}

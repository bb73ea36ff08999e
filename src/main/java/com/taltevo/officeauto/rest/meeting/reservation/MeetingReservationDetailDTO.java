package com.taltevo.officeauto.rest.meeting.reservation;

import com.taltevo.officeauto.rest.meeting.AskForLeaveRecordDTO;
import com.taltevo.officeauto.rest.meeting.MeetingAttachmentDTO;
import com.taltevo.officeauto.rest.meeting.MeetingLeaveTypeDTO;
import com.taltevo.officeauto.rest.meeting.record.MeetingRecordDetailInfoDTO;
import java.util.List;

public class MeetingReservationDetailDTO {
    private Long id;
    private String subject;
    private Byte status;
    private String showStatus;
    private String content;
    private String address;
    private String meetingRoomName;
    private String meetingLocation;
    private Long expectBeginTimestamp;
    private Long expectEndTimestamp;
    private Long meetingSponsorUserId;
    private String meetingSponsorName;
    private Long meetingManagerUserId;
    private Long creatorUid;
    private String creatorName;
    private String memberNamesSummary;
    private String onlineMeetingApp;
    private String onlineMeetingNO;
    private String sourceType;
    private String sourceRouterURL;
    private Byte attendConfirmFlag;
    private Byte isCreateFlowCase;
    private Byte signInFlag;
    private Long signInBeginTime;
    private Long signInEndTime;
    private Long accessControlBeginTime;
    private Long accessControlEndTime;
    private String accessControlRouter;
    private AskForLeaveRecordDTO askForLeaveRecord;
    private MeetingInvitationDTO curUserInvitationDTO;
    private List<MeetingLeaveTypeDTO> meetingLeaveTypeDTOS;
    private List<MeetingAttachmentDTO> meetingAttachments;
    private List<MeetingAttendStatusDTO> meetingAttendStatusDTOS;
    private List<MeetingAttendStatusDTO> attendMeetingStatusDTOS;
    private MeetingRecordDetailInfoDTO meetingRecordDetailInfoDTO;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMeetingRoomName() {
        return meetingRoomName;
    }

    public void setMeetingRoomName(String meetingRoomName) {
        this.meetingRoomName = meetingRoomName;
    }

    public String getMeetingLocation() {
        return meetingLocation;
    }

    public void setMeetingLocation(String meetingLocation) {
        this.meetingLocation = meetingLocation;
    }

    public Long getExpectBeginTimestamp() {
        return expectBeginTimestamp;
    }

    public void setExpectBeginTimestamp(Long expectBeginTimestamp) {
        this.expectBeginTimestamp = expectBeginTimestamp;
    }

    public Long getExpectEndTimestamp() {
        return expectEndTimestamp;
    }

    public void setExpectEndTimestamp(Long expectEndTimestamp) {
        this.expectEndTimestamp = expectEndTimestamp;
    }

    public Long getMeetingSponsorUserId() {
        return meetingSponsorUserId;
    }

    public void setMeetingSponsorUserId(Long meetingSponsorUserId) {
        this.meetingSponsorUserId = meetingSponsorUserId;
    }

    public String getMeetingSponsorName() {
        return meetingSponsorName;
    }

    public void setMeetingSponsorName(String meetingSponsorName) {
        this.meetingSponsorName = meetingSponsorName;
    }

    public Long getMeetingManagerUserId() {
        return meetingManagerUserId;
    }

    public void setMeetingManagerUserId(Long meetingManagerUserId) {
        this.meetingManagerUserId = meetingManagerUserId;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getMemberNamesSummary() {
        return memberNamesSummary;
    }

    public void setMemberNamesSummary(String memberNamesSummary) {
        this.memberNamesSummary = memberNamesSummary;
    }

    public String getOnlineMeetingApp() {
        return onlineMeetingApp;
    }

    public void setOnlineMeetingApp(String onlineMeetingApp) {
        this.onlineMeetingApp = onlineMeetingApp;
    }

    public String getOnlineMeetingNO() {
        return onlineMeetingNO;
    }

    public void setOnlineMeetingNO(String onlineMeetingNO) {
        this.onlineMeetingNO = onlineMeetingNO;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceRouterURL() {
        return sourceRouterURL;
    }

    public void setSourceRouterURL(String sourceRouterURL) {
        this.sourceRouterURL = sourceRouterURL;
    }

    public Byte getAttendConfirmFlag() {
        return attendConfirmFlag;
    }

    public void setAttendConfirmFlag(Byte attendConfirmFlag) {
        this.attendConfirmFlag = attendConfirmFlag;
    }

    public Byte getIsCreateFlowCase() {
        return isCreateFlowCase;
    }

    public void setIsCreateFlowCase(Byte isCreateFlowCase) {
        this.isCreateFlowCase = isCreateFlowCase;
    }

    public Byte getSignInFlag() {
        return signInFlag;
    }

    public void setSignInFlag(Byte signInFlag) {
        this.signInFlag = signInFlag;
    }

    public Long getSignInBeginTime() {
        return signInBeginTime;
    }

    public void setSignInBeginTime(Long signInBeginTime) {
        this.signInBeginTime = signInBeginTime;
    }

    public Long getSignInEndTime() {
        return signInEndTime;
    }

    public void setSignInEndTime(Long signInEndTime) {
        this.signInEndTime = signInEndTime;
    }

    public Long getAccessControlBeginTime() {
        return accessControlBeginTime;
    }

    public void setAccessControlBeginTime(Long accessControlBeginTime) {
        this.accessControlBeginTime = accessControlBeginTime;
    }

    public Long getAccessControlEndTime() {
        return accessControlEndTime;
    }

    public void setAccessControlEndTime(Long accessControlEndTime) {
        this.accessControlEndTime = accessControlEndTime;
    }

    public String getAccessControlRouter() {
        return accessControlRouter;
    }

    public void setAccessControlRouter(String accessControlRouter) {
        this.accessControlRouter = accessControlRouter;
    }

    public AskForLeaveRecordDTO getAskForLeaveRecord() {
        return askForLeaveRecord;
    }

    public void setAskForLeaveRecord(AskForLeaveRecordDTO askForLeaveRecord) {
        this.askForLeaveRecord = askForLeaveRecord;
    }

    public MeetingInvitationDTO getCurUserInvitationDTO() {
        return curUserInvitationDTO;
    }

    public void setCurUserInvitationDTO(MeetingInvitationDTO curUserInvitationDTO) {
        this.curUserInvitationDTO = curUserInvitationDTO;
    }

    public List<MeetingLeaveTypeDTO> getMeetingLeaveTypeDTOS() {
        return meetingLeaveTypeDTOS;
    }

    public void setMeetingLeaveTypeDTOS(List<MeetingLeaveTypeDTO> meetingLeaveTypeDTOS) {
        this.meetingLeaveTypeDTOS = meetingLeaveTypeDTOS;
    }

    public List<MeetingAttachmentDTO> getMeetingAttachments() {
        return meetingAttachments;
    }

    public void setMeetingAttachments(List<MeetingAttachmentDTO> meetingAttachments) {
        this.meetingAttachments = meetingAttachments;
    }

    public List<MeetingAttendStatusDTO> getMeetingAttendStatusDTOS() {
        return meetingAttendStatusDTOS;
    }

    public void setMeetingAttendStatusDTOS(List<MeetingAttendStatusDTO> meetingAttendStatusDTOS) {
        this.meetingAttendStatusDTOS = meetingAttendStatusDTOS;
    }

    public List<MeetingAttendStatusDTO> getAttendMeetingStatusDTOS() {
        return attendMeetingStatusDTOS;
    }

    public void setAttendMeetingStatusDTOS(List<MeetingAttendStatusDTO> attendMeetingStatusDTOS) {
        this.attendMeetingStatusDTOS = attendMeetingStatusDTOS;
    }

    public MeetingRecordDetailInfoDTO getMeetingRecordDetailInfoDTO() {
        return meetingRecordDetailInfoDTO;
    }

    public void setMeetingRecordDetailInfoDTO(MeetingRecordDetailInfoDTO meetingRecordDetailInfoDTO) {
        this.meetingRecordDetailInfoDTO = meetingRecordDetailInfoDTO;
    }
}

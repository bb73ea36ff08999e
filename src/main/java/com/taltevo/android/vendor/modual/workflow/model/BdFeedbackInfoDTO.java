/*
 * Holds one reported event as a plain mutable bean: what was reported (type, content, address,
 * images), who reported it and when, an appointed handling window, and what was done about it
 * (remark, images, handler, time). It also links the event to a grid, both by `gridId` and by a
 * nested `gridInfo` object, and to a workflow case through `flowCaseId`. Every accessor reads or
 * writes its field directly, with no validation, defaults or copying, so any field can be null
 * until it is set.
 */
package com.taltevo.android.vendor.modual.workflow.model;

import java.sql.Timestamp;
import java.util.List;

public class BdFeedbackInfoDTO {

    private Long id;
    /**
     * The grid id and the nested grid object are set independently; neither setter updates the
     * other, so callers must keep them consistent.
     */
    private Long gridId;
    private BdGridInfoDTO gridInfo;

    // 状态
    private Byte eventStatus;
    // 上报事件类型
    private String eventType;
    //上报事件内容
    private String eventContent;
    //上报事发地址
    private String reportAddress;
    //上报人员姓名
    private String reportPersonName;
    //上报人员电话号码
    private String reportPersonPhone;
    //上报人员图片列表
    private List<CmCommunityAttachmentDTO> reportImgList;
    //上报人员Id
    private Long reportPersonId;
    //上报时间
    private Timestamp reportTime;

    //预约处理时间（开始）
    private java.sql.Timestamp appointedTimeFrom;
    //预约处理时间（结束）
    private java.sql.Timestamp appointedTimeTo;

    /**
     * Case id for the workflow handling this event, passed as a boxed Long;
     * `FlowCaseFireBean.setFlowCaseId` also takes a Long and turns null into -1.
     */
    private Long flowCaseId;

    // 处理信息
    private String dealRemark;
    //处理图片
    private List<CmCommunityAttachmentDTO> dealImgList;
    //处理人Id
    private Long dealPersonId;
    //处理人姓名
    private String dealPersonName;
    //处理人电话
    private  String dealPersonPhone;
    //处理时间
    private java.sql.Timestamp dealTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGridId() {
        return gridId;
    }

    public void setGridId(Long gridId) {
        this.gridId = gridId;
    }

    public BdGridInfoDTO getGridInfo() {
        return gridInfo;
    }

    public void setGridInfo(BdGridInfoDTO gridInfo) {
        this.gridInfo = gridInfo;
    }

    public Byte getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(Byte eventStatus) {
        this.eventStatus = eventStatus;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public String getReportAddress() {
        return reportAddress;
    }

    public void setReportAddress(String reportAddress) {
        this.reportAddress = reportAddress;
    }

    public List<CmCommunityAttachmentDTO> getReportImgList() {
        return reportImgList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes the caller makes to that list
     * show through this getter.
     */
    public void setReportImgList(List<CmCommunityAttachmentDTO> reportImgList) {
        this.reportImgList = reportImgList;
    }

    public Long getReportPersonId() {
        return reportPersonId;
    }

    public void setReportPersonId(Long reportPersonId) {
        this.reportPersonId = reportPersonId;
    }

    public String getReportPersonName() {
        return reportPersonName;
    }

    public void setReportPersonName(String reportPersonName) {
        this.reportPersonName = reportPersonName;
    }

    public String getReportPersonPhone() {
        return reportPersonPhone;
    }

    public void setReportPersonPhone(String reportPersonPhone) {
        this.reportPersonPhone = reportPersonPhone;
    }

    public Timestamp getReportTime() {
        return reportTime;
    }

    /**
     * Stores the given `java.sql.Timestamp` instance; as it is mutable, changing it after the call
     * changes the value held here.
     */
    public void setReportTime(Timestamp reportTime) {
        this.reportTime = reportTime;
    }

    public Timestamp getAppointedTimeFrom() {
        return appointedTimeFrom;
    }

    public void setAppointedTimeFrom(Timestamp appointedTimeFrom) {
        this.appointedTimeFrom = appointedTimeFrom;
    }

    public Timestamp getAppointedTimeTo() {
        return appointedTimeTo;
    }

    public void setAppointedTimeTo(Timestamp appointedTimeTo) {
        this.appointedTimeTo = appointedTimeTo;
    }

    public String getDealRemark() {
        return dealRemark;
    }

    public void setDealRemark(String dealRemark) {
        this.dealRemark = dealRemark;
    }

    public List<CmCommunityAttachmentDTO> getDealImgList() {
        return dealImgList;
    }

    /**
     * Like `setReportImgList`, the given list is held by reference, so handling images and report
     * images may share one list if the same object is passed to both setters.
     */
    public void setDealImgList(List<CmCommunityAttachmentDTO> dealImgList) {
        this.dealImgList = dealImgList;
    }

    public Long getDealPersonId() {
        return dealPersonId;
    }

    public void setDealPersonId(Long dealPersonId) {
        this.dealPersonId = dealPersonId;
    }

    public String getDealPersonName() {
        return dealPersonName;
    }

    public void setDealPersonName(String dealPersonName) {
        this.dealPersonName = dealPersonName;
    }

    public String getDealPersonPhone() {
        return dealPersonPhone;
    }

    public void setDealPersonPhone(String dealPersonPhone) {
        this.dealPersonPhone = dealPersonPhone;
    }

    public Timestamp getDealTime() {
        return dealTime;
    }

    public void setDealTime(Timestamp dealTime) {
        this.dealTime = dealTime;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }
}

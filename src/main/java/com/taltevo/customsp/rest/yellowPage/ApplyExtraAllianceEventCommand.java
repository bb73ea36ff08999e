package com.taltevo.customsp.rest.yellowPage;

import java.util.List;

/** A new event (follow-up) of a service request: what, when, who, where, the chosen provider, its files. */
public class ApplyExtraAllianceEventCommand {
    private Long flowCaseId;
    private String topic;
    private Long time;
    private String members;
    private String address;
    private String content;
    private String providerName;
    private Long providerId;
    private Long ownerId;
    private Byte applyFlag;
    private Byte emailFlag;
    private String email;
    private List<ExtraEventAttachmentDTO> files;

    public Long getFlowCaseId() { return flowCaseId; }
    public void setFlowCaseId(Long flowCaseId) { this.flowCaseId = flowCaseId; }
    public String getTopic() { return topic; }
    public void setTopic(String topic) { this.topic = topic; }
    public Long getTime() { return time; }
    public void setTime(Long time) { this.time = time; }
    public String getMembers() { return members; }
    public void setMembers(String members) { this.members = members; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getProviderName() { return providerName; }
    public void setProviderName(String providerName) { this.providerName = providerName; }
    public Long getProviderId() { return providerId; }
    public void setProviderId(Long providerId) { this.providerId = providerId; }
    public Long getOwnerId() { return ownerId; }
    public void setOwnerId(Long ownerId) { this.ownerId = ownerId; }
    public Byte getApplyFlag() { return applyFlag; }
    public void setApplyFlag(Byte applyFlag) { this.applyFlag = applyFlag; }
    public Byte getEmailFlag() { return emailFlag; }
    public void setEmailFlag(Byte emailFlag) { this.emailFlag = emailFlag; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public List<ExtraEventAttachmentDTO> getFiles() { return files; }
    public void setFiles(List<ExtraEventAttachmentDTO> files) { this.files = files; }
}

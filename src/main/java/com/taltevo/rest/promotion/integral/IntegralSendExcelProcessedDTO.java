/*
 * Summarises one Excel import that grants points: the id of the import's send-error record, the
 * owner ids that were credited, per-owner point amounts and names keyed by owner id, and a failure
 * count. It is a plain holder whose fields start null and change only through the setters, so a
 * caller must fill each part it needs before handing the object on.
 */
package com.taltevo.rest.promotion.integral;

import java.util.List;
import java.util.Map;

/**
 * 导入excel处理结果汇总
 */
public class IntegralSendExcelProcessedDTO {

    //导入excel的sendErrorId
    private Long sendErrorId;
    /**
     * 成功发送积分的用户id集合
     */
    private List<Long> successOwnerIds;
    /**
     * key: ownerId,value: integral
     */
    private Map<Long,Long> id2IntegralMap;
    /**
     * key: ownerId,value: name
     */
    private Map<Long,String> id2NameMap;
    /**
     * Count of rows that were not credited; it is stored as its own number and is not derived from
     * the success list or either map.
     */
    private Integer failureCount;

    public Long getSendErrorId() {
        return sendErrorId;
    }

    public void setSendErrorId(Long sendErrorId) {
        this.sendErrorId = sendErrorId;
    }

    public Map<Long, String> getId2NameMap() {
        return id2NameMap;
    }

    public void setId2NameMap(Map<Long, String> id2NameMap) {
        this.id2NameMap = id2NameMap;
    }

    public List<Long> getSuccessOwnerIds() {
        return successOwnerIds;
    }

    public void setSuccessOwnerIds(List<Long> successOwnerIds) {
        this.successOwnerIds = successOwnerIds;
    }

    public Integer getFailureCount() {
        return failureCount;
    }

    public void setFailureCount(Integer failureCount) {
        this.failureCount = failureCount;
    }

    public Map<Long, Long> getId2IntegralMap() {
        return id2IntegralMap;
    }

    public void setId2IntegralMap(Map<Long, Long> id2IntegralMap) {
        this.id2IntegralMap = id2IntegralMap;
    }
}

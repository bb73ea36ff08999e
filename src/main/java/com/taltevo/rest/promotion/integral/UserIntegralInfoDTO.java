/*
 * Describes a user's points for display: the available amount, the amount about to expire with its
 * expiry time, a list of redeemable commodities and one related task. Each field starts null and
 * is set on its own, so any combination may be present.
 */
package com.taltevo.rest.promotion.integral;

import com.taltevo.rest.promotion.integralmall.CommodityDTO;

import java.sql.Timestamp;
import java.util.List;

/**
 *   用户积分信息
 */
public class UserIntegralInfoDTO {

    /**可用积分*/
    private Long availableIntegral;

    /**即将到期积分*/
    private Long closingIntegral;

    /**积分到期日期*/
    private Timestamp expiredTime;

    /**
     * Commodities shown with the balance, reusing the mall's CommodityDTO from the integralmall
     * package.
     */
    private List<CommodityDTO> integralCommodities;

    /**
     * A single task object rather than a list, so at most one task travels with this balance.
     */
    private IntegralTaskDTO taskDTO;

    public Long getAvailableIntegral() {
        return availableIntegral;
    }

    public void setAvailableIntegral(Long availableIntegral) {
        this.availableIntegral = availableIntegral;
    }

    public Long getClosingIntegral() {
        return closingIntegral;
    }

    public void setClosingIntegral(Long closingIntegral) {
        this.closingIntegral = closingIntegral;
    }

    public Timestamp getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(Timestamp expiredTime) {
        this.expiredTime = expiredTime;
    }

    public IntegralTaskDTO getTaskDTO() {
        return taskDTO;
    }

    public void setTaskDTO(IntegralTaskDTO taskDTO) {
        this.taskDTO = taskDTO;
    }

    public List<CommodityDTO> getIntegralCommodities() {
        return integralCommodities;
    }

    public void setIntegralCommodities(List<CommodityDTO> integralCommodities) {
        this.integralCommodities = integralCommodities;
    }
}

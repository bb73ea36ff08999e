package com.taltevo.rest.promotion.order;

import com.taltevo.discover.ItemType;

import java.math.BigDecimal;
import java.util.List;

/***
 * 退款列表 退款订单信息加商品信息
 * */
public class RefundOrderWithGoodDTO {
    /**订单实付金额*/
    private Long amount;

    /**退款单编号**/
    private String refundOrderNumber;

    /**外部订单号**/
    private String businessOrderNumber;

    /**0：默认，1：整退，2：部退**/
    private Byte refundType;

    /**新零售订单号**/
    private String serveApplyName;

    /**总订单状态**/
    private Integer orderStatus;

    /**退款单状态**/
    private Integer refundStatus;

    /**退金额**/
    private BigDecimal refundAmount;

    /**订单的商品属性**/
    @ItemType(GoodDTO.class)
    private List<GoodDTO> goods;

    /**数量**/
    private Integer counts;

    /**优惠金额**/
    private BigDecimal discountFees;

    /**0-部分退款 1-整单退款**/
    private Byte fullRefund;

    private String businessRefId;

    /**电商外部订单类型*/
    private String businessOrderType;

    /**电商外部订单子类型*/
    private Integer businessOrderSubType;

    public Byte getRefundType() {
        return refundType;
    }

    public void setRefundType(Byte refundType) {
        this.refundType = refundType;
    }

    public String getRefundOrderNumber() {
        return refundOrderNumber;
    }

    public void setRefundOrderNumber(String refundOrderNumber) {
        this.refundOrderNumber = refundOrderNumber;
    }

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public String getServeApplyName() {
        return serveApplyName;
    }

    public void setServeApplyName(String serveApplyName) {
        this.serveApplyName = serveApplyName;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public List<GoodDTO> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodDTO> goods) {
        this.goods = goods;
    }

    public Integer getCounts() {
        return counts;
    }

    public void setCounts(Integer counts) {
        this.counts = counts;
    }

    public BigDecimal getDiscountFees() {
        return discountFees;
    }

    public void setDiscountFees(BigDecimal discountFees) {
        this.discountFees = discountFees;
    }

    public Byte getFullRefund() {
        return fullRefund;
    }

    public void setFullRefund(Byte fullRefund) {
        this.fullRefund = fullRefund;
    }

    public String getBusinessRefId() {
        return businessRefId;
    }

    public void setBusinessRefId(String businessRefId) {
        this.businessRefId = businessRefId;
    }

    public String getBusinessOrderType() {
        return businessOrderType;
    }

    public void setBusinessOrderType(String businessOrderType) {
        this.businessOrderType = businessOrderType;
    }

    public Integer getBusinessOrderSubType() {
        return businessOrderSubType;
    }

    public void setBusinessOrderSubType(Integer businessOrderSubType) {
        this.businessOrderSubType = businessOrderSubType;
    }
}

/*
 * Summary of one points-mall order: its business order number, creation time, payer, points paid,
 * amount due and amount actually paid, status code, the physical commodity ordered and the points
 * category name. Money uses BigDecimal for exact decimal amounts, while points use Long.
 */
package com.taltevo.rest.promotion.integralmall;

import java.math.BigDecimal;

public class OrderDTO {
	/**
	 * 订单号
	 */
	private String businessOrderNumber;

	/**
	 * 创建时间
	 */
	private Long createTime;

	/**
	 * 支付人
	 */
	private String payer;

	/**
	 * 实付积分
	 */
	private Long integral;

	/**
	 * 应付金额
	 */
	private BigDecimal amount;

	/**
	 * 订单实付金额
	 */
	private BigDecimal paidAmount;

	/**
	 * 订单状态 0未完成,1完成,2已失效,3订单取消
	 */
	private Integer orderStatus;

	/**
	 * 实体商品
	 */
	private OrderCommodity commodity;

	private String integralName;

	public String getBusinessOrderNumber() {
		return businessOrderNumber;
	}

	public void setBusinessOrderNumber(String businessOrderNumber) {
		this.businessOrderNumber = businessOrderNumber;
	}

	/**
	 * Creation time is a Long number, not a Timestamp like the expiry in UserIntegralInfoDTO; its
	 * unit is not fixed by this class.
	 */
	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public String getPayer() {
		return payer;
	}

	public void setPayer(String payer) {
		this.payer = payer;
	}

	public Long getIntegral() {
		return integral;
	}

	public void setIntegral(Long integral) {
		this.integral = integral;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	/**
	 * Status is a plain Integer with no enum, so any code beyond 0–3 passes through unchecked.
	 */
	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public OrderCommodity getCommodity() {
		return commodity;
	}

	public void setCommodity(OrderCommodity commodity) {
		this.commodity = commodity;
	}

	/**
	 * Points category name, matching the integralName carried by CommodityDetailDTO and
	 * ListIntegralMallComponentDTO.
	 */
	public String getIntegralName() {
		return integralName;
	}

	public void setIntegralName(String integralName) {
		this.integralName = integralName;
	}
}

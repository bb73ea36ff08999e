/*
 * Input for creating or editing one element of a points-mall component. One flat type covers
 * several component kinds, so only the fields for the element's kind are expected to be set:
 * banner fields (speed, picture, route strategy and content), button fields (style, name, picture,
 * route strategy and content), or a commodity id. IntegralMallComponentElementDTO extends it to
 * add read-side data such as the commodity's name, points price and sale state.
 */
package com.taltevo.rest.promotion.integralmall;

import com.taltevo.rest.promotion.common.PictureDTO;

import java.math.BigDecimal;

public class IntegralMallComponentElementCommand {
	/**
	 * 编辑用id
	 */
	private Long elementId;

	/**
	 * id排序
	 */
	private Integer elementOrder;

	/**
	 * 播放速度
	 */
	private BigDecimal bannerPlaySpeed;

	/**
	 * 图片跳转策略:1:跳任务id,2:跳bizUrl
	 */
	private Byte bannerRouteStrategy;

	/**
	 * 对应图片
	 */
	private PictureDTO bannerPictureUri;

	/**
	 * 跳转内容
	 */
	private String bannerRouteContent;

	/**
	 * 按钮样式：文本按钮，图标按钮
	 */
	private Byte buttonStyle;
	
	/**
	 * 按钮名称
	 */
	private String buttonName;

	/**
	 * 按钮对应图片
	 */
	private PictureDTO buttonPictureUri;

	/**
	 * 按钮跳转策略
	 */
	private Byte buttonRouteStrategy;

	/**
	 * 按钮跳转内容
	 */
	private String buttonRouteContent;

	/**
	 * 商品id
	 */
	private Long commodityId;

	/**
	 * Identifies an existing element when editing; nothing in this class requires it to be set.
	 */
	public Long getElementId() {
		return elementId;
	}

	public void setElementId(Long elementId) {
		this.elementId = elementId;
	}

	public Integer getElementOrder() {
		return elementOrder;
	}

	public void setElementOrder(Integer elementOrder) {
		this.elementOrder = elementOrder;
	}

	/**
	 * Speed is a BigDecimal, so fractional values keep exact precision.
	 */
	public BigDecimal getBannerPlaySpeed() {
		return bannerPlaySpeed;
	}

	public void setBannerPlaySpeed(BigDecimal bannerPlaySpeed) {
		this.bannerPlaySpeed = bannerPlaySpeed;
	}

	/**
	 * Decides how bannerRouteContent is read: with 1 it holds a task id, with 2 it holds a bizUrl.
	 */
	public Byte getBannerRouteStrategy() {
		return bannerRouteStrategy;
	}

	public void setBannerRouteStrategy(Byte bannerRouteStrategy) {
		this.bannerRouteStrategy = bannerRouteStrategy;
	}

	public PictureDTO getBannerPictureUri() {
		return bannerPictureUri;
	}

	public void setBannerPictureUri(PictureDTO bannerPictureUri) {
		this.bannerPictureUri = bannerPictureUri;
	}

	public String getBannerRouteContent() {
		return bannerRouteContent;
	}

	public void setBannerRouteContent(String bannerRouteContent) {
		this.bannerRouteContent = bannerRouteContent;
	}

	public Byte getButtonStyle() {
		return buttonStyle;
	}

	public void setButtonStyle(Byte buttonStyle) {
		this.buttonStyle = buttonStyle;
	}

	public String getButtonName() {
		return buttonName;
	}

	public void setButtonName(String buttonName) {
		this.buttonName = buttonName;
	}

	public PictureDTO getButtonPictureUri() {
		return buttonPictureUri;
	}

	public void setButtonPictureUri(PictureDTO buttonPictureUri) {
		this.buttonPictureUri = buttonPictureUri;
	}

	/**
	 * Paired with buttonRouteContent the same way bannerRouteStrategy pairs with
	 * bannerRouteContent.
	 */
	public Byte getButtonRouteStrategy() {
		return buttonRouteStrategy;
	}

	public void setButtonRouteStrategy(Byte buttonRouteStrategy) {
		this.buttonRouteStrategy = buttonRouteStrategy;
	}

	public String getButtonRouteContent() {
		return buttonRouteContent;
	}

	public void setButtonRouteContent(String buttonRouteContent) {
		this.buttonRouteContent = buttonRouteContent;
	}

	/**
	 * Set for commodity-list elements; the DTO subclass carries that commodity's details alongside
	 * it.
	 */
	public Long getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(Long commodityId) {
		this.commodityId = commodityId;
	}
}

/*
 * Read-side view of a component element: it inherits every editable field of
 * IntegralMallComponentElementCommand and adds its component id and type, commodity data for
 * display (name, points price, picture, recommendation score, type, salability) and a hide flag.
 * It stays a plain holder, and nothing here ties componentType to which inherited fields are
 * filled.
 */
package com.taltevo.rest.promotion.integralmall;

import com.taltevo.rest.promotion.common.PictureDTO;

public class IntegralMallComponentElementDTO extends IntegralMallComponentElementCommand {

	/**
	 * 组件id
	 */
	private Long componentId;

	/**
	 * 组件类型: 1 图片轮播组件,6 商品列表组件
	 */
	private Byte componentType;

	/**
	 * 商品名称
	 */
	private String commodityName;

	/**
	 * 所需积分
	 */
	private Long integral;

	/**
	 * 商品图片
	 */
	private PictureDTO commodityPic;

	/**
	 * 推荐指数
	 */
	private Integer salesVolume;

	/**
	 * 商品类型
	 * 1,实物
	 * 2,优惠券
	 */
	private Byte commodityType;

	/**
	 * 是否可售     0 不可售
	 */
	private Byte salable;
	
	/**
	 * 是否隐藏（是则前端不显示），删除按钮修改用 0 不隐藏，1 隐藏
	 */
	private Byte hideFlag;

	public Long getComponentId() {
		return componentId;
	}

	public void setComponentId(Long componentId) {
		this.componentId = componentId;
	}

	/**
	 * Only codes 1 (banner) and 6 (commodity list) are documented for elements, a subset of the
	 * component-level codes.
	 */
	public Byte getComponentType() {
		return componentType;
	}

	public void setComponentType(Byte componentType) {
		this.componentType = componentType;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public Long getIntegral() {
		return integral;
	}

	public void setIntegral(Long integral) {
		this.integral = integral;
	}

	public PictureDTO getCommodityPic() {
		return commodityPic;
	}

	public void setCommodityPic(PictureDTO commodityPic) {
		this.commodityPic = commodityPic;
	}

	public Integer getSalesVolume() {
		return salesVolume;
	}

	public void setSalesVolume(Integer salesVolume) {
		this.salesVolume = salesVolume;
	}

	public Byte getSalable() {
		return salable;
	}

	public void setSalable(Byte salable) {
		this.salable = salable;
	}

	public Byte getCommodityType() {
		return commodityType;
	}

	public void setCommodityType(Byte commodityType) {
		this.commodityType = commodityType;
	}

	/**
	 * Hiding with 1 keeps the element stored while the front end omits it, which is how the delete
	 * button acts.
	 */
	public Byte getHideFlag() {
		return hideFlag;
	}

	public void setHideFlag(Byte hideFlag) {
		this.hideFlag = hideFlag;
	}
}

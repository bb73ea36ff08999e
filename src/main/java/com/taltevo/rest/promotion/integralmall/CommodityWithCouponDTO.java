/*
 * Adds to CommodityDTO the commodity type and a display tag used by the points-mall goods
 * component.
 */
package com.taltevo.rest.promotion.integralmall;

public class CommodityWithCouponDTO extends CommodityDTO{
	/**
	 * 商品类型：1实物 ，2优惠券
	 */
	private Byte commodityType;
	/**
	 * 商品标记： 积分商城商品显示组件需要
	 * 1：新品，2：热门0：默认
	 */
	private String goodsTag;
	public Byte getCommodityType() {
		return commodityType;
	}
	public void setCommodityType(Byte commodityType) {
		this.commodityType = commodityType;
	}
	/**
	 * Tag values 0, 1 and 2 are held as text, not as a number.
	 */
	public String getGoodsTag() {
		return goodsTag;
	}
	public void setGoodsTag(String goodsTag) {
		this.goodsTag = goodsTag;
	}
}

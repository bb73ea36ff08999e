/*
 * Extends CommodityDTO with the fields a detail view needs: the commodity type, coupon data and
 * the name of the points category it belongs to.
 */
package com.taltevo.rest.promotion.integralmall;

public class CommodityDetailDTO extends CommodityDTO {
    /**
     * 商品类型: 1:实物类,2:优惠券类
     */
    private Byte type;

    /**
     * 优惠券信息
     */
    private CouponInfoDTO coupon;

    /**
     * 权益分类: 积分分类名字
     */
    private String integralName;

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    /**
     * Meant for coupon-type commodities (type 2); the class itself does not tie this value to the
     * type field.
     */
    public CouponInfoDTO getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponInfoDTO coupon) {
        this.coupon = coupon;
    }

    public String getIntegralName() {
        return integralName;
    }

    public void setIntegralName(String integralName) {
        this.integralName = integralName;
    }
}

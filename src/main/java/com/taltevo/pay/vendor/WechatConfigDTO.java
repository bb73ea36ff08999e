/*
 * Holds WeChat payment settings for a vendor: vspCusid, app and merchant identifiers, a key and
 * app secret, a merchant name, a mode byte, sub-merchant app and merchant ids, and a list of
 * per-payment-type app ids. It is a plain carrier with one getter and setter per field and no
 * logic.
 */
package com.taltevo.pay.vendor;

import java.util.List;

public class WechatConfigDTO {

    private String vspCusid;

    /**
     * The snake_case field names give getters such as getWechat_appid, so bean-based mappers see
     * properties named like wechat_appid rather than camel-case names.
     */
    private String wechat_appid;

    private String wechat_mch_id;

    /**
     * wechat_key and wechat_appSercert are plain strings, and with no toString override the class
     * falls back to Object.toString, which prints no field values.
     */
    private String wechat_key;

    private String wechat_appSercert;

    private String wechat_mch_name;

    private Byte wechatMode;

    private String subAppid;

    private String subMchId;

    /**
     * subAppids is stored and returned by reference, so changes made to the list after
     * setSubAppids show through getSubAppids.
     */
    private List<PaymentTypeAppidDTO> subAppids;

    public String getVspCusid() {
        return vspCusid;
    }

    public void setVspCusid(String vspCusid) {
        this.vspCusid = vspCusid;
    }

    public String getWechat_appid() {
        return wechat_appid;
    }

    public void setWechat_appid(String wechat_appid) {
        this.wechat_appid = wechat_appid;
    }

    public String getWechat_mch_id() {
        return wechat_mch_id;
    }

    public void setWechat_mch_id(String wechat_mch_id) {
        this.wechat_mch_id = wechat_mch_id;
    }

    public String getWechat_key() {
        return wechat_key;
    }

    public void setWechat_key(String wechat_key) {
        this.wechat_key = wechat_key;
    }

    public String getWechat_appSercert() {
        return wechat_appSercert;
    }

    public void setWechat_appSercert(String wechat_appSercert) {
        this.wechat_appSercert = wechat_appSercert;
    }

    public String getWechat_mch_name() {
        return wechat_mch_name;
    }

    public void setWechat_mch_name(String wechat_mch_name) {
        this.wechat_mch_name = wechat_mch_name;
    }

    public Byte getWechatMode() {
        return wechatMode;
    }

    public void setWechatMode(Byte wechatMode) {
        this.wechatMode = wechatMode;
    }

    public String getSubAppid() {
        return subAppid;
    }

    public void setSubAppid(String subAppid) {
        this.subAppid = subAppid;
    }

    public String getSubMchId() {
        return subMchId;
    }

    public void setSubMchId(String subMchId) {
        this.subMchId = subMchId;
    }

    public List<PaymentTypeAppidDTO> getSubAppids() {
        return subAppids;
    }

    public void setSubAppids(List<PaymentTypeAppidDTO> subAppids) {
        this.subAppids = subAppids;
    }

}

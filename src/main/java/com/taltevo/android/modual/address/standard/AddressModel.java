package com.taltevo.android.modual.address.standard;

import android.text.TextUtils;

import java.io.Serializable;

/** One of the user's addresses (a family or an organisation), as kept in the address cache. */
public class AddressModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String avatarUrl;
    private String name;
    private String aliasName;
    private byte type;
    private int status;
    private int memberCount;
    private byte workplatformFlag;
    private String addressJson;
    private byte managerFlag;
    private String communityInfoListJson;
    private String capitalPinyin;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    /** The alias where there is one, else the name. */
    public String getDisplayName() {
        return TextUtils.isEmpty(aliasName) ? name : aliasName;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public byte getWorkplatformFlag() {
        return workplatformFlag;
    }

    public void setWorkplatformFlag(byte workplatformFlag) {
        this.workplatformFlag = workplatformFlag;
    }

    public String getAddressJson() {
        return addressJson;
    }

    public void setAddressJson(String addressJson) {
        this.addressJson = addressJson;
    }

    public byte getManagerFlag() {
        return managerFlag;
    }

    public void setManagerFlag(byte managerFlag) {
        this.managerFlag = managerFlag;
    }

    public String getCommunityInfoListJson() {
        return communityInfoListJson;
    }

    public void setCommunityInfoListJson(String communityInfoListJson) {
        this.communityInfoListJson = communityInfoListJson;
    }

    public String getCapitalPinyin() {
        return capitalPinyin;
    }

    public void setCapitalPinyin(String capitalPinyin) {
        this.capitalPinyin = capitalPinyin;
    }

    /** Two models are the same address when id and type agree. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddressModel)) {
            return false;
        }
        AddressModel other = (AddressModel) o;
        return id == other.id && type == other.type;
    }

    @Override
    public int hashCode() {
        return 31 * Long.hashCode(id) + type;
    }
}

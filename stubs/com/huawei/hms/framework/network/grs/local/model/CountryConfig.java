// Stand-in for Huawei GRS's country group of the local config (data holder).
package com.huawei.hms.framework.network.grs.local.model;

import java.util.Set;

public class CountryConfig {
    private String mId;
    private String mName;
    private String mDescription;
    private Set<String> mCountries;

    public void setId(String value) {
        this.mId = value;
    }

    public String getId() {
        return mId;
    }

    public void setName(String value) {
        this.mName = value;
    }

    public void setDescription(String value) {
        this.mDescription = value;
    }

    public void setCountries(Set<String> value) {
        this.mCountries = value;
    }

    public Set<String> getCountries() {
        return mCountries;
    }
}

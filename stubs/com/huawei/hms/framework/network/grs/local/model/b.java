// Stand-in for Huawei GRS's country group of the local route config (id, name, description, countries).
package com.huawei.hms.framework.network.grs.local.model;

import java.util.HashSet;
import java.util.Set;

public class b {
    private String mId;
    private String mName;
    private String mDescription;
    private Set<String> mCountries = new HashSet<>();

    public void b(String id) {
        this.mId = id;
    }

    public void c(String name) {
        this.mName = name;
    }

    public void a(String description) {
        this.mDescription = description;
    }

    public void a(Set<String> countries) {
        this.mCountries = countries;
    }

    public String getId() {
        return mId;
    }

    public Set<String> getCountries() {
        return mCountries;
    }
}

package com.taltevo.android.contacts.bean;

import java.io.Serializable;

/** What the contact editor is opened for: the organization to add to, the request code, and whether it adds a new contact. */
public class ContactEditParameter implements Serializable {
    private static final long serialVersionUID = 1L;

    private long organizationId;
    private int requestCode;
    /** True to add a new contact. */
    private boolean flag;

    public long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}

package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/** Adds a person (name and number) to the contacts of an organization; for its contact admins. */
public class AddContactRequest extends RestRequestBase {

    public static class Command {
        private Long organizationId;
        private String contactName;
        private String contactToken;

        public Long getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(Long organizationId) {
            this.organizationId = organizationId;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactToken() {
            return contactToken;
        }

        public void setContactToken(String contactToken) {
            this.contactToken = contactToken;
        }
    }

    public AddContactRequest(Context context, Command cmd) {
        super(context, cmd);
        setApi("/contact/addContact");
    }
}

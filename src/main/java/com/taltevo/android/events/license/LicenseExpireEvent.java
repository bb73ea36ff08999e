package com.taltevo.android.events.license;

/** The namespace's licence has run out (posted sticky); expireDate may be null. */
public class LicenseExpireEvent {

    public final Long expireDate;

    public LicenseExpireEvent(Long expireDate) {
        this.expireDate = expireDate;
    }

    public Long getExpireDate() {
        return expireDate;
    }
}

package com.taltevo.android.events.license;

import java.sql.Timestamp;

/** The namespace's licence has run out (posted sticky); expireDate may be null. */
public class LicenseExpireEvent {

    public final Timestamp expireDate;

    public LicenseExpireEvent(Timestamp expireDate) {
        this.expireDate = expireDate;
    }

    public Timestamp getExpireDate() {
        return expireDate;
    }
}

package com.taltevo.android.access;

/**
 * What a user action needs before it may run.
 */
public enum Access {
    /** A signed-in account (not a guest browsing without logon). */
    AUTH
}

package com.taltevo.android.contacts.type;

/** Which contact screen NewContactsFragment shows. */
public enum ContactsType {
    /** The contacts of an enterprise (with calls and, for admins, adding). */
    ENTERPRISE,
    /** Contacts to talk to, opened from messaging. */
    MESSAGE,
    /** Pick contacts and hand them back. */
    CONTACTS_SINGLE_CHOOSE
}

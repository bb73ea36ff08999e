package com.taltevo.android.contacts.widget;

/** How the rows of a contact list look and act. */
public enum ContactViewType {
    /** Family members and neighbours: name and avatar. */
    NEIGHBOR(false, false),
    /** Colleagues: name, avatar and number. */
    ENTERPRISECONTACT(false, false),
    /** Colleagues with a button to call them. */
    ENTERPRISECONTACT_WITH_CALL(false, true),
    /** Pick contacts with a check box. */
    CONTACTS_SINGLECHOOSE(true, false),
    CONTACTS_MULTICHOOSE(true, false),
    /** Pick family members and neighbours with a check box. */
    NEIGHBOR_SINGLECHOOSE(true, false),
    NEIGHBOR_MULTICHOOSE(true, false),
    /** Pick colleagues with a check box. */
    ENTERPRISECONTACT_SINGLECHOOSE(true, false),
    ENTERPRISECONTACT_MULTICHOOSE(true, false);

    private final boolean checkable;
    private final boolean callable;

    ContactViewType(boolean checkable, boolean callable) {
        this.checkable = checkable;
        this.callable = callable;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public boolean isCallable() {
        return callable;
    }

    /** Whether at most one contact is chosen at a time. */
    public boolean isSingleChoice() {
        return this == CONTACTS_SINGLECHOOSE || this == NEIGHBOR_SINGLECHOOSE || this == ENTERPRISECONTACT_SINGLECHOOSE;
    }
}

package com.taltevo.android.message.contacts.model;

/** A thin line between two rows of a list. */
public class LineDivider {
}

package com.taltevo.android.vendor.saas.model;

/** A heading row of the SaaS address list ("Commonly used", "Nearby"). */
public class Section {

    private final String title;

    public Section(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

package com.taltevo.android.contacts.widget.module;

import com.taltevo.rest.organization.OrganizationTreeDTO;

/** A level of departments in the department selector of a contact list. */
public class ContactSectionList extends SectionList<OrganizationTreeDTO> {

    private final int mTextColor;
    private final int mSelectedTextColor;

    public ContactSectionList(int textColor, int selectedTextColor) {
        mTextColor = textColor;
        mSelectedTextColor = selectedTextColor;
    }

    @Override
    public String getName(OrganizationTreeDTO item) {
        return item == null || item.getOrganizationName() == null ? "" : item.getOrganizationName();
    }

    @Override
    public int getTextColor() {
        return mTextColor;
    }

    @Override
    public int getSelectedTextColor() {
        return mSelectedTextColor;
    }
}

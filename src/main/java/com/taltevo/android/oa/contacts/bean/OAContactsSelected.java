package com.taltevo.android.oa.contacts.bean;

import com.taltevo.rest.organization_v6.ContactInfoDTO;

/**
 * A person picked in a contacts picker: who he is in the organization (his detail: user id,
 * member detail id, name, avatar), when he was picked (the order of the picks) and whether he is
 * picked (selectStatus 1) or not (0).
 */
public class OAContactsSelected {

    private final ContactInfoDTO detailDTO;
    private long createTimes;
    private int selectStatus;

    public OAContactsSelected(ContactInfoDTO detailDTO) {
        this.detailDTO = detailDTO;
    }

    public ContactInfoDTO getDetailDTO() {
        return detailDTO;
    }

    public long getCreateTimes() {
        return createTimes;
    }

    public void setCreateTimes(long createTimes) {
        this.createTimes = createTimes;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }
}

package com.taltevo.android.oa.contacts.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * What a screen asks of the OA contacts picker: whose members (organization), one person
 * (selectType 1) or several (2), who is picked already (the preprocess list), whether people
 * without an account may be picked, the picker's title, and the request code its answer comes
 * back under.
 */
public class OAContactsSelectParamenter {

    public static final int SELECT_TYPE_SINGLE = 1;
    public static final int SELECT_TYPE_MULTI = 2;

    private long organizationId;
    private int selectType = SELECT_TYPE_SINGLE;
    private List<OAContactsSelected> preprocessList = new ArrayList<>();
    private boolean canChooseUnSignup;
    private int requestCode;
    private String title;

    public long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public List<OAContactsSelected> getPreprocessList() {
        return preprocessList;
    }

    public void setPreprocessList(List<OAContactsSelected> preprocessList) {
        this.preprocessList = preprocessList;
    }

    public boolean isCanChooseUnSignup() {
        return canChooseUnSignup;
    }

    public void setCanChooseUnSignup(boolean canChooseUnSignup) {
        this.canChooseUnSignup = canChooseUnSignup;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

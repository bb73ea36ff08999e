package com.taltevo.android.message.session.model;

import com.taltevo.rest.family.FamilyMemberDTO;

import java.util.Objects;

/** A family member in the picker, and whether he is picked (1) or not (0). */
public class FamilyMemberItem {
    private final FamilyMemberDTO memberDTO;
    private int selectStatus;

    public FamilyMemberItem(FamilyMemberDTO memberDTO) {
        this.memberDTO = memberDTO;
    }

    public FamilyMemberDTO getMemberDTO() {
        return memberDTO;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FamilyMemberItem
                && Objects.equals(memberDTO.getMemberUid(), ((FamilyMemberItem) o).memberDTO.getMemberUid());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(memberDTO.getMemberUid());
    }
}

package com.taltevo.rest.family;

import com.taltevo.util.StringHelper;

public class FamilyMemberDTO {
    private Long memberUid;

    public Long getMemberUid() {
        return memberUid;
    }

    public void setMemberUid(Long memberUid) {
        this.memberUid = memberUid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

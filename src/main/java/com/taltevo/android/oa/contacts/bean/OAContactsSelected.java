package com.taltevo.android.oa.contacts.bean;

/** A person picked in a contacts picker: who he is in the organization (his detail) and his user. */
public class OAContactsSelected {

    /** The picked person's entry. */
    public static class Detail {
        private Long targetId;
        private Long detailId;
        private String name;

        public Detail(Long targetId, Long detailId, String name) {
            this.targetId = targetId;
            this.detailId = detailId;
            this.name = name;
        }

        /** His user id. */
        public Long getTargetId() {
            return targetId;
        }

        public Long getDetailId() {
            return detailId;
        }

        public String getName() {
            return name;
        }
    }

    private final Detail detailDTO;

    public OAContactsSelected(Detail detailDTO) {
        this.detailDTO = detailDTO;
    }

    public Detail getDetailDTO() {
        return detailDTO;
    }
}

package com.taltevo.aclink.rest.aclink;

/** What the admin's picker lists for an owner: 1 = company sites, 2 = access groups. */
public class ListChooseItemsCommand {
    private Byte ownerType;
    private Long ownerId;
    private Integer type;

    public Byte getOwnerType() { return ownerType; }
    public void setOwnerType(Byte ownerType) { this.ownerType = ownerType; }
    public Long getOwnerId() { return ownerId; }
    public void setOwnerId(Long ownerId) { this.ownerId = ownerId; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
}

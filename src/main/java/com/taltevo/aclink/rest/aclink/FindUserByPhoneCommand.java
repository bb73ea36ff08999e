package com.taltevo.aclink.rest.aclink;

/** Looks a user of the admin's project up by phone number. */
public class FindUserByPhoneCommand {
    private String phone;
    private Long ownerId;
    private Byte ownerType;

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public Long getOwnerId() { return ownerId; }
    public void setOwnerId(Long ownerId) { this.ownerId = ownerId; }
    public Byte getOwnerType() { return ownerType; }
    public void setOwnerType(Byte ownerType) { this.ownerType = ownerType; }
}

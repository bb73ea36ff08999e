package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model;

/** What the activation form chose, as the QR activation's next screens show it (passed as JSON). */
public class ActiveModel {
    public long ownerId;
    public byte ownerType;
    /** The project (community) the door belongs to. */
    public String enterpriseName;
    /** The managing company's office in the project. */
    public String companyName;
    public String buildingName;
    public String floorNum;
    public String companySite;
    public byte alidType;
}

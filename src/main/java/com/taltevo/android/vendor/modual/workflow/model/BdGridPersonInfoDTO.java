/*
 * Holds one person linked to a grid: a record id, the person's own id, name and phone, each read
 * and written directly with no checks. The record id and the person id are separate values, and
 * nothing ties one to the other.
 */
package com.taltevo.android.vendor.modual.workflow.model;

public class BdGridPersonInfoDTO {

    private Long id;
    private Long gridPersonId;
    private String gridPersonName;
    private String gridPersonPhone;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGridPersonId() {
        return gridPersonId;
    }

    public void setGridPersonId(Long gridPersonId) {
        this.gridPersonId = gridPersonId;
    }

    public String getGridPersonName() {
        return gridPersonName;
    }

    public void setGridPersonName(String gridPersonName) {
        this.gridPersonName = gridPersonName;
    }

    public String getGridPersonPhone() {
        return gridPersonPhone;
    }

    public void setGridPersonPhone(String gridPersonPhone) {
        this.gridPersonPhone = gridPersonPhone;
    }
}

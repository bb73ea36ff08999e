package com.taltevo.android.modual.activity.entity;

/** A company that organises activities, kept on the device. */
public class ActivityCompanyEntity {
    private long id;
    private String name;

    public ActivityCompanyEntity() {
    }

    public ActivityCompanyEntity(Long id, String name) {
        this.id = id == null ? 0 : id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

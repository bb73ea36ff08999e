package com.taltevo.rest.user;

/** One of the user's addresses (family or organisation). */
public class AddressUserDTO {

    private Long id;
    private Byte type;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}

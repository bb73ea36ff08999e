package com.taltevo.aclink.rest.aclink;

public class GetVisitorByAuthIdCommand {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

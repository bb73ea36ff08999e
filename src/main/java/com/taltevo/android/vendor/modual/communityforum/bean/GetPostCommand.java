package com.taltevo.android.vendor.modual.communityforum.bean;

/** Names one post. */
public class GetPostCommand {
    private Long id;

    public GetPostCommand() {
    }

    public GetPostCommand(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

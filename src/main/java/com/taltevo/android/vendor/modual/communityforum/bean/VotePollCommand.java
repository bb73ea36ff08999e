package com.taltevo.android.vendor.modual.communityforum.bean;

import java.util.List;

/** The user's choice in a vote. */
public class VotePollCommand {
    private Long voteId;
    private List<Long> itemIds;

    public VotePollCommand() {
    }

    public VotePollCommand(Long voteId, List<Long> itemIds) {
        this.voteId = voteId;
        this.itemIds = itemIds;
    }

    public Long getVoteId() {
        return voteId;
    }

    public void setVoteId(Long voteId) {
        this.voteId = voteId;
    }

    public List<Long> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<Long> itemIds) {
        this.itemIds = itemIds;
    }
}

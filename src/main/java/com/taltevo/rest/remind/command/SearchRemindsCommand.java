package com.taltevo.rest.remind.command;

import com.taltevo.util.StringHelper;

public class SearchRemindsCommand {
    private Long ownerId;

    private Long pageAnchor;

    private Long pageSize;

    private String remindKeyWords;

    private Long targetId;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Long getPageSize() {
        return pageSize;
    }

    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }

    public String getRemindKeyWords() {
        return remindKeyWords;
    }

    public void setRemindKeyWords(String remindKeyWords) {
        this.remindKeyWords = remindKeyWords;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

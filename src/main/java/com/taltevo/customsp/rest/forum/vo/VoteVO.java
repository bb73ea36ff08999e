package com.taltevo.customsp.rest.forum.vo;

import java.sql.Timestamp;
import java.util.List;

public class VoteVO extends PostsVO {
    private Timestamp endTime;
    private Integer selectType;
    private Integer isAnonymous;
    private Integer isRepeat;
    private Integer isPolled;
    private List<VoteItemVO> itemList;

    public Timestamp getEndTime() {
        return endTime;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public Integer getSelectType() {
        return selectType;
    }

    public void setSelectType(Integer selectType) {
        this.selectType = selectType;
    }

    public Integer getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(Integer isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public Integer getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(Integer isRepeat) {
        this.isRepeat = isRepeat;
    }

    public Integer getIsPolled() {
        return isPolled;
    }

    public void setIsPolled(Integer isPolled) {
        this.isPolled = isPolled;
    }

    public List<VoteItemVO> getItemList() {
        return itemList;
    }

    public void setItemList(List<VoteItemVO> itemList) {
        this.itemList = itemList;
    }
}

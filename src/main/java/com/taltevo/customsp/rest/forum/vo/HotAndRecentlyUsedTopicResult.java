package com.taltevo.customsp.rest.forum.vo;

import java.util.List;

public class HotAndRecentlyUsedTopicResult {
    private List<TopicVO> recentlyUsedList;
    private List<TopicVO> hotList;

    public List<TopicVO> getRecentlyUsedList() {
        return recentlyUsedList;
    }

    public void setRecentlyUsedList(List<TopicVO> recentlyUsedList) {
        this.recentlyUsedList = recentlyUsedList;
    }

    public List<TopicVO> getHotList() {
        return hotList;
    }

    public void setHotList(List<TopicVO> hotList) {
        this.hotList = hotList;
    }
}

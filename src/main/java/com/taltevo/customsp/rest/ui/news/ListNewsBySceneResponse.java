package com.taltevo.customsp.rest.ui.news;

import com.taltevo.customsp.rest.news.BriefNewsDTO;
import java.util.List;

public class ListNewsBySceneResponse {
    private List<BriefNewsDTO> newsList;
    private String renderUrl;
    private Byte needUseUrl;

    public List<BriefNewsDTO> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<BriefNewsDTO> newsList) {
        this.newsList = newsList;
    }

    public String getRenderUrl() {
        return renderUrl;
    }

    public void setRenderUrl(String renderUrl) {
        this.renderUrl = renderUrl;
    }

    public Byte getNeedUseUrl() {
        return needUseUrl;
    }

    public void setNeedUseUrl(Byte needUseUrl) {
        this.needUseUrl = needUseUrl;
    }
}

package com.taltevo.aclink.rest.aclink;

import java.util.List;

public class ListCurrentVideoResponse {
    private List<AclinkCameraVideoDTO> videos;

    public List<AclinkCameraVideoDTO> getVideos() {
        return videos;
    }

    public void setVideos(List<AclinkCameraVideoDTO> videos) {
        this.videos = videos;
    }
}

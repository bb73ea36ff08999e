package com.taltevo.rest.promotion.banner;

import com.taltevo.util.StringHelper;

public class BannerDTO {
    private String posterPath;

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

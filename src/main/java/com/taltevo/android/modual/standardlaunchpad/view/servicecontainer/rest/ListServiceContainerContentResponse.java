package com.taltevo.android.modual.standardlaunchpad.view.servicecontainer.rest;

import com.google.gson.JsonObject;

import java.util.List;

/** A service container's content items (each in the shape its content layout type draws) and its "more" route. */
public class ListServiceContainerContentResponse {
    private List<JsonObject> contents;
    private String moreRouter;

    public List<JsonObject> getContents() {
        return contents;
    }

    public void setContents(List<JsonObject> contents) {
        this.contents = contents;
    }

    public String getMoreRouter() {
        return moreRouter;
    }

    public void setMoreRouter(String moreRouter) {
        this.moreRouter = moreRouter;
    }
}

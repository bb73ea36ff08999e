package com.taltevo.android.vendor.modual.newsfeed;

/** One news of the launch pad's news feed. */
public class News {
    public String newsToken;
    public String title;
    public String author;
    public String coverUri;
    public long publishTime;
    public String content;
}

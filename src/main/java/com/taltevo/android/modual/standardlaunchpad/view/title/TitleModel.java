package com.taltevo.android.modual.standardlaunchpad.view.title;

/** What a widget's title shows, taken from its item group. */
public class TitleModel {
    public String title;
    public String subTitle;
    public String iconUrl;
    /** 1 small, 2 medium, 3 large. */
    public int titleSize = 2;
    /** Where "more" shows: 1 in a footer, 2 in the title row. */
    public int moreLocation;
    /** 2 a bar left of the title, 3 the icon of iconUrl. */
    public int titleUriType;
    public boolean moreFlag;
}

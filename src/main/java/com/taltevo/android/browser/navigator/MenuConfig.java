package com.taltevo.android.browser.navigator;

/** One menu item a page asks for: its title and its icon (a default icon's code, or an image url). */
public class MenuConfig {
    public String title;
    public String image;
    public String alphaImage;
}

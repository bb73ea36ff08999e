package com.taltevo.android.browser;

/** One native screen a page path can open: its label and the activity that shows it. */
public class PathConfig {

    public final String label;
    public final String packageName;
    public final String className;

    public PathConfig(String label, String packageName, String className) {
        this.label = label;
        this.packageName = packageName;
        this.className = className;
    }

    @Override
    public String toString() {
        return label;
    }
}

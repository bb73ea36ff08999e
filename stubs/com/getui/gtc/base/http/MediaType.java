// Stand-in for Getui GTC's content type value.
package com.getui.gtc.base.http;

public final class MediaType {
    private final String mValue;

    private MediaType(String value) {
        this.mValue = value;
    }

    public static MediaType parse(String value) {
        return value == null ? null : new MediaType(value.trim());
    }

    @Override
    public String toString() {
        return mValue;
    }
}

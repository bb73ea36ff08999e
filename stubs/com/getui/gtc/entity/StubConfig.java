// Stand-in for Getui GTC's config of downloadable sub-SDK stubs.
package com.getui.gtc.entity;

public class StubConfig {
    public static class StubItem {
        /** the stub's id */
        public String stubId;
        /** the stub's download address */
        public String version;
    }
}

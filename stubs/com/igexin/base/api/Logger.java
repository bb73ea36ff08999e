// Stand-in for the Getui push SDK's file logger: lines go to the project's FileLogSink (flushed to its path).
package com.igexin.base.api;

import com.igexin.base.log.FileLogSink;

public class Logger {
    private final FileLogSink sink = new FileLogSink();

    private Logger(Builder builder) {
        sink.pathTemplate = builder.path;
        sink.enableLog(builder.enabled);
    }

    public void enableLog(boolean enable) {
        sink.enableLog(enable);
    }

    public void log(String line) {
        sink.log(line);
    }

    public static class Builder {
        private String path;
        private boolean enabled;

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder enableLog(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Logger build() {
            return new Logger(this);
        }
    }
}

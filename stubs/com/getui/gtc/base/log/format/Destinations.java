// Stand-in for Getui GTC's formatter guard: a formatter that never lets a logging failure through.
package com.getui.gtc.base.log.format;

import com.getui.gtc.base.log.ILogFormatter;

public class Destinations {
    public static ILogFormatter wrap(final ILogFormatter formatter) {
        return (level, tag, message, exception) -> {
            if (formatter == null) {
                return;
            }
            try {
                formatter.log(level, tag, message, exception);
            } catch (Throwable ignored) {
            }
        };
    }
}

// Stand-in for Getui GTC's destination guard: a destination that never lets a logging failure through.
package com.getui.gtc.base.log.util;

import com.getui.gtc.base.log.ILogDestination;

public class Destinations {
    public static ILogDestination wrap(final ILogDestination destination) {
        return (level, tag, message) -> {
            if (destination == null) {
                return;
            }
            try {
                destination.log(level, tag, message);
            } catch (Throwable ignored) {
            }
        };
    }
}

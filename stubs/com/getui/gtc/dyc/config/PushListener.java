// Stand-in for Getui GTC's dynamic-config listener of the push config.
package com.getui.gtc.dyc.config;

public interface PushListener {
}

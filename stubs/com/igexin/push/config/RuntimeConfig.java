// Stand-in for the Getui push SDK's com.igexin.push.config.RuntimeConfig (not served by any registry), written from its callers.
package com.igexin.push.config;

public class RuntimeConfig {
}

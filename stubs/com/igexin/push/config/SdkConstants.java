// Stand-in for the Getui push SDK's com.igexin.push.config.SdkConstants (not served by any registry), written from its callers.
package com.igexin.push.config;

public class SdkConstants {
}

// Stand-in for the Getui push SDK's com.igexin.push.core.stats.PushCounter (not served by any registry), written from its callers.
package com.igexin.push.core.stats;

public class PushCounter {
}

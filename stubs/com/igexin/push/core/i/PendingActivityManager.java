// Stand-in for the Getui push SDK's com.igexin.push.core.i.PendingActivityManager (not served by any registry), written from its callers.
package com.igexin.push.core.i;

public class PendingActivityManager {
}

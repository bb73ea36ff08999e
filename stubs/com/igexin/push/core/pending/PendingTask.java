// Stand-in for the Getui push SDK's com.igexin.push.core.pending.PendingTask (not served by any registry), written from its callers.
package com.igexin.push.core.pending;

public class PendingTask {
}

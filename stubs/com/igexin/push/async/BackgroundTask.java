// Stand-in for the Getui push SDK's com.igexin.push.async.BackgroundTask (not served by any registry), written from its callers.
package com.igexin.push.async;

public class BackgroundTask {
}

// Stand-in for the Getui push SDK's com.igexin.push.dispatch.DispatchManager (not served by any registry), written from its callers.
package com.igexin.push.dispatch;

public class DispatchManager {
}

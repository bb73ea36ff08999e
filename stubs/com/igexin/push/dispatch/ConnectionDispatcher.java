// Stand-in for the Getui push SDK's com.igexin.push.dispatch.ConnectionDispatcher (not served by any registry), written from its callers.
package com.igexin.push.dispatch;

public class ConnectionDispatcher {
}

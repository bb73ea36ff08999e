// Stand-in for the Getui push SDK's com.igexin.push.dispatch.event.ConnectEvent (not served by any registry), written from its callers.
package com.igexin.push.dispatch.event;

public class ConnectEvent {
}

// Stand-in for the Getui push SDK's com.igexin.base.common.core.event.Event (not served by any registry), written from its callers.
package com.igexin.base.common.core.event;

public class Event {
}

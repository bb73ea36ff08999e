// Stand-in for the Getui push SDK's "connected" event (posted to the event handlers).
package com.igexin.push.dispatch.event;

import com.igexin.base.common.core.event.Event;

public class ConnectEvent extends Event {
    public ConnectEvent() {
        super(new byte[0]);
    }
}

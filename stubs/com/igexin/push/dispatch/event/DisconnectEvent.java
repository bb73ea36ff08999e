// Stand-in for the Getui push SDK's "disconnected" event (posted to the event handlers).
package com.igexin.push.dispatch.event;

import com.igexin.base.common.core.event.Event;

public class DisconnectEvent extends Event {
    public DisconnectEvent() {
        super(new byte[0]);
    }
}

// Stand-in for the app-activity reports of the app's backend: keeps each reported event in memory.
package com.taltevo.android.server;

import com.taltevo.rest.user.SyncActivityCommand;

import java.util.ArrayList;
import java.util.List;

/** The start's endpoint: /user/syncActivity records an app activity event (start, ...) of a device. */
public class AppEndpoints implements StandInServer.Part {

    private final List<SyncActivityCommand> mEvents = new ArrayList<>();

    @Override
    public void register(StandInServer server) {
        server.handle("/user/syncActivity", call -> {
            SyncActivityCommand cmd = call.command(SyncActivityCommand.class);
            if (cmd == null || cmd.getActivityType() == null) {
                throw new StandInServer.Failure(400, "no activity type");
            }
            mEvents.add(cmd);
            return null;
        });
    }
}

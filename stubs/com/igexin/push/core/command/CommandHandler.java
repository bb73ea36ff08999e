// Stand-in for the Getui push SDK's server command handler base.
package com.igexin.push.core.command;

import org.json.JSONObject;

public abstract class CommandHandler {
    public abstract boolean handle(Object packet, JSONObject command);
}

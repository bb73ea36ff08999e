// Stand-in for the Getui push SDK's com.igexin.push.core.command.CommandHandler (not served by any registry), written from its callers.
package com.igexin.push.core.command;

public class CommandHandler {
}

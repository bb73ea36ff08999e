// Stand-in for the Getui push SDK's com.igexin.push.core.action.handler2.ActionPrepareState (not served by any registry), written from its callers.
package com.igexin.push.core.action.handler2;

public class ActionPrepareState {
}

// Stand-in for the Getui push SDK's answer of an action's preparation (go on, or stop).
package com.igexin.push.core.action.handler2;

public enum ActionPrepareState {
    success,
    stop
}

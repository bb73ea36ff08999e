// Stand-in for the Getui push SDK's com.igexin.push.core.action.BaseAction (not served by any registry), written from its callers.
package com.igexin.push.core.action;

public class BaseAction {
}

// Stand-in for the Getui push SDK's com.igexin.push.core.handler.AbstractDispatcher (not served by any registry), written from its callers.
package com.igexin.push.core.handler;

public class AbstractDispatcher {
}

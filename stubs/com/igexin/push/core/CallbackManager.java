// Stand-in for the Getui push SDK's com.igexin.push.core.CallbackManager (not served by any registry), written from its callers.
package com.igexin.push.core;

public class CallbackManager {
}

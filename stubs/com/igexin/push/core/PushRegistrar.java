// Stand-in for the Getui push SDK's com.igexin.push.core.PushRegistrar (not served by any registry), written from its callers.
package com.igexin.push.core;

public class PushRegistrar {
}

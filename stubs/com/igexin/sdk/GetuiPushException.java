// Stand-in for the Getui push SDK's com.igexin.sdk.GetuiPushException (not served by any registry), written from its callers.
package com.igexin.sdk;

public class GetuiPushException {
}

// Stand-in for the Getui push SDK's com.igexin.push.GtPushInterface (not served by any registry), written from its callers.
package com.igexin.push;

public class GtPushInterface {
}

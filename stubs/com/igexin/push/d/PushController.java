// Stand-in for the Getui push SDK's com.igexin.push.d.PushController (not served by any registry), written from its callers.
package com.igexin.push.d;

public class PushController {
}

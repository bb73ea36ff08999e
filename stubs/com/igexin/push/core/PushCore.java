// Stand-in for the Getui push SDK's com.igexin.push.core.PushCore (not served by any registry), written from its callers.
package com.igexin.push.core;

public class PushCore {
}

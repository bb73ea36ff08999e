// Stand-in for the Getui push SDK's com.igexin.push.extension.mod.PushTaskBean (not served by any registry), written from its callers.
package com.igexin.push.extension.mod;

public class PushTaskBean {
}

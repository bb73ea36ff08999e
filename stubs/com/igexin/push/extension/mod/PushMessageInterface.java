// Stand-in for the Getui push SDK's com.igexin.push.extension.mod.PushMessageInterface (not served by any registry), written from its callers.
package com.igexin.push.extension.mod;

public interface PushMessageInterface {
}

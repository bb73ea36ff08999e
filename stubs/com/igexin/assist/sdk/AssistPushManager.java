// Stand-in for the Getui push SDK's com.igexin.assist.sdk.AssistPushManager (not served by any registry), written from its callers.
package com.igexin.assist.sdk;

public class AssistPushManager {
}

// Stand-in for the Getui push SDK's com.igexin.sdk.main.SdkInitSwitch (not served by any registry), written from its callers.
package com.igexin.sdk.main;

public class SdkInitSwitch {
}

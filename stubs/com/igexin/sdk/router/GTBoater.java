// Stand-in for the Getui push SDK's com.igexin.sdk.router.GTBoater (not served by any registry), written from its callers.
package com.igexin.sdk.router;

public class GTBoater {
}

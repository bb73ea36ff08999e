// Stand-in for the Getui push SDK's com.igexin.lib.common.crypto.Codec (not served by any registry), written from its callers.
package com.igexin.lib.common.crypto;

public class Codec {
}

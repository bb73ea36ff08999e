// Stand-in for the Getui push SDK's com.igexin.base.common.crypto.Codec (not served by any registry), written from its callers.
package com.igexin.base.common.crypto;

public class Codec {
}

// Stand-in for the Getui push SDK's com.igexin.util.common.crypto.Codec (not served by any registry), written from its callers.
package com.igexin.util.common.crypto;

public class Codec {
}

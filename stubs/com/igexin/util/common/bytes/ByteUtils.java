// Stand-in for the Getui push SDK's com.igexin.util.common.bytes.ByteUtils (not served by any registry), written from its callers.
package com.igexin.util.common.bytes;

public class ByteUtils {
}

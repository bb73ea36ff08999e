// Stand-in for the Getui push SDK's com.igexin.base.util.codec.ByteEncoder (not served by any registry), written from its callers.
package com.igexin.base.util.codec;

public class ByteEncoder {
}

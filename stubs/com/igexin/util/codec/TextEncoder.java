// Stand-in for the Getui push SDK's com.igexin.util.codec.TextEncoder (not served by any registry), written from its callers.
package com.igexin.util.codec;

public class TextEncoder {
}

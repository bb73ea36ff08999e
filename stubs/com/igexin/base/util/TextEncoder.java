// Stand-in for the Getui push SDK's com.igexin.base.util.TextEncoder (not served by any registry), written from its callers.
package com.igexin.base.util;

public class TextEncoder {
}

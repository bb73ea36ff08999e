// Stand-in for the Getui push SDK's com.igexin.lib.text.TextEncoder (not served by any registry), written from its callers.
package com.igexin.lib.text;

public class TextEncoder {
}

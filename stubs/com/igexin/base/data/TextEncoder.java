// Stand-in for the Getui push SDK's com.igexin.base.data.TextEncoder (not served by any registry), written from its callers.
package com.igexin.base.data;

public class TextEncoder {
}

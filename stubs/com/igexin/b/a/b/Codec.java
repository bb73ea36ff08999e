// Stand-in for the Getui push SDK's com.igexin.b.a.b.Codec (not served by any registry), written from its callers.
package com.igexin.b.a.b;

public class Codec {
}

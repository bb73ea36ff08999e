// Stand-in for the Getui push SDK's com.igexin.push.f.n (not served by any registry), written from its callers.
package com.igexin.push.f;

public class n {
}

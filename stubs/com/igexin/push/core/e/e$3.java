// Stand-in for the Getui push SDK's com.igexin.push.core.e.e$3 (not served by any registry), written from its callers.
package com.igexin.push.core.e;

public class e$3 {
}

// Stand-in for the Getui push SDK's com.igexin.push.config.a$8 (not served by any registry), written from its callers.
package com.igexin.push.config;

public class a$8 {
}

// Stand-in for the Getui push SDK's com.igexin.push.extension.mod.BaseActionBean (not served by any registry), written from its callers.
package com.igexin.push.extension.mod;

public class BaseActionBean {
}

// Stand-in for the Getui push SDK's com.igexin.base.util.task.AddressUtils (not served by any registry), written from its callers.
package com.igexin.base.util.task;

public class AddressUtils {
}

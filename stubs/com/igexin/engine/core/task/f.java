// Stand-in for the Getui push SDK's com.igexin.engine.core.task.f (not served by any registry), written from its callers.
package com.igexin.engine.core.task;

public class f {
}

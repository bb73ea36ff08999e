// Stand-in for the Getui push SDK's com.igexin.b.a.b.TaskExecutor (not served by any registry), written from its callers.
package com.igexin.b.a.b;

public class TaskExecutor {
}

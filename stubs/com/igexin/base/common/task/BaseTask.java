// Stand-in for the Getui push SDK's com.igexin.base.common.task.BaseTask (not served by any registry), written from its callers.
package com.igexin.base.common.task;

public class BaseTask {
}

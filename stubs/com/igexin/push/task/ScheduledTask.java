// Stand-in for the Getui push SDK's com.igexin.push.task.ScheduledTask (not served by any registry), written from its callers.
package com.igexin.push.task;

public class ScheduledTask {
}

// Stand-in for the Getui push SDK's com.igexin.push.task.SaveSessionTask (not served by any registry), written from its callers.
package com.igexin.push.task;

public class SaveSessionTask {
}

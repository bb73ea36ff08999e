// Stand-in for the Getui push SDK's com.igexin.push.core.db.TaskDbCache (not served by any registry), written from its callers.
package com.igexin.push.core.db;

public class TaskDbCache {
}

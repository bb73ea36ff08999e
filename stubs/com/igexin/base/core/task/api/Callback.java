// Stand-in for the Getui push SDK's task result callback.
package com.igexin.base.core.task.api;

public interface Callback {
    void onResult(Object result);
}

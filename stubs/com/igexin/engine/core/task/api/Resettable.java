// Stand-in for the Getui push SDK's resettable task part.
package com.igexin.engine.core.task.api;

public interface Resettable {
    void clear();
}

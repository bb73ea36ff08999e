// Stand-in for the Getui push SDK's connection task factory interface (kind of task, new task, is it secure).
package com.igexin.b.a.d.a;

public interface ConnectionTaskFactory {
    byte kindOf(com.igexin.b.a.d.f task);

    com.igexin.b.a.d.f newTask(Object input, Object codec);

    boolean b(com.igexin.b.a.d.f task);
}

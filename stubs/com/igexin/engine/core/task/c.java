// Stand-in for the Getui push SDK's connection state hook base (a: is active; a/b/c: the steps).
package com.igexin.engine.core.task;

public abstract class c {
    public boolean a;

    public abstract void a();

    public void b() {
    }

    public abstract void c();
}

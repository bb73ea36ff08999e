// Stand-in for the Getui push SDK's task base in its short API: b_ is the work, e the clean-up (over the project's PushTask).
package com.igexin.engine.core.task;

public abstract class f extends PushTask {
    public f(int mode) {
        super(mode);
    }

    /** The work of the task. */
    public void b_() {
    }

    /** The task kind. */
    public abstract int c();

    /** Frees what the task holds. */
    public void e() {
    }

    /** Called when the task is done. */
    public void f() {
    }

    @Override
    public void execute() {
        b_();
    }

    @Override
    protected void cleanup() {
        e();
    }
}

package com.taltevo.android.core.threadpool;

public interface Future<T> {

    /** Cancels the job: a job still waiting never runs; the listener is told either way. */
    void cancel();

    boolean isCancelled();

    boolean isDone();

    /** Waits for the job to finish and returns its result (null if it failed or was cancelled). */
    T get();

    /** Raises the job's priority flags while it waits in the queue. */
    void addFlag(int flag);

    void removeFlag(int flag);
}

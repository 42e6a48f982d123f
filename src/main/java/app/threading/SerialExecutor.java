/*
 * Runs submitted tasks one at a time on a delegate executor, using a deque shared with one
 * DispatchRunnable built over this executor. An int state, changed only under the deque's lock,
 * decides what a submission does. In states 3 and 4 it only enqueues; in any other state it also
 * schedules the runner and moves the state to 2. lastRunCount is snapshotted at submission so the
 * method can later tell whether the runner has already advanced.
 */
package app.threading;

import app.core.DispatchRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {
    public final Executor delegate;
    public long lastRunCount;
    public final DispatchRunnable runner;
    public int state;
    public final ArrayDeque tasks;

    public SerialExecutor(Executor executor) {
        ArrayDeque arrayDeque = new ArrayDeque();
        this.tasks = arrayDeque;
        this.runner = new DispatchRunnable(this, 2);
        this.state = 1;
        this.lastRunCount = 0L;
        executor.getClass();
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Throws NullPointerException for a null task before any state changes.
        runnable.getClass();
        long j;
        PriorityRunnable priorityRunnable;
        synchronized (this.tasks) {
            int currentState = this.state;
            if (currentState == 4 || currentState == 3) {
                this.tasks.add(runnable);
                return;
            }
            j = this.lastRunCount;
            // A fresh wrapper gives this submission its own identity, so removeLastOccurrence
            // below removes exactly this entry even if the same Runnable is queued twice.
            priorityRunnable = new PriorityRunnable(runnable, 0);
            this.tasks.add(priorityRunnable);
            this.state = 2;
        }
        try {
            this.delegate.execute(this.runner);
        } catch (RuntimeException | Error e) {
            synchronized (this.tasks) {
                int currentState = this.state;
                // The task is withdrawn only while the state is still 1 or 2.
                boolean removed = (currentState == 1 || currentState == 2) && this.tasks.removeLastOccurrence(priorityRunnable);
                // A rejected task that already ran is not reported again
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        if (this.state != 2) {
            return;
        }
        synchronized (this.tasks) {
            // A changed lastRunCount or state means the runner has already moved on, so the move
            // to 3 is skipped.
            if (this.lastRunCount == j && this.state == 2) {
                this.state = 3;
            }
        }
    }
}

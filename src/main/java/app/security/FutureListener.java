package app.security;

import java.util.concurrent.Executor;

/**
 * One completion listener of an {@link ImageFuture}: the task, the executor it runs on and the
 * next listener. No evidence beyond AtomicSlotHelper.
 */
public final class FutureListener {
    public final Runnable task;
    public final Executor executor;
    public FutureListener next;

    public FutureListener(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}

package app.security;

/**
 * One thread blocked on an {@link ImageFuture}, linked to the next waiter; AtomicSlotHelper's
 * subclasses write its thread and next. No evidence beyond AtomicSlotHelper.
 */
public final class FutureWaiter {
    public volatile Thread thread;
    public volatile FutureWaiter next;

    public FutureWaiter(Thread thread) {
        this.thread = thread;
    }
}

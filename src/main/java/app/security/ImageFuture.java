package app.security;

/**
 * The slots of a future that AtomicSlotHelper updates by compare-and-set: its result value, its
 * listener list and its waiter list. No evidence beyond AtomicSlotHelper.
 */
public class ImageFuture {
    public volatile Object value;
    public volatile FutureListener listeners;
    public volatile FutureWaiter waiters;
}

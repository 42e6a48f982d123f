/*
 * Declares abstract compare-and-set operations on an ImageFuture's waiter, listener and value
 * slots, and plain stores into a waiter's thread and next links, so that subclasses supply the
 * atomic mechanism.
 */
package app.core;

import app.security.FutureListener;
import app.security.FutureWaiter;
import app.security.ImageFuture;

public abstract class AtomicSlotHelper {
    /**
     * Scans only indexes 0 to length-1; a null at index 3 throws NullPointerException with message
     * "at index 3".
     */
    public static void checkElementsNotNull(int length, Object[] array) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }

    public abstract void setThread(FutureWaiter waiter, Thread newValue);

    public abstract void setNext(FutureWaiter waiter, FutureWaiter newValue);

    public abstract boolean casWaiters(ImageFuture future, FutureWaiter expect, FutureWaiter update);

    public abstract boolean casListeners(ImageFuture future, FutureListener expect, FutureListener update);

    public abstract boolean casValue(ImageFuture future, Object expect, Object update);
}

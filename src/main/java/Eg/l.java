package Eg;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

/**
 * Lock-free queue built from LockFreeTaskQueueCore segments, starting with capacity 8; the current reference
 * advances to a successor when a segment fills or closes.
 */
public class l {
    public static final AtomicReferenceFieldUpdater a;
    private volatile Object _cur$volatile;

    static {
        a = AtomicReferenceFieldUpdater.newUpdater(l.class, Object.class, "_cur$volatile");
    }

    public l() {
        LockFreeTaskQueueCore core = new LockFreeTaskQueueCore(8, false);
        this._cur$volatile = core;
    }

    public final boolean a(Runnable runnable) {
        while (true) {
            AtomicReferenceFieldUpdater updater = l.a;
            LockFreeTaskQueueCore current = (LockFreeTaskQueueCore) updater.get(this);
            // Result 0 means added and 2 means rejected (returns false); 1 moves to the next
            // segment; any other value retries.
            int result = current.addLast(runnable);
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                if (result != 2) {
                    continue;
                }
                return false;
            }
            // the current segment is full; move on to its successor
            LockFreeTaskQueueCore next = current.next();
            // Spins until this thread or another one has replaced current.
            while (!updater.compareAndSet(this, current, next) && updater.get(this) == current) {
            }
        }
    }

    // size from the two 30-bit indices packed into the state word
    public final int b() {
        LockFreeTaskQueueCore current = (LockFreeTaskQueueCore) a.get(this);
        // Upper index minus lower index, masked to 30 bits so wraparound works: upper 2 and lower
        // 0x3FFFFFFF give 3.
        return current.getSize();
    }

    public final Object c() {
        while (true) {
            AtomicReferenceFieldUpdater updater = l.a;
            LockFreeTaskQueueCore current = (LockFreeTaskQueueCore) updater.get(this);
            Object item = current.removeFirstOrNull();
            // Only REMOVE_FROZEN means the segment is closed; any other result, null included, is returned
            // as is.
            if (item != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return item;
            }
            // the marker means this segment is closed; move on to its successor
            LockFreeTaskQueueCore next = current.next();
            while (!updater.compareAndSet(this, current, next) && updater.get(this) == current) {
            }
        }
    }
}

/*
 * Runs a one-time agreement on top of OpDescriptor. The first caller of perform that finds
 * NO_DECISION computes a value with c and tries to install it by compare-and-set. Every caller
 * then passes the winning value to b and returns it.
 */
package Eg;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.AtomicKt;
import kotlinx.coroutines.internal.OpDescriptor;
import kotlinx.coroutines.internal.Symbol;

public abstract class b_2
extends OpDescriptor {
    public static final AtomicReferenceFieldUpdater a;
    /**
     * perform replaces this only while it still holds NO_DECISION, so once decided it keeps its
     * value.
     */
    private volatile Object _consensus$volatile;

    static {
        a = AtomicReferenceFieldUpdater.newUpdater(b_2.class, Object.class, "_consensus$volatile");
    }

    public b_2() {
        this._consensus$volatile = AtomicKt.NO_DECISION;
    }

    @Override
    public final Object perform(Object proposal) {
        Object current;
        Object consensus;
        AtomicReferenceFieldUpdater updater = b_2.a;
        Object undecided = AtomicKt.NO_DECISION;
        Object decision = consensus = updater.get(this);
        if (consensus == undecided) {
            // Racing callers may each run c, but only one result gets stored; the others adopt it
            // through the break at the reread.
            consensus = this.c(proposal);
            // publish the prepared value unless another caller decided first
            do {
                updater = b_2.a;
                decision = current = updater.get(this);
                if (current != undecided) break;
                if (!updater.compareAndSet(this, decision, consensus)) continue;
                decision = consensus;
                break;
            } while (true);
        }
        this.b(proposal, decision);
        return decision;
    }

    public abstract void b(Object proposal, Object consensus);

    public abstract Symbol c(Object proposal);
}

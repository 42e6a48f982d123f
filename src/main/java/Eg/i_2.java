package Eg;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

import app.async.WorkerTask;
import app.coroutine.BaseDispatcher;
import app.coroutine.BottomSheetState;
import app.coroutine.DevMenuClickAction;
import app.coroutine.EventAttributionHandler;
import app.coroutine.HiltEntryPoint;

/**
 * Runs queued tasks on b with at most c workers at a time; the worker count lives in
 * runningWorkers and changes only under lock f.
 */
public final class i_2
extends BaseDispatcher
implements DevMenuClickAction {
    public final BaseDispatcher b;
    public final DevMenuClickAction d;
    public final int c;
    public final l e;
    public final Object f;
    private volatile int runningWorkers$volatile;
    public static final AtomicIntegerFieldUpdater g;

    static {
        g = AtomicIntegerFieldUpdater.newUpdater(i_2.class, "runningWorkers$volatile");
    }

    public i_2(BaseDispatcher baseDispatcher, int n) {
        this.b = baseDispatcher;
        this.c = n;
        DevMenuClickAction delay = baseDispatcher instanceof DevMenuClickAction ? (DevMenuClickAction) baseDispatcher : null;
        // Delay calls go to b when it implements DevMenuClickAction, otherwise to
        // EventAttributionHandler.DEFAULT.
        this.d = delay == null ? EventAttributionHandler.DEFAULT : delay;
        this.e = new l();
        this.f = new Object();
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // Queued before the limit check, so a task is not lost when no new worker starts: a
        // running worker will poll it.
        this.e.a(runnable);
        int n = i_2.g.get(this);
        int n2 = this.c;
        // Fast unlocked check; o() checks again under the lock.
        if (n >= n2) {
            return;
        }
        if (!this.o()) {
            return;
        }
        Runnable task = this.l();
        // Null means the queue drained meanwhile; l() has already returned the slot that o()
        // reserved.
        if (task == null) {
            return;
        }
        WorkerTask worker = new WorkerTask(this, task);
        this.b.dispatch(this, worker);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        // Same steps as dispatch, handed to b through dispatchYield.
        this.e.a(runnable);
        int n = i_2.g.get(this);
        int n2 = this.c;
        if (n >= n2) {
            return;
        }
        if (!this.o()) {
            return;
        }
        Runnable task = this.l();
        if (task == null) {
            return;
        }
        WorkerTask worker = new WorkerTask(this, task);
        this.b.dispatchYield(this, worker);
    }

    @Override
    public final void scheduleResumeAfterDelay(long l2, BottomSheetState bottomSheetState) {
        this.d.scheduleResumeAfterDelay(l2, bottomSheetState);
    }

    @Override
    public final HiltEntryPoint invokeOnTimeout(long l2, Runnable runnable, CoroutineContext coroutineContext) {
        return this.d.invokeOnTimeout(l2, runnable, coroutineContext);
    }

    // next queued task, or null after giving up this worker's slot on an empty queue
    public final Runnable l() {
        while (true) {
            Runnable task = (Runnable) this.e.c();
            if (task != null) {
                return task;
            }
            // The release and the size check share lock f with o(). A task queued after the empty
            // poll is still seen here, so the slot is taken back and polling resumes instead of
            // stranding it.
            synchronized (this.f) {
                AtomicIntegerFieldUpdater updater = i_2.g;
                updater.decrementAndGet(this);
                if (this.e.b() == 0) {
                    return null;
                }
                updater.incrementAndGet(this);
            }
        }
    }

    // reserves a worker slot while below the parallelism limit
    public final boolean o() {
        synchronized (this.f) {
            AtomicIntegerFieldUpdater updater = i_2.g;
            if (updater.get(this) < this.c) {
                updater.incrementAndGet(this);
                return true;
            }
        }
        return false;
    }
}

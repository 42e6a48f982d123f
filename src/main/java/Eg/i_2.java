/*
 * Caps how many workers run tasks on the base dispatcher b at once. dispatch and dispatchYield
 * queue each task in e. While running workers are fewer than c and o reserves a slot under lock f,
 * they hand b a WorkerTask built from the next queued task. l pulls queued tasks and gives the
 * slot back when the queue is empty. It rechecks the size under the same lock so a task queued
 * meanwhile is not left with no worker. Delay calls are forwarded to d.
 */
package Eg;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

import app.async.WorkerTask;

public final class i_2
extends CoroutineDispatcher
implements Delay {
    public final CoroutineDispatcher b;
    public final Delay d;
    public final int c;
    public final l e;
    public final Object f;
    /**
     * Counts reserved worker slots; o raises it only while it is below c, and l lowers it when it
     * finds the queue empty.
     */
    private volatile int runningWorkers$volatile;
    public static final AtomicIntegerFieldUpdater g;

    static {
        g = AtomicIntegerFieldUpdater.newUpdater(i_2.class, "runningWorkers$volatile");
    }

    public i_2(CoroutineDispatcher baseDispatcher, int n) {
        this.b = baseDispatcher;
        this.c = n;
        Delay delay = baseDispatcher instanceof Delay ? (Delay) baseDispatcher : null;
        // Delay calls go to b when it implements Delay, otherwise to
        // DefaultExecutorKt.getDefaultDelay().
        this.d = delay == null ? DefaultExecutorKt.getDefaultDelay() : delay;
        this.e = new l();
        this.f = new Object();
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        this.e.a(runnable);
        // This unlocked read is only a quick exit; o repeats the check under f. For example, with
        // c = 2 and two slots taken, the task stays queued and no worker is started.
        int n = i_2.g.get(this);
        int n2 = this.c;
        if (n >= n2) {
            return;
        }
        if (!this.o()) {
            return;
        }
        // Null here means the slot just reserved was released because the queue was already
        // drained.
        Runnable task = this.l();
        if (task == null) {
            return;
        }
        WorkerTask worker = new WorkerTask(this, task);
        this.b.dispatch(this, worker);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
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
    public final Object delay(long l2, Continuation continuation) {
        return this.d.delay(l2, continuation);
    }

    @Override
    public final void scheduleResumeAfterDelay(long l2, CancellableContinuation bottomSheetState) {
        this.d.scheduleResumeAfterDelay(l2, bottomSheetState);
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long l2, Runnable runnable, CoroutineContext coroutineContext) {
        return this.d.invokeOnTimeout(l2, runnable, coroutineContext);
    }

    // next queued task, or null after giving up this worker's slot on an empty queue
    public final Runnable l() {
        // The slot is released before the size check so a concurrent dispatch can see room and
        // reserve it. If items remain, the slot is taken back and the loop polls again.
        while (true) {
            Runnable task = (Runnable) this.e.c();
            if (task != null) {
                return task;
            }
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
        // Holding f makes the compare and the increment one step, so two callers cannot both pass
        // at c - 1.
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

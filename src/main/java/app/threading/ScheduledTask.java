/*
 * Adapts a Callable to RunnableScheduledFuture with a fixed wall-clock deadline, so it can sit in
 * executors that order tasks by delay. The result lives in a ListenableFuture made by
 * CallbackToFutureAdapter, and cancel, isDone, isCancelled and get all delegate to it. run
 * completes that future only through a Completer held in pending, which starts as null.
 */
package app.threading;

import app.listeners.ListenerOwner;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import android.os.Handler;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledTask implements RunnableScheduledFuture {
    public final Callable callable;
    public final ListenableFuture future;
    public final AtomicReference pending;
    /**
     * Absolute deadline in System.currentTimeMillis() milliseconds, not a relative delay.
     */
    public final long time;

    public ScheduledTask(Handler handler, long j, Callable callable) {
        AtomicReference atomicReference = new AtomicReference(null);
        this.pending = atomicReference;
        this.time = j;
        this.callable = callable;
        this.future = CallbackToFutureAdapter.getFuture(new ListenerOwner(this, handler, callable));
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        // Orders tasks by remaining time, so the earlier deadline sorts first; for example, 200 ms
        // left against 900 ms left gives a negative result.
        return Long.compare(getDelay(TimeUnit.MILLISECONDS), delayed.getDelay(TimeUnit.MILLISECONDS));
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        // Example: time = now + 500 gives 500 in MILLISECONDS and 0 in SECONDS; once the deadline
        // has passed, the value is negative.
        return timeUnit.convert(this.time - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        // getAndSet(null) hands the completer to one caller only, so a second run finds null and
        // does nothing; if no completer was ever stored, the callable never runs.
        Completer completerCallback = (Completer) this.pending.getAndSet(null);
        if (completerCallback != null) {
            try {
                completerCallback.set(this.callable.call());
            } catch (Exception e) {
                // Checked and runtime exceptions from the callable fail the future instead of
                // escaping run.
                completerCallback.setException(e);
            }
        }
    }

    @Override
    public final Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
        return this.future.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException, java.util.concurrent.ExecutionException {
        return this.future.get(j, timeUnit);
    }
}

/*
 * A Runnable whose behaviour is picked by kind. Kind 0 passes the target and Unit to a call on the
 * payload. Kind 1 runs runnables pulled from a limited dispatcher, kind 2 drains a sequential
 * executor's queue, and kind 3 runs the target and then calls a() on the payload. Kind 4 finishes
 * a service connection, and any other kind times out a pending IPC request. payload and target are
 * cast per kind, so each constructor call must pair a kind with matching object types.
 */
package app.async;

import C.l;

import C9.p6_2;

import Eg.i_2;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.appcompat.app.o_2;

import com.google.android.gms.internal.measurement.G0_2;

import h8.j_2;

import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

import k3.m_2;

import kotlin.Unit;

import o6.k;

import zg.E_2;

public final class WorkerTask implements Runnable {
    public final int kind;
    public Object payload;
    public final Object target;

    /**
     * Kind 1 runs this first runnable directly in run; the following ones come from the
     * dispatcher's l().
     */
    public WorkerTask(i_2 limitedDispatcher, Runnable runnable) {
        this.kind = 1;
        this.target = limitedDispatcher;
        this.payload = runnable;
    }

    /**
     * Runs queued runnables one at a time until the queue is empty. On its first pass it claims
     * the queue under the lock: it returns at once if c is already 4, and otherwise increments d
     * and sets c to 4. An empty poll sets c back to 1, so a later drain can claim the queue again.
     */
    public void drainQueue() {
        // Becomes true after this call has claimed the queue, so the claim check runs only on the
        // first pass.
        boolean iStillHasWorker = false;
        boolean interruptedDuringTask = false;
        try {
            while (true) {
                synchronized (((j_2) target).b) {
                    if (!iStillHasWorker) {
                        if (((j_2) target).c == 4) {
                            return;
                        }
                        ((j_2) target).d++;
                        ((j_2) target).c = 4;
                        iStillHasWorker = true;
                    }
                    // payload holds the task being run, which is what toString reports while the
                    // task executes.
                    payload = ((j_2) target).b.poll();
                    if (payload == null) {
                        ((j_2) target).c = 1;
                        return;
                    }
                }
                // Clears the interrupt flag before each task, so one task's interrupt doesn't
                // reach the next. Any interrupt seen is remembered and restored in the outer
                // finally.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop moves on to the next task. Errors
                    // escape to run, which resets c.
                    j_2.f.log(
                            Level.SEVERE, "Exception while executing runnable " + payload, e);
                } finally {
                    // Cleared after each task, so toString shows the state again instead of a
                    // finished task.
                    payload = null;
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Under the client's lock, a non-null binder is wrapped in m_2, a is set to 2, and o6.g_2 is
     * queued on the client's executor. A RemoteException or a null binder calls client.a(0,
     * message) instead.
     */
    private void onConnected() {
        o6.j_2 client = (o6.j_2) payload;
        IBinder binder = (IBinder) target;

        synchronized (client) {
            if (binder != null) {
                try {
                    client.c = new m_2(binder);
                } catch (RemoteException exception) {
                    client.a(0, exception.getMessage());
                    return;
                }
                client.a = 2;
                ((ScheduledExecutorService) client.f.c)
                        .execute(new o6.g_2(client, 0));
            } else {
                client.a(0, "Null service connection");
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                ((zg.m_2) payload).C((AppScope) target, unit);
                break;

            case 1:
                // Runs queued tasks in batches of 16, then hands the worker back to the dispatcher if it asks for dispatching.
                int i = 0;
                do {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable throwable) {
                        // A throwing task is passed to p6_2.b and does not end the loop.
                        p6_2.b(kotlin.coroutines.j_2.a, throwable);
                    }
                    i++;
                    i_2 limitedDispatcher = (i_2) target;
                    Runnable next = limitedDispatcher.l();
                    // Stops when the dispatcher has nothing left.
                    if (next == null) break;
                    payload = next;
                    // Example: after the 16th task i is 16. If dispatcher.j() is true, this worker
                    // is handed back through d() and returns; if j() is false, it keeps running
                    // tasks in place.
                    if (i < 16) continue;
                    E_2 dispatcher = limitedDispatcher.b;
                    if (dispatcher.j()) {
                        dispatcher.d(limitedDispatcher, this);
                        break;
                    }
                } while (true);
                break;
            case 2:
                try {
                    drainQueue();
                } catch (Error e) {
                    // An Error resets c to 1 under the queue lock before being rethrown, so the
                    // queue isn't left claimed with no worker draining it.
                    synchronized (((j_2) target).b) {
                        ((j_2) target).c = 1;
                    }
                    throw e;
                }
                break;
            case 3:
                try {
                    ((Runnable) target).run();
                } finally {
                    synchronized (((o_2) payload).d) {
                        ((o_2) payload).a();
                    }
                }
                break;
            case 4:
                onConnected();
                break;
            default:
                // If the request with the target's id is still in e, it is removed, failed with a
                // timeout error, and c() is called. A request already gone from e is left alone.
                o6.j_2 messengerIpcClient = (o6.j_2) payload;
                int requestId = ((k) target).a;
                synchronized (messengerIpcClient) {
                    k request =
                            (k) messengerIpcClient.e
                                    .get(requestId);
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        messengerIpcClient.e.remove(requestId);
                        request.b(new l(11,
                                "Timed out waiting for response", null));
                        messengerIpcClient.c();
                    }
                }
                return;
        }
    }

    public WorkerTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    @Override
    public String toString() {

        switch (kind) {
            case 2:
                Runnable running = (Runnable) payload;
                // With no task running, shows the executor's state c as the text G0_2.x gives for
                // it.
                return running != null ? "SequentialExecutorWorker{running=" + running + "}" : "SequentialExecutorWorker{state=" + G0_2.x(((j_2) target).c) + "}";

            default:
                return super.toString();
        }
    }
    /**
     * Kind 2 leaves payload null until drainQueue polls a task.
     */
    public WorkerTask(j_2 executor) {
        this.kind = 2;
        this.target = executor;
    }
}

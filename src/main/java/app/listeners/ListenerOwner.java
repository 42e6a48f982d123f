package app.listeners;

import android.os.Handler;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Callable;

import app.threading.ScheduledTask;

/**
 * Attaches the completer of a {@link ScheduledTask}'s future: the completer is stored in the
 * task's pending slot, where the task's run takes it to complete the future with the callable's
 * result (a second attach is refused). No evidence beyond ScheduledTask.
 */
public final class ListenerOwner implements CallbackToFutureAdapter.Resolver<Object> {
    public final ScheduledTask task;
    public final Handler handler;
    public final Callable callable;

    public ListenerOwner(ScheduledTask task, Handler handler, Callable callable) {
        this.task = task;
        this.handler = handler;
        this.callable = callable;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        if (!task.pending.compareAndSet(null, completer)) {
            throw new IllegalStateException("The completer of this task was already attached.");
        }
        return "ScheduledTask-" + callable;
    }
}

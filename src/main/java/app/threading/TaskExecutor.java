/*
 * Kind 2 posts each task to the Handler from HandlerHolder, and every other kind runs the task at
 * once on the calling thread. The static direct instance uses kind 1, so it runs tasks inline.
 */
package app.threading;

import app.os.HandlerHolder;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public static final TaskExecutor direct;
    public static volatile TaskExecutor instance;
    public final int kind;

    static {
        TaskExecutor taskExecutor = new TaskExecutor(1);
        direct = taskExecutor;
    }

    public TaskExecutor(int i) {
        this.kind = i;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                runnable.run();
                return;
            case 1:
                runnable.run();
                return;
            case 2:
                HandlerHolder.getHandler().post(runnable);
                return;
            case 3:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}

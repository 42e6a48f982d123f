/*
 * Runs the task directly for kind 0; any other kind first sets the calling thread's Android
 * priority to background (10) and then runs it.
 */
package app.threading;

public final class PriorityRunnable implements Runnable {
    public final int kind;
    public final Runnable task;

    public PriorityRunnable(Runnable runnable, int i) {
        this.kind = i;
        this.task = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.task.run();
                return;
            default:
                android.os.Process.setThreadPriority(10);
                this.task.run();
                return;
        }
    }
}

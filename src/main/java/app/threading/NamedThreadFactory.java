/*
 * Creates threads that differ by kind: 0 gives a Java max-priority thread with a fixed CameraX
 * name, 1 gives a named thread that lowers its Android priority before running, and any other kind
 * gives a WorkerThread.
 */
package app.threading;


import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable);
                thread.setPriority(10);
                thread.setName("CameraX-camerax_high_priority");
                return thread;
            case 1:
                return new Thread(new PriorityRunnable(runnable, 1), "glide-active-resources");
            default:
                return new WorkerThread(runnable);
        }
    }
}

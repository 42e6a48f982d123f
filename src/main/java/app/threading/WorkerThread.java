package app.threading;

/**
 * The plain thread NamedThreadFactory hands out for kinds other than 0 and 1: it runs the task at
 * the default priority with the default name. No evidence beyond NamedThreadFactory of more work.
 */
final class WorkerThread extends Thread {
    WorkerThread(Runnable runnable) {
        super(runnable);
    }
}

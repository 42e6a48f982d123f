/*
 * Forwards tasks either to a private two-thread pool or to the object returned by a G0_2's zzl(),
 * depending on which constructor built the instance.
 */
package app.threading;

import app.support.PoolThreadFactory;

import N6.G0_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConfigurableExecutor implements Executor {
    public static volatile ConfigurableExecutor instance;
    /**
     * 0 means the fixed pool from the no-argument constructor and 1 means a wrapped G0_2; execute
     * branches on this value.
     */
    public final int kind;
    public final Object executor;

    public ConfigurableExecutor(G0_2 executor) {
        this.kind = 1;
        this.executor = executor;
    }

    public ConfigurableExecutor() {
        this.kind = 0;
        this.executor = Executors.newFixedThreadPool(2, new PoolThreadFactory(1));
    }

    @Override
    public final void execute(Runnable runnable) {
        // Any kind other than 0 takes the G0_2 path, so executor must hold a G0_2 there or the
        // cast fails.
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.executor).execute(runnable);
                return;
            default:
                ((G0_2) this.executor).zzl().Z0(runnable);
                return;
        }
    }
}

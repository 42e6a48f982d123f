/*
 * Runs one of eight tasks chosen by kind on the untyped target and returns its result, so one
 * Callable class serves many jobs. Kinds 0 to 2 return a library version string for a logger, 3
 * runs a Runnable, 4 wraps stored properties, 5 runs client-side checks and then throws, and 6
 * trims and possibly rebuilds a disk cache. Any other kind runs AsyncWork at background priority
 * and posts its result. target is cast only inside call, so a kind paired with the wrong object
 * fails there with ClassCastException.
 */
package app.core;

import android.os.Binder;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.measurement.internal.zzbf;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.async.AsyncWork;
import app.cache.DiskCache;
import app.errors.OperationCanceledError;
import app.measurement.MeasurementHost;
import app.measurement.PropertyStore;
import app.measurement.RemoteConfig;
import app.measurement.ServiceStub;
import app.measurement.Uploader;
import app.metrics.MetricsLogger;
import app.telemetry.TelemetryLogger;

/**
 * Callable that runs one of several unrelated tasks on {@link #target}, chosen by {@link #kind}.
 */
public final class CallableTask implements Callable {
    /**
     * Read only when call runs; the no-argument constructor leaves it null, so it must be assigned
     * a PropertyStore before kind 4 runs.
     */
    public Object target;
    public final int kind;

    public CallableTask() {
        kind = 4;
    }

    public CallableTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallableTask(ServiceStub stub, zzbf event, String label) {
        // Fixes kind 5; only the stub is stored as target.
        kind = 5;
        target = stub;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0: {
                EventLogger eventLogger = (EventLogger) target;
                // getClass() acts as a null check: a null logger throws NullPointerException
                // before the version lookup.
                eventLogger.getClass();
                return LibraryVersion.getInstance().getVersion(eventLogger.libraryName);
            }
            case 1: {
                MetricsLogger metricsLogger = (MetricsLogger) target;
                metricsLogger.getClass();
                return LibraryVersion.getInstance().getVersion(metricsLogger.libraryName);
            }
            case 2: {
                TelemetryLogger telemetryLogger = (TelemetryLogger) target;
                telemetryLogger.getClass();
                return LibraryVersion.getInstance().getVersion(telemetryLogger.libraryName);
            }
            case 3: {
                ((Runnable) target).run();
                return null;
            }
            case 4: {
                // Each call wraps the store's properties in a fresh o2_2.
                return new com.google.android.gms.internal.measurement.o2_2(((PropertyStore) target).properties);
            }
            case 5: {
                ServiceStub stub = (ServiceStub) target;
                stub.uploader.ensureStarted();
                RemoteConfig remoteConfig = stub.uploader.remoteConfig;
                // The readiness and thread checks run first, so their failures propagate; when
                // they pass, kind 5 always ends in IllegalStateException.
                Uploader.checkReady(remoteConfig);
                remoteConfig.checkThread();
                ((MeasurementHost) remoteConfig.host).getClass();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 6: {
                // The cache's monitor is held across trim and rebuild; nothing happens when writer
                // is null, and pendingOps is zeroed only after a rebuild.
                synchronized (((DiskCache) target)) {
                    DiskCache cache = (DiskCache) target;
                    if (cache.writer != null) {
                        cache.trim();
                        cache = (DiskCache) target;
                        if (cache.needsRebuild()) {
                            cache.rebuild();
                            ((DiskCache) target).pendingOps = 0;
                        }
                    }
                }
                return null;
            }
            default: {
                AsyncWork work = (AsyncWork) target;
                work.started.set(true);
                Object obj = null;
                try {
                    // Priority 10 is Android's background thread priority, set before the compute
                    // runs.
                    android.os.Process.setThreadPriority(10);
                    try {
                        obj = work.task.compute();
                    } catch (OperationCanceledError e) {
                        // A cancellation error is swallowed only when cancelled was already set,
                        // leaving obj null; otherwise it propagates as a failure.
                        if (!work.cancelled.get()) {
                            throw e;
                        }
                    }
                    Binder.flushPendingCommands();
                } catch (Throwable th) {
                    try {
                        // Any failure marks the work cancelled and is rethrown, but the finally
                        // still posts obj, so postResult runs exactly once on either path.
                        work.cancelled.set(true);
                        throw th;
                    } finally {
                        work.postResult(obj);
                    }
                }
                work.postResult(obj);
                return obj;
            }
        }
    }
}

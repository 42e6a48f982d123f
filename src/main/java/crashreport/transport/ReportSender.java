/*
 * Sends crash reports through a DataTransport Transport2 and keeps a rate counter that depends on
 * how full the queue of its single-thread executor is. sendReport schedules each report with a
 * ReportUploadCallback and passes along whether the sender was created less than two seconds
 * earlier. computeRate moves the counter by one for each configured step of elapsed time.
 */
package crashreport.transport;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import zendesk.logger.Logger;

import crashlytics.CrashReport;

import datatransport.Priority;
import datatransport.TransportRequest;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import reportconfig.ReportConfig;

import reportmodel.EncodedPayload;

import transportruntime.Transport2;

public final class ReportSender {
    public final double backoffMultiplier;
    public final ArrayBlockingQueue queue;
    public final int queueCapacity;
    public final double rateLimit;
    public int rate;
    public final long startTimeMs;
    public long lastUpdateMs;
    public final long intervalMillis;
    public final ThreadPoolExecutor executor;
    public final Logger logger;
    public final Transport2 transport;

    public ReportSender(Transport2 transport, ReportConfig config, Logger appMeasurement) {
        double configRateLimit = config.rateLimit;
        double configBackoffBase = config.backoffBase;
        long stepSeconds = config.stepDurationSeconds;
        rateLimit = configRateLimit;
        backoffMultiplier = configBackoffBase;
        intervalMillis = stepSeconds * 1000L;
        this.transport = transport;
        logger = appMeasurement;
        startTimeMs = SystemClock.elapsedRealtime();
        // The fractional part of rateLimit is dropped, so a limit of 10.7 gives a 10-slot queue,
        // which also bounds the executor's pending tasks.
        int capacity = (int)configRateLimit;
        queueCapacity = capacity;
        queue = new ArrayBlockingQueue(capacity);
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);
        rate = 0;
        lastUpdateMs = 0L;
    }

    public final int computeRate() {
        if(lastUpdateMs == 0L) {
            lastUpdateMs = System.currentTimeMillis();
        }
        // intervalMillis must be non-zero, or this division throws. For example, a 60000 ms step
        // and 150000 ms since the last update give 2 steps.
        int steps = (int)((System.currentTimeMillis() - lastUpdateMs) / intervalMillis);
        int i = Math.min(100, rate + steps);
        // A full queue raises the rate by steps, up to a cap of 100; otherwise the rate falls by
        // steps, down to 0. So rate 5 with 2 steps becomes 7 or 3.
        if(queue.size() != queueCapacity) {
            i = Math.max(0, rate - steps);
        }
        // lastUpdateMs moves only when the rate changes, so elapsed time keeps adding up across
        // calls that fall inside a single step.
        if(rate != i) {
            rate = i;
            lastUpdateMs = System.currentTimeMillis();
        }
        return i;
    }

    public final void sendReport(CrashReport crashReport, TaskCompletionSource taskCompletionSource) {
        String message = "Sending report through Google DataTransport: " + crashReport.getSessionId();
        if(Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // This uses elapsedRealtime, the same clock as startTimeMs, so changes to the wall clock
        // do not affect it.
        boolean justStarted = SystemClock.elapsedRealtime() - startTimeMs < 2000L;
        EncodedPayload payload = crashReport.getPayload();
        TransportRequest transportRequest = new TransportRequest(payload, Priority.HIGHEST, null);
        this.transport.schedule(transportRequest, new ReportUploadCallback(this, taskCompletionSource, justStarted, crashReport));
    }
}

/*
 * Completes a crash report's TaskCompletionSource once DataTransport reports the scheduling
 * outcome. A scheduling error fails the task. Otherwise, for reports sent within two seconds of
 * the sender's creation, it starts a helper thread and blocks for up to two seconds on a latch
 * before completing the task with the report.
 */
package crashreport.transport;

import com.facebook.appevents.ondeviceprocessing.a_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import crashlytics.CrashReport;
import crashlytics.ThreadPools;

import datatransport.ResultCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ReportUploadCallback implements ResultCallback {
    public final ReportSender reportSender;
    public final TaskCompletionSource taskCompletionSource;
    public final boolean justStarted;
    public final CrashReport crashReport;

    public ReportUploadCallback(ReportSender reportSender, TaskCompletionSource taskCompletionSource, boolean justStarted, CrashReport crashReport) {
        this.reportSender = reportSender;
        this.taskCompletionSource = taskCompletionSource;
        this.justStarted = justStarted;
        this.crashReport = crashReport;
    }

    @Override
    public final void onSchedule(Exception exception) {
        ReportSender reportSender = this.reportSender;
        TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
        if(exception != null) {
            // trySetException, like trySetResult below, leaves the task unchanged if it has
            // already been completed.
            taskCompletionSource.trySetException(exception);
            return;
        }
        if(justStarted) {
            ExecutorService executorService = ThreadPools.executor;
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // The latch is handed to the helper thread together with the sender, and this method
            // waits on it below.
            Thread thread = new Thread(new a_2(20, reportSender, countDownLatch));
            thread.start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Wait up to two seconds without giving up on interrupts, then restore the interrupt flag
            boolean interrupted = false;
            try {
                long remainingNanos = timeUnit.toNanos(2L);
                long deadline = System.nanoTime() + remainingNanos;
                do {
                    try {
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    }
                    catch(InterruptedException ignored) {
                    }
                    interrupted = true;
                    // Only the time left before the original deadline is waited again, so repeated
                    // interrupts cannot stretch the total wait past two seconds. A non-positive
                    // remainder makes await return at once.
                    remainingNanos = deadline - System.nanoTime();
                }
                while(true);
            }
            finally {
                if(interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // This line is reached after a timeout as well as after the latch opens, so the task
        // succeeds either way.
        taskCompletionSource.trySetResult(crashReport);
    }
}

/*
 * Coroutine exception handler that reports each uncaught coroutine failure to Crashlytics as a new
 * Exception. That exception's message names the view model's runtime class and the failure's
 * message. kind selects a branch, but every branch, default included, does the same.
 */
package hospitalmap2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.support.StringUtils;

/**
 * 코루틴 예외 핸들러임.
 * 목적: 예외 메시지를 크래시 리포트에 기록.
 */
public final class ErrorLogHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final HospitalMapViewModel owner;

    public ErrorLogHandler(CoroutineExceptionHandler.Key key, HospitalMapViewModel hospitalMapViewModel, int i) {
        super(key);
        this.kind = i;
        this.owner = hospitalMapViewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        switch (this.kind) {
            case 0:
                HospitalMapViewModel treatmentCounselingController = this.owner;
                // The message joins the simple class name, " -> ", the throwable's message and a
                // closing parenthesis, in that order. For a HospitalMapViewModel failing with
                // "timeout" it reads HospitalMapViewModel -> timeout). Only the message text is
                // carried over; the new exception has no cause attached.
                Exception exception = new Exception(StringUtils.INSTANCE.concatFour(treatmentCounselingController.getClass().getSimpleName(), " -> ", throwable.getMessage(), ")"));
                try {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    return;
                } catch (IllegalStateException unused) {
                    return;
                }
            case 1:
                HospitalMapViewModel treatmentCounselingController2 = this.owner;
                Exception exception2 = new Exception(StringUtils.INSTANCE.concatFour(treatmentCounselingController2.getClass().getSimpleName(), " -> ", throwable.getMessage(), ")"));
                try {
                    FirebaseCrashlytics.getInstance().recordException(exception2);
                    return;
                } catch (IllegalStateException unused2) {
                    return;
                }
            default:
                HospitalMapViewModel treatmentCounselingController3 = this.owner;
                Exception exception3 = new Exception(StringUtils.INSTANCE.concatFour(treatmentCounselingController3.getClass().getSimpleName(), " -> ", throwable.getMessage(), ")"));
                try {
                    FirebaseCrashlytics.getInstance().recordException(exception3);
                    return;
                } catch (IllegalStateException unused3) {
                    return;
                }
        }
    }
}

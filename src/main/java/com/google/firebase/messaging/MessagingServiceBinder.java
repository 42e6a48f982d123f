package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The fallback of firebase-messaging's broadcast processing that auth.LineLoginCallback (as a task
 * continuation) runs when starting the messaging service answered 402: the intent is handed to the
 * in-app messaging service over a bound connection instead. It sits in the library's package
 * because the connection and wake-lock helpers it uses are package-private there.
 */
public final class MessagingServiceBinder {
    private static final Object lock = new Object();
    private static WithinAppServiceConnection connection;

    private MessagingServiceBinder() {
    }

    /**
     * A foreground broadcast is sent holding a wake lock (when the app may take one) and answers
     * ERROR_UNKNOWN at once; otherwise the answer comes once the intent has been sent. The task is
     * raw because the caller continues it with an untyped continuation (SwitchCallback).
     */
    @SuppressWarnings("rawtypes")
    public static Task bindToMessagingService(Context context, Intent intent, boolean isForegroundBroadcast) {
        WithinAppServiceConnection serviceConnection = getServiceConnection(context);
        if (isForegroundBroadcast) {
            if (ServiceStarter.getInstance().hasWakeLockPermission(context)) {
                WakeLockHolder.sendWakefulServiceIntent(context, serviceConnection, intent);
            } else {
                serviceConnection.sendIntent(intent);
            }
            return Tasks.forResult(ServiceStarter.ERROR_UNKNOWN);
        }
        return serviceConnection.sendIntent(intent).continueWith(Runnable::run, task -> ServiceStarter.ERROR_UNKNOWN);
    }

    /** One connection to the messaging service for the whole process. */
    private static WithinAppServiceConnection getServiceConnection(Context context) {
        synchronized (lock) {
            if (connection == null) {
                connection = new WithinAppServiceConnection(context, ServiceStarter.ACTION_MESSAGING_EVENT);
            }
            return connection;
        }
    }
}

package app.os;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds one Handler on the main looper, made on first use, for executors that post to the main
 * thread.
 */
public final class HandlerHolder {
    private static volatile Handler handler;

    private HandlerHolder() {
    }

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (HandlerHolder.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}

package Eg;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class c_2 {
    public static final Method a;

    static {
        Method method;
        // stays null where the method cannot be looked up
        try {
            // Resolved once at class load; callers must handle a being null.
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        }
        catch (Throwable throwable) {
            method = null;
        }
        a = method;
    }
}

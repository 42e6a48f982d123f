/*
 * A coroutine exception handler that, only on Android below API 28, passes an uncaught coroutine
 * exception to the value returned by Thread's getUncaughtExceptionPreHandler, which it finds
 * through reflection. The reflective lookup runs on the first call, and its outcome is kept in a
 * volatile field. The handler itself serves as the marker for a lookup that has not run yet.
 */
package app.async;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LegacyExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Starts as this object, not null, so that a cached null can mean the lookup ran and found
     * nothing usable.
     */
    private volatile Object _preHandler = this;

    public LegacyExceptionHandler() {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public void handleException(CoroutineContext context, Throwable exception) {
        Method method;
        Method method2;
        // On API 28 and above the method returns at once, and nothing is forwarded.
        if (Build.VERSION.SDK_INT >= 28) {
            return;
        }
        // Looks up Thread.getUncaughtExceptionPreHandler once and caches the result (or null) in _preHandler.
        Object preHandler = this._preHandler;
        if (preHandler != this) {
            method = (Method) preHandler;
        } else {
            try {
                method2 = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                // The method is invoked with a null receiver, so a lookup result that isn't both
                // public and static counts as absent.
                if (!Modifier.isPublic(method2.getModifiers()) || !Modifier.isStatic(method2.getModifiers())) {
                    method2 = null;
                }
            } catch (Throwable unused) {
                method2 = null;
            }
            this._preHandler = method2;
            method = method2;
        }
        Object objInvoke;
        try {
            objInvoke = method != null ? method.invoke(null, null) : null;
        } catch (IllegalAccessException | InvocationTargetException e) {
            // An access or invocation failure during the call is rethrown unchecked rather than
            // swallowed.
            throw new java.lang.reflect.UndeclaredThrowableException(e);
        }
        // Forwards only when the call returned an UncaughtExceptionHandler. With no method or a
        // null result, the exception is dropped here.
        Thread.UncaughtExceptionHandler handler = objInvoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) objInvoke : null;
        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), exception);
        }
    }
}

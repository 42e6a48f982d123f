/*
 * Singleton key object used to look up an element in a coroutine context.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextSingleton implements CoroutineContext.Key {
    public static final CoroutineContextSingleton instance = new CoroutineContextSingleton();
}

package app.coroutines;

import kotlin.coroutines.h_2;

public final class CoroutineContextSingleton implements h_2 {
    /**
     * Shared instance; the class declares no state or methods of its own.
     */
    public static final CoroutineContextSingleton instance = new CoroutineContextSingleton();
}

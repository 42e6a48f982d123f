/*
 * Loads every CoroutineExceptionHandler service visible to that interface's class loader once, at
 * class initialization, and keeps them as a list in a.
 */
package Eg;

import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class f_2 {
    public static final Collection a;

    static {
        ServiceLoader serviceLoader = ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader());
        Iterator iterator2 = serviceLoader.iterator();
        a = (Collection) SequencesKt.toList(SequencesKt.asSequence(iterator2));
    }
}

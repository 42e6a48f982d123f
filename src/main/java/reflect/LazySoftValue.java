/*
 * invoke returns the cached value while the soft reference still holds it, mapping the shared
 * NULL_VALUE back to null. Once the garbage collector has cleared the reference, it calls
 * computeValue again and caches the new result. A non-null descriptor passed to the constructor
 * seeds the cache, so the first call returns it without computing.
 */
package reflect;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function0;

/**
 * Computes a value lazily and keeps it in a soft reference; a sentinel stands for a null result.
 */
public final class LazySoftValue implements Function0 {
    public static final ReflectSentinel NULL_VALUE = new ReflectSentinel();
    /**
     * volatile so a reference written by one thread is seen by others; threads that miss at the
     * same time may each compute, and the last write stays.
     */
    public volatile SoftReference cell;
    public final Function0 computeValue;

    public LazySoftValue(CallableMemberDescriptor descriptor, Function0 computeValue) {
        if (computeValue == null) {
            throw new IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal.<init> must not be null");
        }
        this.cell = null;
        this.computeValue = computeValue;
        if (descriptor != null) {
            this.cell = new SoftReference<>(descriptor);
        }
    }

    @Override
    public final Object invoke() {
        SoftReference softReference = this.cell;
        Object nullValue = NULL_VALUE;
        if (softReference != null) {
            Object cached = softReference.get();
            if (cached != null) {
                return cached == nullValue ? null : cached;
            }
        }
        Object computed = this.computeValue.invoke();
        // A null result is stored as NULL_VALUE, so a later call can tell a cached null from a
        // cleared reference and does not compute again.
        this.cell = new SoftReference<>(computed != null ? computed : nullValue);
        return computed;
    }
}

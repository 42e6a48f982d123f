/*
 * Kotlin two-argument function object with two shared instances that differ only in kind; invoke
 * checks that both arguments are DeclarationDescriptor and yields Boolean.FALSE.
 */
package comparators;

import kotlin.jvm.functions.Function2;

public final class ComparatorFunction implements Function2 {
    public static final ComparatorFunction ASCENDING = new ComparatorFunction(0);
    public static final ComparatorFunction DESCENDING = new ComparatorFunction(1);
    /**
     * 0 picks the first switch branch; any other value, including 1, falls to the default branch.
     */
    public final int kind;

    public ComparatorFunction(int i) {
        this.kind = i;
    }

    /**
     * Both kinds return false for any pair; a non-DeclarationDescriptor argument still throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts both arguments before returning, so a wrong type in the first argument
        // fails before the second is checked, while null arguments pass the casts.
        switch (this.kind) {
            case 0:
                kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor it = (kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor) obj;
                kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor it2 = (kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor) obj2;
                return Boolean.FALSE;
            default:
                kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor it3 = (kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor) obj;
                kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor it4 = (kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor) obj2;
                return Boolean.FALSE;
        }
    }
}

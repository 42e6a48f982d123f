package comparators;

import kotlin.jvm.functions.Function2;

/**
 * ASCENDING and DESCENDING behave identically.
 */
public final class ComparatorFunction implements Function2 {
    public static final ComparatorFunction ASCENDING = new ComparatorFunction(0);
    public static final ComparatorFunction DESCENDING = new ComparatorFunction(1);
    public final int kind;

    public ComparatorFunction(int i) {
        this.kind = i;
    }

    /**
     * Both kinds return false for any pair; a non-Descriptor argument still throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                descriptors.Descriptor it = (descriptors.Descriptor) obj;
                descriptors.Descriptor it2 = (descriptors.Descriptor) obj2;
                return Boolean.FALSE;
            default:
                descriptors.Descriptor it3 = (descriptors.Descriptor) obj;
                descriptors.Descriptor it4 = (descriptors.Descriptor) obj2;
                return Boolean.FALSE;
        }
    }
}

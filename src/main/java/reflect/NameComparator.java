/*
 * Orders items by $r8$classId: 0 compares java.lang.reflect.Method names, 1 compares
 * KParameterImpl names, and any other id defers to FunctionComparator.INSTANCE for
 * DescriptorVisibility values. compareValues treats null as smaller than any name, so unnamed
 * parameters sort first.
 */
package reflect;

import kotlin.comparisons.ComparisonsKt;
import kotlin.reflect.KParameter;
import kotlin.reflect.jvm.internal.KParameterImpl;

import java.lang.reflect.Method;
import java.util.Comparator;

public final class NameComparator implements Comparator {
    public final int $r8$classId;

    public NameComparator(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                return ComparisonsKt.compareValues(((Method) obj).getName(), ((Method) obj2).getName());
            case 1:
                return ComparisonsKt.compareValues(((KParameterImpl) (KParameter) obj).getName(), ((KParameterImpl) (KParameter) obj2).getName());
            default:
                return ((Number) FunctionComparator.INSTANCE.invoke(obj, obj2)).intValue();
        }
    }
}

/*
 * Compares two DescriptorVisibility values through DescriptorVisibilities.compare and returns that
 * result, using 0 when the call gives null so such pairs count as equal. One shared INSTANCE
 * serves all callers, including the default case of NameComparator.
 */
package reflect;

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;

import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

public final class FunctionComparator implements Function2 {
    public static final FunctionComparator INSTANCE = new FunctionComparator();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DescriptorVisibility configEntry = (DescriptorVisibility) obj;
        DescriptorVisibility configEntry2 = (DescriptorVisibility) obj2;
        Regex pattern = KDeclarationContainerImpl.Companion.getLOCAL_PROPERTY_SIGNATURE$kotlin_reflection();
        Integer numCompareDescriptors = DescriptorVisibilities.compare(configEntry, configEntry2);
        // invoke returns Object, so the int is boxed here and callers unbox it.
        return numCompareDescriptors != null ? numCompareDescriptors.intValue() : 0;
    }
}

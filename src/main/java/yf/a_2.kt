/*
 * Implements, in one object, both the extra-class-parts provider and the platform-dependent
 * declaration filter used by Kotlin reflection's descriptor deserialization. The integer a selects
 * the filter's mode, and three shared instances cover modes 0, 1 and 2.
 */
package yf

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as f_2
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as t_2
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider as b_2
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter as d_2

class a_2(@JvmField val a: Int) : b_2, d_2 {

    /**
     * This override and the three at the end of the class add no constructors, functions, function
     * names or supertypes to any class, so only deserialized members are seen.
     */
    override fun getConstructors(classDescriptor: f_2): Collection<Nothing> = emptyList()
    /**
     * Mode 1 accepts every function. Modes 0 and 2 reject functions annotated with PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME.
     */
    override fun isFunctionAvailable(classDescriptor: f_2, functionDescriptor: t_2): Boolean {
        // Any value other than 1 takes the annotation check, so a value such as 5 behaves like 0
        // and 2.
        return when (a) {
            1 -> true
            else -> !functionDescriptor.annotations.hasAnnotation(PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME())
        }
    }
    override fun getFunctions(name: kotlin.reflect.jvm.internal.impl.name.Name, classDescriptor: f_2): Collection<Nothing> = emptyList()
    override fun getSupertypes(classDescriptor: f_2): Collection<Nothing> = emptyList()
    override fun getFunctionsNames(classDescriptor: f_2): Collection<Nothing> = emptyList()

    /**
     * Modes 0 and 2 behave the same in this class.
     */
    companion object {
        @JvmField
        val b = a_2(0)

        @JvmField
        val c = a_2(1)

        @JvmField
        val d = a_2(2)
    }
}

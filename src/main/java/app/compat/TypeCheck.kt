/*
 * Decides whether a Kotlin type needs value-class handling, looking through type parameters to
 * their bounds.
 */
package app.compat

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames as BuiltinNames
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt as TypeParameterUtils
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt as ClassNameUtils
import kotlin.reflect.jvm.internal.impl.types.KotlinType as TypeReference
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt as DescriptorChecks

fun isBuiltinDerived(typeReference: TypeReference): Boolean {
    // A type without a classifier descriptor gives false.
    val classifier = typeReference.constructor.declarationDescriptor ?: return false

    // Inline value classes count, except kotlin.Result, which falls through to the later checks.
    if (DescriptorChecks.isValueClass(classifier)) {
        if (DescriptorChecks.isInlineClass(classifier)) {
            val fqName = ClassNameUtils.getFqNameSafe(classifier)
            if (fqName != BuiltinNames.RESULT_FQ_NAME) return true
        }
    }

    // Multi-field value classes that must be flattened also count.
    if (DescriptorChecks.needsMfvcFlattening(typeReference)) {
        return true
    }

    // A type parameter is checked through its upper bound
    val typeParameterDescriptor = typeReference.constructor.declarationDescriptor as? TypeParameterDescriptor
    // For T : SomeInlineClass the recursion on the representative upper bound returns true; any
    // other classifier gives false.
    return typeParameterDescriptor != null && isBuiltinDerived(TypeParameterUtils.getRepresentativeUpperBound(typeParameterDescriptor))
}

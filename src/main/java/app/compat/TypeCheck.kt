package app.compat

import app.builtins.BuiltinNames
import app.core.TypeParameterUtils
import app.descriptors.TypeParameterDescriptor
import app.resolve.ClassNameUtils
import app.types.TypeReference
import comparators.DescriptorChecks

fun isBuiltinDerived(typeReference: TypeReference): Boolean {
    val classifier = typeReference.constructor.declarationDescriptor ?: return false

    // A builtin inline class counts, unless it is BuiltinNames.EXCLUDED_INLINE_CLASS.
    if (DescriptorChecks.isBuiltinClass(classifier)) {
        if (DescriptorChecks.isInlineClass(classifier)) {
            val fqName = ClassNameUtils.getFqName(classifier)
            if (fqName != BuiltinNames.EXCLUDED_INLINE_CLASS) return true
        }
    }

    if (DescriptorChecks.hasBuiltinSuperType(typeReference)) {
        return true
    }

    // A type parameter is checked through its upper bound
    val typeParameterDescriptor = typeReference.constructor.declarationDescriptor as? TypeParameterDescriptor
    // A type parameter is answered by recursing on its upper bound. Any other unmatched type gives
    // false.
    return typeParameterDescriptor != null && isBuiltinDerived(TypeParameterUtils.upperBoundOf(typeParameterDescriptor))
}

/*
 * Adjusts a type substitution so that each projected argument is either kept or turned into a
 * captured type, with contravariant captured types approximated. approximateArguments rebuilds an
 * indexed substitution eagerly and wraps any other substitution lazily. Both routes pass each
 * argument and its type parameter through substituteProjection. Here the alias KotlinType names
 * TypeSubstitution, and SubstitutedType names KotlinType.
 */
package app.compat

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.types.DelegatedTypeSubstitution as DelegatingType
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager as LockPolicy
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution as ArraySubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution as KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinType as SubstitutedType
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType as LazyValue
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl as TypeWrapper
import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * A projection that disagrees with its parameter's variance, such as in String for an out T
 * parameter, becomes a captured type.
 */
fun substituteProjection(typeProjection: TypeProjection, typeParameter: TypeParameterDescriptor?): TypeProjection {
    // Without a parameter, or for an invariant argument such as Box<String>, the projection is
    // returned as is.
    if (typeParameter == null || typeProjection.projectionKind == Variance.INVARIANT) {
        return typeProjection
    } else if (typeParameter.variance == typeProjection.projectionKind) {
        // The projection agrees with the parameter's variance, so it is not captured
        return if (typeProjection.isStarProjection)
            // When the variances agree, a star projection keeps its type behind a lazy, lock-free
            // wrapper, and any other projection becomes an invariant projection of the same type.
            TypeWrapper(LazyValue(LockPolicy.NO_LOCKS) { typeProjection.type })
        else TypeWrapper(typeProjection.type)
    } else
        return TypeWrapper(
            CapturedTypeConstructorKt.createCapturedType(typeProjection)
        )
}

fun approximateArguments(type: KotlinType): KotlinType {
    return if (type is ArraySubstitution) {
        val typeParams = type.parameters
        // zip pairs arguments with parameters by position and stops at the shorter list.
        val projectionInfo: List<Pair<TypeProjection, TypeParameterDescriptor>> = type.arguments.zip(typeParams)
        val typeArgs = projectionInfo.map { substituteProjection(typeProjection = it.first, it.second)}.toTypedArray<TypeProjection>()

        // The third argument turns on approximation of contravariant captured types.
        ArraySubstitution(
            typeParams,
            typeArgs,
            true
        )
    } else
        object : DelegatingType(type) {
            override fun approximateContravariantCapturedTypes() = true
            /**
             * A key that is not a type parameter passes null, so its projection comes back
             * unchanged.
             */
            override fun get(key: SubstitutedType): TypeProjection? =
                super.get(key)?.let { substituteProjection(it, key.constructor.declarationDescriptor as? TypeParameterDescriptor) }
        }
}

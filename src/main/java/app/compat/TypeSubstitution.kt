package app.compat

import app.base.CapturedType
import app.base.DelegatingType
import app.base.ProjectionConstructor
import app.descriptors.TypeParameterDescriptor
import app.storage.LockPolicy
import app.types.ArraySubstitution
import app.types.AttributeSet2
import app.types.KotlinType
import app.types.LazyValue
import app.types.TypeProjection
import app.types.TypeWrapper
import app.types.Variance

/**
 * Returns the projection unchanged when there is no parameter or it is invariant. A projection
 * whose kind differs from the parameter's variance is wrapped in a captured type.
 */
fun substituteProjection(typeProjection: TypeProjection, typeParameter: TypeParameterDescriptor?): TypeProjection {
    if (typeParameter == null || typeProjection.projectionKind == Variance.INVARIANT) {
        return typeProjection
    } else if (typeParameter.variance == typeProjection.projectionKind) {
        // The projection agrees with the parameter's variance, so it is not captured
        return if (typeProjection.isStarProjection)
            // Star projections wrap the type in a LazyValue under LockPolicy.NO_LOCKS instead of
            // reading it here.
            TypeWrapper(LazyValue(LockPolicy.NO_LOCKS) { typeProjection.type })
        else TypeWrapper(typeProjection.type)
    } else
        return TypeWrapper(
            CapturedType(typeProjection, ProjectionConstructor(typeProjection), false, AttributeSet2.Empty)
        )
}

/**
 * Other types are wrapped nullable as they are.
 */
fun approximateArguments(type: KotlinType): KotlinType {
    return if (type is ArraySubstitution) {
        val typeParams = type.parameters
        // zip stops at the shorter list, so extra arguments or parameters are dropped.
        val projectionInfo: List<Pair<TypeProjection, TypeParameterDescriptor>> = type.arguments.zip(typeParams)
        val typeArgs = projectionInfo.map { substituteProjection(typeProjection = it.first, it.second)}.toTypedArray<TypeProjection>()

        ArraySubstitution(
            constructor = typeParams,
            arguments = typeArgs,
            nullable = true
        )
    } else
        DelegatingType(baseType = type, nullable = true)
}

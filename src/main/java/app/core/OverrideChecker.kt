package app.core

import app.builtins.BuiltinMethods
import app.builtins.BuiltinNames
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature as SpecialGenericSignatures
import com.naver.maps.geometry.LatLng
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import jalvitro.mobile.domain.model.ui.location.LocationModel
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaMethodDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType as JavaType
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType.Object as ObjectJavaType
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType.Primitive as PrimitiveJavaType
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameSafe as fqName
import resolve.getFqNameUnsafe
import resolve.getParentClass
import javax.lang.model.type.PrimitiveType

object OverrideChecker {
    fun hasConflictingParameters(
        superDescriptor: DeclarationDescriptor,
        subDescriptor: DeclarationDescriptor
    ): Boolean {
        // Only a Java method checked against a function descriptor can conflict; every other pair
        // returns false.
        if (subDescriptor is JavaMethodDescriptor && superDescriptor is FunctionDescriptor) {
            val overridingMembers = subDescriptor.valueParameters.size
            val overriddenParameters = superDescriptor.valueParameters.size
            val overridingMemberss = subDescriptor.original.valueParameters
            val overriddenMembers = superDescriptor.original.valueParameters

            // zip pairs parameters by position and stops at the shorter list, so extra parameters
            // on either side are never compared.
            for ((overridingMemberParameter, overriddenMemberParameter) in overridingMemberss.zip(
                overriddenMembers
            )) {
                val overridingJavaType = findBoxedReturnType(
                    subDescriptor,
                    overridingMemberParameter
                )
                val isOverridingParameterBoxed =
                    overridingJavaType is PrimitiveJavaType

                val overriddenJavaType =
                    findBoxedReturnType(superDescriptor, overriddenMemberParameter)
                val isOverriddenParameterBoxed =
                    overriddenJavaType is PrimitiveJavaType
                // One side mapping to a JVM primitive while the other does not gives the two
                // methods different JVM parameter types.
                if (isOverridingParameterBoxed != isOverriddenParameterBoxed) {
                    return true
                }
            }

            return false
        }
        return false
    }

    private fun findBoxedReturnType(
        overriding: FunctionDescriptor,
        overriddenMember: ValueParameterDescriptor
    ): JavaType? {
        // Matches a single-parameter remove, which can clash with a remove taking an Object.
        val isJavaMethod = overriding.name.asString() == "remove" && overriding.valueParameters.size == 1
        if (isJavaMethod &&
            overriding.getParentClass().containingDeclaration !is JavaClassDescriptor &&
            !BuiltinMethods.isSpecialBuiltin(overriding)
        ) {
            val overridingMembers = overriding.original.valueParameters
            val parameterType = overridingMembers.first().type
            val javaType = TypeMapper.mapType(parameterType)
            val isParameterPrimitiveInt =
                (javaType as? PrimitiveJavaType)?.primitiveType == PrimitiveType.INT

            if (isParameterPrimitiveInt) {
                val overriddenSpecial = SpecialGenericSignatures.getOverriddenBuiltin(overriding)
                if (overriddenSpecial != null) {
                    val overriddenMembers = overriddenSpecial.original.valueParameters
                    val firstParameterType = overriddenMembers.first().type
                    val superCallParameterType = TypeMapper.mapType(firstParameterType)
                    val isOverriddenMemberFromAny =
                        overriddenSpecial.containingDeclaration.getFqNameUnsafe() == BuiltinNames.ANY.toUnsafe()
                    // Only an overridden builtin declared in Any whose first parameter maps to
                    // java/lang/Object takes this path.
                    if (isOverriddenMemberFromAny &&
                        superCallParameterType is ObjectJavaType &&
                        superCallParameterType.internalName == "java/lang/Object"
                    ) {
                        val overriddenParameterType = overriddenMember.type
                        // Dropping nullability keeps e.g. Int? mapped to primitive int instead of
                        // boxed Integer.
                        return TypeMapper.mapType(overriddenParameterType.makeNotNullable())
                    }
                }
            }
        }

        // The same-class check below applies only to exactly one parameter; any other count uses
        // the plain mapping.
        if (overriding.valueParameters.size != 1) {
            return TypeMapper.mapType(overriddenMember.type)
        }

        // A container that is not a class, or a parameter type without a class descriptor such as
        // a type parameter, falls back to the plain mapping.
        val builtinSignature = overriding.containingDeclaration as? ClassDescriptor
            ?: return TypeMapper.mapType(overriddenMember.type)
        val overridingParameterClass = overriding.valueParameters.first().type.constructor.declarationDescriptor as? ClassDescriptor
            ?: return TypeMapper.mapType(overriddenMember.type)
        // A builtin-signature class whose single parameter has that same class's type maps the
        // parameter as non-null, so it can be primitive.
        if (BuiltinMethods.getBuiltinSignature(builtinSignature) != null &&
            builtinSignature.fqName == overridingParameterClass.fqName
        ) {
            return TypeMapper.mapType(overriddenMember.type.makeNotNullable())
        }

        return TypeMapper.mapType(overriddenMember.type)
    }
}

fun LatLng.toLocationModel(): LocationModel = LocationModel(latitude, longitude)

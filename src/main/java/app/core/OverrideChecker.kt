package app.core

import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature as SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.java.JavaIncompatibilityRulesOverridabilityCondition
import kotlin.reflect.jvm.internal.impl.resolve.ExternalOverridabilityCondition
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
import javax.lang.model.type.PrimitiveType

object OverrideChecker {
    fun hasConflictingParameters(
        superDescriptor: DeclarationDescriptor,
        subDescriptor: DeclarationDescriptor
    ): Boolean {
        // Only a Java method checked against a function descriptor can conflict; every other pair
        // returns false.
        if (subDescriptor is JavaMethodDescriptor && superDescriptor is FunctionDescriptor) {
            // Parameters are paired by position; a pair where one side maps to a JVM primitive and the
            // other does not gives the two methods different JVM parameter types.
            // The library condition reports such a pair as INCOMPATIBLE.
            return JavaIncompatibilityRulesOverridabilityCondition()
                .isOverridable(superDescriptor, subDescriptor, null) == ExternalOverridabilityCondition.Result.INCOMPATIBLE
        }
        return false
    }
}

fun LatLng.toLocationModel(): LocationModel = LocationModel(latitude, longitude)

package app.core

import app.builtins.BuiltinMethods
import app.config.SpecialBuiltins
import app.descriptors.CallableMemberDescriptor
import app.imagepicker.MediaPicker
import app.naming.ClassNameUtils

fun getInstance(): MediaPicker = MediaPicker.lazyInstance.value

fun isOverridingSpecialMember(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
    if (callableMemberDescriptor.name !in SpecialBuiltins.memberNames) return false

    // A direct match needs both the fully qualified name and no value parameters.
    if (ClassNameUtils.fqName(callableMemberDescriptor) in SpecialBuiltins.memberFqNames &&
        callableMemberDescriptor.valueParameters.isEmpty()
    ) {
        return true
    }

    if (!BuiltinMethods.isBuiltin(callableMemberDescriptor)) return false

    // Recurses up the override chain and is true if any ancestor is special.
    return callableMemberDescriptor.overriddenDescriptors.any {
        isOverridingSpecialMember(it)
    }
}

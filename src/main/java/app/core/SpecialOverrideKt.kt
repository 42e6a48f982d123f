package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties
import app.imagepicker.MediaPicker

private val lazyInstance = lazy { MediaPicker() }

fun getInstance(): MediaPicker = lazyInstance.value

fun isOverridingSpecialMember(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
    // A name and fully qualified name in the special property list with no value parameters match
    // directly; a builtin recurses up the override chain and is true if any ancestor is special.
    return ClassicBuiltinSpecialProperties.INSTANCE.hasBuiltinSpecialPropertyFqName(callableMemberDescriptor)
}

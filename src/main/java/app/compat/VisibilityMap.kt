/*
 * Translates protobuf enums for visibility and member kind from Kotlin metadata into their
 * descriptor counterparts.
 */
package app.compat

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind as MemberKind
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.MemberKind as ProtoMemberKind
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Visibility as ProtoVisibility

/**
 * Each listed visibility maps to the descriptor constant of the same name; null or any other value
 * falls back to PRIVATE.
 */
fun toDescriptorVisibility(visibility: ProtoVisibility?): DescriptorVisibility {
    return when (visibility) {
        ProtoVisibility.INTERNAL -> {
            DescriptorVisibilities.INTERNAL
        }
        ProtoVisibility.PRIVATE -> {
            DescriptorVisibilities.PRIVATE
        }
        ProtoVisibility.PRIVATE_TO_THIS -> {
            DescriptorVisibilities.PRIVATE_TO_THIS
        }
        ProtoVisibility.PROTECTED -> {
            DescriptorVisibilities.PROTECTED
        }
        ProtoVisibility.PUBLIC -> {
            DescriptorVisibilities.PUBLIC
        }
        ProtoVisibility.LOCAL -> {
            DescriptorVisibilities.LOCAL
        }
        else -> DescriptorVisibilities.PRIVATE
    }
}
/**
 * FAKE_OVERRIDE, DELEGATION and SYNTHESIZED map by name; DECLARATION, null and any other value all
 * become DECLARATION.
 */
fun toDescriptorKind(kind: ProtoMemberKind?): MemberKind {
    return when (kind) {
        ProtoMemberKind.FAKE_OVERRIDE -> {
            MemberKind.FAKE_OVERRIDE
        }
        ProtoMemberKind.DELEGATION -> {
            MemberKind.DELEGATION
        }
        ProtoMemberKind.SYNTHESIZED -> {
            MemberKind.SYNTHESIZED
        }
        else -> MemberKind.DECLARATION
    }
}

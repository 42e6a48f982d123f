/*
 * Builds, on first use of the object, an ordered set of top-level class identifiers for the Kotlin
 * primitive types plus String, Boolean and Enum in the built-ins package.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames as BuiltInNames
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames as SpecialBuiltInNames
import kotlin.reflect.jvm.internal.impl.name.ClassId as ClassIdentifier
import java.util.LinkedHashSet

object BuiltInFqNames {
	val topLevelClassIds: LinkedHashSet<ClassIdentifier>

	init {
		val fqNames = PrimitiveType.entries.map { BuiltInNames.BUILT_INS_PACKAGE_FQ_NAME.child(it.typeName) } +
			SpecialBuiltInNames.string.toSafe() +
			SpecialBuiltInNames._boolean.toSafe() +
			SpecialBuiltInNames._enum.toSafe()

		val set = LinkedHashSet<ClassIdentifier>()
		for (fqName in fqNames) {
			// Each name is split into package and short name. Boolean comes both from
			// PrimitiveType and from _boolean, so the set keeps it once, at its first position.
			set.add(ClassIdentifier(fqName.parent(), fqName.shortName()))
		}
		topLevelClassIds = set
	}
}

package app.builtins

import app.names.ClassIdentifier
import java.util.LinkedHashSet

object BuiltInFqNames {
	val topLevelClassIds: LinkedHashSet<ClassIdentifier>

	init {
		// Primitive type names come first in enum order, then the three special names.
		val fqNames = PrimitiveType.entries.map { BuiltInNames.basePackage.child(it.typeName) } +
			SpecialBuiltInNames.first.toQualifiedName() +
			SpecialBuiltInNames.second.toQualifiedName() +
			SpecialBuiltInNames.third.toQualifiedName()

		// The LinkedHashSet keeps that order and drops duplicates.
		val set = LinkedHashSet<ClassIdentifier>()
		for (fqName in fqNames) {
			set.add(ClassIdentifier(fqName.parent(), fqName.shortName()))
		}
		topLevelClassIds = set
	}
}

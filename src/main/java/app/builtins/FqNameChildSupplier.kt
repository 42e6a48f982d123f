package app.builtins

import app.names.QualifiedName

class FqNameChildSupplier(private val st: PrimitiveType, private val kind: Int) : () -> QualifiedName {
	override fun invoke(): QualifiedName {
		// Kind 0 gives the primitive's own name. Any other kind gives its array type name.
		return when (kind) {
			0 -> BuiltInNames.basePackage.child(st.typeName)
			else -> BuiltInNames.basePackage.child(st.arrayTypeName)
		}
	}
}

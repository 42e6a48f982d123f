/*
 * Supplies the fully qualified name of a primitive type in the built-ins package, chosen by kind.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames as BuiltInNames
import kotlin.reflect.jvm.internal.impl.name.FqName as QualifiedName

class FqNameChildSupplier(private val st: PrimitiveType, private val kind: Int) : () -> QualifiedName {
	override fun invoke(): QualifiedName {
		return when (kind) {
			// Kind 0 gives the type itself and any other kind gives its array type: for INT,
			// kotlin.Int or kotlin.IntArray.
			0 -> BuiltInNames.BUILT_INS_PACKAGE_FQ_NAME.child(st.typeName)
			else -> BuiltInNames.BUILT_INS_PACKAGE_FQ_NAME.child(st.arrayTypeName)
		}
	}
}

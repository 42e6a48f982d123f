/*
 * Supplies a new value on each call. Kind 0 gives the first BuiltInsLoader service, and any other
 * kind gives a freshly initialized StandardBuiltIns with its own lock-based storage manager. The
 * companion holds one supplier of each kind.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager as NamedLock
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsLoader
import java.util.ServiceLoader

class BuiltInsSupplier(private val kind: Int) : () -> Any {
	companion object {
		val loader = BuiltInsSupplier(0)
		val defaultBuiltIns = BuiltInsSupplier(1)
	}

	override fun invoke(): Any =
		if (kind == 0) {
			// Services are looked up with BuiltInsLoader's own class loader. If no service entry
			// is found, the result is null and the exception below is thrown.
			ServiceLoader.load(
				BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader
			).firstOrNull() ?: throw IllegalStateException(
				"No BuiltInsLoader implementation was found. " + "Please ensure that the META-INF/services/ is not stripped from your application " +
						"and that the Java virtual machine is not running under a security manager"
			)
		} else {
			StandardBuiltIns(NamedLock("DefaultBuiltIns")).apply { initialize(false) }
		}
}

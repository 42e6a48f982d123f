/*
 * Adds one throwable to another's suppressed list through reflection. Holder looks up
 * Throwable.addSuppressed(Throwable) once, on first access. addSuppressed invokes that method, and
 * the call does nothing if no such method was found. Neither constructor does anything beyond
 * creating the object.
 */
package exception.suppression

import java.lang.reflect.Method

open class SuppressionHelper {
    constructor()

    constructor(i: Int)

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        Holder.addSuppressedMethod?.invoke(cause, exception)
    }

    object Holder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods.find { method ->
                method.name == "addSuppressed" 
                        && method.parameterTypes.singleOrNull() == Throwable::class.java
            }
            // getSuppressed is looked up, but the result is not kept
            throwableMethods.find { it.name == "getSuppressed" }
        }
    }
}

package app.explore.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to an Observer; two adapters are equal when they wrap equal functions.
class FunctionObserver(
    private val kind: Int,
    private val function: Any,
) : Observer<Any?>, FunctionAdapter {

    /** An adapter of the common kind, which compares through getFunctionDelegate. */
    constructor(function: Any) : this(0, function)

    /**
     * Throws ClassCastException unless the wrapped object is a one-argument function.
     */
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, kotlin.Unit>).invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Kind 10 compares the wrapped object as is; other kinds compare it through
        // getFunctionDelegate, which casts it to Function first.
        if (kind == 10) {
            var matches = false
            if (other is Observer<*> && other is FunctionAdapter) {
                val functionDelegate = other.getFunctionDelegate()
                matches = this.function.equals(functionDelegate)
            }
            return matches
        }
        val matches = other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
        return matches
    }

    override fun getFunctionDelegate(): Function<*> {
        return function as Function<*>
    }

    /**
     * Uses the same split as equals, so adapters that are equal also hash alike.
     */
    override fun hashCode(): Int {
        return if (kind == 10) function.hashCode() else getFunctionDelegate().hashCode()
    }
}

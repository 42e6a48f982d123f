/*
 * Supplies objects through a zero-argument function. Kind 0 returns LazyInitializer.getInstance()
 * and any other kind returns a new SimpleDateFormat; the companion holds one factory per kind.
 */
package app.json

import app.core.LazyInitializer
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import java.text.SimpleDateFormat

class LazyInstanceFactory(
    private val kind: Int
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Any kind other than 0, such as 1 for dateFormatFactory, builds a fresh SimpleDateFormat on
     * each call.
     */
    override fun invoke(): Any = when (kind) {
        0 -> LazyInitializer.getInstance()
        else -> SimpleDateFormat("MM-dd HH:mm:ss.SSS")
    }

    companion object {
        val objectFactory = LazyInstanceFactory(0)
        val dateFormatFactory = LazyInstanceFactory(1)
    }
}

@file:JvmName("ResultBoxes")

package app.login2

/*
 * Java-callable reads of a boxed kotlin.Result (StartLoginResultHandler): the Result's own members are
 * mangled for Java, so the handler reads the box through these.
 */

/** True when the boxed Result holds a failure. */
fun isFailure(boxed: Any?): Boolean = (boxed as Result<*>).isFailure

/** The success value of the boxed Result, or null on failure. */
fun getOrNull(boxed: Any?): Any? = (boxed as Result<*>).getOrNull()

/** The failure of the boxed Result, or null on success. */
fun exceptionOrNull(boxed: Any?): Throwable? = (boxed as Result<*>).exceptionOrNull()

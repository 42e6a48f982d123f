/*
 * An IOException that wraps another Throwable as origin, and ApiCallback reports that origin
 * instead of the wrapper.
 */
package api.client

import java.io.IOException

@Suppress("SerialVersionUIDInSerializableClass")
internal class WrappedIoException(val origin: Throwable) : IOException()
